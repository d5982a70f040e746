/*
 * Switches the LiveHomeActivity player to a media item picked in a section, updating the
 * activity's current video along the way.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class LiveHomeSectionSelectionListener implements SectionLayout.MediaItemSelectionListener {
	
	final LiveHomeActivity activity;
	
	LiveHomeSectionSelectionListener(final LiveHomeActivity activity){
		this.activity = activity;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onMediaItemSelected(final MediaItem item) {
		String receivedMessage = "onSelected() - "+item;
		// currentVideo is updated before setIndex, so it already matches the item when playback is
		// requested.
		activity.currentVideo = LiveHomeActivity.selectVideoById(activity.videos, item.getIndex());
		// The item's index serves both as the key for looking up the video and as the player
		// index.
		activity.playerFragment.setIndex(item.getIndex());
	}
}
