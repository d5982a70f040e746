/*
 * Passes the video status from an access check for one media item back to the episodic picker,
 * which decides what to open next.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpisodicPickerAuthZListener implements AuthZListener {
	final MediaItem item;
	final EpisodicPickerActivity activity;
	
	EpisodicPickerAuthZListener(EpisodicPickerActivity activity,final MediaItem item){
		this.activity = activity;
		this.item = item;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onVideoStatus(VideoStatus status) {
		// The item captured at construction goes with the status, so the activity knows which
		// episode the status belongs to.
		activity.goToNextActivity(item, status);
	}
}
