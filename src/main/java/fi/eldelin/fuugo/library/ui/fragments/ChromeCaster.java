package fi.eldelin.fuugo.library.ui.fragments;

import android.net.Uri;

import fi.eldelin.fuugo.videofrontend.Video;

/**
 * This interface should be implemented by an Application to enable remote playback on
 * a Chromecast device.
 */
public interface ChromeCaster {

	/**
	 * This method should be implemented by the Application to provide remote playback control.
	 * 
	 * @param v preselected Video.
	 * @param groupAddress address of the stream
	 * @param type type of the stream
	 */
	public void castVideo(Video v, Uri groupAddress, int type);
	
	/**
	 * This method should be implemented by the Application to provide information about the receiver availability.
	 * 
	 * @return {PlaybackLocation.REMOTE} if the application playback is remote, {PlaybackLocation.LOCAL} otherwise. 
	 */
	public ChromeCaster.PlaybackLocation getPlaybackLocation();

/**
 * Answer of ChromeCaster.getPlaybackLocation: REMOTE when playback goes to a cast receiver.
 */
public enum PlaybackLocation {
	LOCAL, REMOTE
}
}
