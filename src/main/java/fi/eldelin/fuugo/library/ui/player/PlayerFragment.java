/*
 * Declares what a player fragment must accept and do: take its section, current video and video
 * list, configs, image fetcher and session; pause and report playback; show, hide and set the
 * visibility of its controls; show an error, handle back presses, reset and release; and expose
 * itself as a support Fragment.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.support.v4.app.Fragment;

import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Contract of the player fragment.
 */
@Deprecated
public interface PlayerFragment {
    
    public void setIndex(int index);

    public void setVariantConfig(VariantConfig config);

    /**
     * Passes the section, the current video and the full list in one call, whereas setCurrentVideo
     * and setVideos set them separately.
     */
    public void setSectionAndVideos(Section section, Video currentVideo, Vector<Video> videos);

    public void setCurrentVideo(Video video, Vector<Video> videos);

    public void setImageFetcher(ImageFetcher imageFetcher);

    public void setControlsVisible(boolean booleanExtra);

    public void pausePlayback();

    public void setPaused(boolean paused);

    public void showControls();

    public void hideControls();

    public boolean isPlaying();

    public void showError();

    public Section getSection();

    public Fragment getFragment();

    public void release();

    public void setVideos(Vector<Video> videos);

    public void setSession2(Session session);

    public void onBackPressed();

    public void setContentConfig(ContentConfig contentConfig);

    public void reset();

    public void onResume2();
    
}
