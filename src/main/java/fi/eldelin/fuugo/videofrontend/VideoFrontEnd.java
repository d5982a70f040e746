/*
 * Interface for a video backend that is initialized with an app Context and a listener. It holds
 * videos, a playback Session, readiness and playing state, a request header and a session token,
 * and it has a release method.
 */
package fi.eldelin.fuugo.videofrontend;

import android.content.Context;

import java.util.Set;

import org.apache.http.NameValuePair;

public interface VideoFrontEnd {
	
	public void init(Context appContext, FrontEndEventListener listener);
    public void addListener(FrontEndEventListener listener);
    public void setVideo(Video video);
    public Set<Video> getVideos();
    public Session getSession();
    public boolean isReady();
    public boolean isPlaying();
    public void release();
    public String getServiceUrl();

    public NameValuePair getHeader();
    public String getSessionToken();

    public long getVideoDuration(String videoUrl);

}
