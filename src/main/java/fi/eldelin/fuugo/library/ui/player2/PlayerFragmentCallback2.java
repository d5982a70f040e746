/*
 * Notifications a player fragment sends its host: requests for full-screen or detail view, and
 * video selection, play and end.
 */
package fi.eldelin.fuugo.library.ui.player2;

import fi.eldelin.fuugo.videofrontend.Video;

public interface PlayerFragmentCallback2 {

	public void onFullScreenRequested();

	public void onDetailScreenRequested();
	
	public void onVideoSelected(Video video);

	public void onVideoPlayed(Video video);

	public void onVideoEnded(Video video);

}
