/*
 * Callbacks a player control bar uses to read the current video and progress and to report user
 * actions.
 */
package fi.eldelin.fuugo.library.ui.player2;

import fi.eldelin.fuugo.videofrontend.Video;

public interface PlayerControllerListener {
	
	void onPlayPauseRequested(final boolean toggle);
	
	void onSeekFinished();
	
	boolean isLive();
	
   Video getCurrentVideo();
   
   int getProgress();
   
   public void onViewModeToggled();
}
