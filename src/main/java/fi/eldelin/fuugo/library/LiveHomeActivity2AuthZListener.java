/*
 * Wraps another AuthZListener: before passing a status on, it asks LiveHomeActivity2 to signal a
 * trial status session for the stored video.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.videofrontend.Video;

final class LiveHomeActivity2AuthZListener implements AuthZListener {
	
	final LiveHomeActivity2 activity;
	final Video video;
	final AuthZListener listener;
	
	LiveHomeActivity2AuthZListener(final LiveHomeActivity2 activity, final Video video, final AuthZListener listener){
		this.activity = activity;
		this.video = video;
		this.listener = listener;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onVideoStatus(final VideoStatus status) {
		// Any status other than SUBSCRIBED or FREE triggers the signal first; the wrapped listener
		// then gets every status either way.
		if(status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE){
			activity.signalTrialStatusSession(video);
		}
		listener.onVideoStatus(status);
	}
}
