/*
 * Callback that receives a VideoStatus, as given to Authorizer.authorize2.
 */
package fi.eldelin.fuugo.accesscontrol.api;

public interface AuthZListener {
	void onVideoStatus(VideoStatus status);
}
