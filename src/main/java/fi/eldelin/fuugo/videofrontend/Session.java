/*
 * Playback session interface: it registers video event listeners, gives a stream URL for a jump
 * type and offset, and starts a video, a video at a position, or a playlist.
 */
package fi.eldelin.fuugo.videofrontend;

import java.util.Vector;

public interface Session {
	
	public void addListener(VideoEventListener listener);
    public void removeListener(VideoEventListener listener);

    public String getStreamUrl(int jumpType, int offset);
    public String getSessionId();

    public void playVideo(Video video);
    public void playVideoAt(Video video, long position);
    public void setPlaylist(Vector<Video> playlist);
}
