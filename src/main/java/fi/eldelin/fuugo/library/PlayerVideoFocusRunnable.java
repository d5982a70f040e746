package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.videofrontend.Video;

/**
 * Runnable to process video selection.
 */
final class PlayerVideoFocusRunnable implements Runnable {
	
	final PlayerActivity2 playerActivity;
	final Video video;
	
	PlayerVideoFocusRunnable(final PlayerActivity2 playerActivity, final Video video) {
		this.playerActivity = playerActivity;
		this.video = video;
	}

	@Override
	public final void run() {
		// The item is looked up when the runnable runs, not when it is posted, so it matches
		// the playlist at that moment.
		// Sets focus to proper position in current playlist.
		playerActivity.videoSelectorLayout.setFocusToItem(playerActivity.getMediaItemForVideo3(video));
	}
}
