/*
 * Callback interface for a video start with its URL and duration, for errors, and for whether to
 * retry.
 */
package fi.eldelin.fuugo.videofrontend;

import android.net.Uri;

public interface VideoEventListener {
	
	public void onVideoStart(Video video, Uri videoUrl, long duration, PlayerEventListener authorizer);
    public void onError(String message);
    public boolean shouldRetry();

}
