/*
 * Callback interface told when a VideoFrontEnd becomes ready and when its readiness changes.
 */
package fi.eldelin.fuugo.videofrontend;

public interface FrontEndEventListener {
	
	public void onFrontEndReady(VideoFrontEnd fe);
    public void onFrontEndChanged(VideoFrontEnd fe, boolean ready);

}
