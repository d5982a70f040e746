package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.videofrontend.Video;

/**
 * Authorization listener implementation for the media player component.
 * Gives hooks to use when the authorization for single video changes.
 */
final class PlayerAuthZListener implements AuthZListener {
	
	final PlayerActivity2 playerActivity;
	final Video video;
	
	/**
	 * Creates a new instance of the authorization listener for the player.
	 * @param activity
	 *             provided player activity to listen on
	 * @param video
	 *             provided video to monitor
	 */
	PlayerAuthZListener(final PlayerActivity2 activity, final Video video) {
		super();
		this.playerActivity = activity;
		this.video = video;
	}

	@Override
	public final void onVideoStatus(final VideoStatus videoStatus) {
		// Any status other than SUBSCRIBED or FREE counts as unauthorized: playback stops, the
		// status is recorded, and then an error is shown.
		if (videoStatus != VideoStatus.SUBSCRIBED && videoStatus != VideoStatus.FREE) {
			playerActivity.stopPlaybackIfNeeded(videoStatus);
			playerActivity.onVideoStatusReceived(videoStatus, video);
		} else {
			// An authorized status plays the video this listener was created for.
			playerActivity.playerFragment.playVideo(video);
		}
	}
}
