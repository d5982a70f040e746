/*
 * Operations a player fragment offers its host for embedded playback. They cover loading a session
 * and video list, starting, pausing and resuming playback, showing controls, loading state and the
 * quality selector, switching full screen, enabling seeking and releasing the player. asFragment
 * returns the implementation as a support-library Fragment.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.support.v4.app.Fragment;

import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/** Define common functionality for player handling - embedded video playback */
public interface PlayerFragment2 {

	public void setStatus(final int status);

	public void loadSession(final Session session, final Vector<Video> videos);

	public void setVideos(final Vector<Video> videos);

	public void onVideoChanged(final Video video);

	public void setFullScreen(final boolean fullscreen);

	public void setSeekEnabled(final boolean enabled);

	public void playVideo(final Video video);

	public void onVideoError(Video video);

	public void hideControls();

	public void hideLoading();

	public void showControls();

	public void pausePlayer();

	boolean isPlaying();

	public void resumePlayer();

	public Fragment asFragment();

	void onBackPressed();

	public void showQualitySelector();

	public void onPrepare();

	void release();

}
