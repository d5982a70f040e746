/*
 * Callback interface with one notification for playback start and one for playback end.
 */
package fi.eldelin.fuugo.videofrontend;

public interface PlayerEventListener {
	
	public void onPlaybackStarted();
    public void onPlaybackEnded();
}
