/*
 * Hosts the YouTube Android Player API in a fragment and drives it from a list of Video objects
 * whose names serve as YouTube ids. Content arrives through setSectionAndVideos or setVideos.
 * Playback starts only after both onStart (started) and a section (sectionReady), and whichever
 * comes second calls applySection. Player setup is asynchronous, and onInitializationSuccess
 * stores the player and loads the current video if one is known. The gallery, curtain and info
 * view are found in the activity in onActivityCreated and wired to listener classes that read and
 * write this fragment's package-private fields. Position is kept in the saved-state bundle, and
 * optionally in activity preferences.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.curtain.VideoInfoView;
import fi.eldelin.fuugo.library.ui.sections.GallerySectionLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

/**
 * Player fragment.
 */
public class YouTubePlayerApiFragment extends com.google.android.youtube.player.YouTubePlayerSupportFragment implements
        com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener, com.google.android.youtube.player.YouTubePlayer.OnInitializedListener,
        com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener, com.google.android.youtube.player.YouTubePlayer.PlaylistEventListener,
        PlayerFragment {
    // ----------------------------------------------------------
    //              STATIC METHODS
    // ----------------------------------------------------------

    public static YouTubePlayerApiFragment newInstance() {
        return new YouTubePlayerApiFragment();
    }

    // ----------------------------------------------------------
    //              FIELDS
    // ----------------------------------------------------------

    // objects we are working with
    com.google.android.youtube.player.YouTubePlayer player = null;
    /**
     * Reaches the gallery only in onActivityCreated, so setImageFetcher must be called before then
     * to take effect.
     */
    private ImageFetcher imageFetcher;
    /**
     * Set in onAttach, which rejects activities that do not implement PlayerFragmentCallback. Null
     * before that.
     */
    PlayerFragmentCallback callback;

    // video and playlist

    Video currentVideo = null;
    /**
     * Playlist in play order. After refreshVideoIds, each position matches the same position in
     * youTubeIds, and indexOfVideo searches this list by Video id.
     */
    Vector<Video> videos = new Vector<Video>();
    /**
     * One Video name per entry of videos, passed directly to player.loadVideos and rebuilt by
     * refreshVideoIds.
     */
    Vector<String> youTubeIds = new Vector<String>();
    /**
     * Set by setVideos and cleared whenever a list is queued on the player; onPlaylistEnded() acts on it at most
     * once per setVideos call.
     */
    boolean needsReload = false;

    /**
     * Looked up in the activity in onActivityCreated. applySection, setVideos, getSection and
     * onStop all use it, so they need that to have happened.
     */
    GallerySectionLayout gallery;

    // curtain and social buttons
    private View curtainView;
    VideoInfoView videoInfoView;
    private ImageButton twitterButton;
    private ImageButton facebookButton;
    private ImageButton shareChooserButton;

    /**
     * Both flags default to true, are overwritten by setVariantConfig, and are read in
     * onActivityCreated, onInitializationSuccess, onFullscreen and onResume.
     */
    private boolean curtainEnabled = true;
    private boolean galleryEnabled = true;

    // state
    private int savedPosition = 0;

    private Section section;

    /**
     * Set from the config's live flag. When true, onStop writes the current position to
     * preferences under a key for each video.
     */
    private boolean saveProgress = false;

    /**
     * started and sectionReady together gate applySection. It runs when the later of onStart and
     * setSectionAndVideos arrives, and onStop clears both flags.
     */
    private boolean started = false;

    private boolean sectionReady = false;

    // ----------------------------------------------------------
    //              LIFECYCLE
    // ----------------------------------------------------------

    @Override /* Fragment */
    public void onCreate(Bundle savedInstanceState) {
        String log = "onCreate() - " + this;
        super.onCreate(savedInstanceState);

        // Begins asynchronous player setup. The result comes back to this fragment's
        // onInitializationSuccess or onInitializationFailure.
        initialize("YOUR_YOUTUBE_API_KEY", this);
    }

    @Override /* Fragment */
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);

        // Position stays 0 when the player has not been initialized. It is stored under
        // "current-position" and read back in onActivityCreated.
        int position = 0;
        if(player != null) {
            position = player.getCurrentTimeMillis();
        }
        String log = "... position: " + position;
        out.putInt("current-position", position);
    }

    @Override /* Fragment */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On recreation, the saved position goes into savedPosition. A nonzero value makes
        // applySection call play() instead of reloading the playlist.
        if(savedInstanceState != null) {
            int position = savedInstanceState.getInt("current-position");
            String log = "... restored position: " + position;
            savedPosition = position;
        }

        curtainView = getActivity().findViewById(R.id.curtain);
        videoInfoView = (VideoInfoView) getActivity().findViewById(R.id.video_info_root);

        twitterButton  = (ImageButton) videoInfoView.findViewById(R.id.button_twitter);
        facebookButton = (ImageButton) videoInfoView.findViewById(R.id.button_facebook);
        shareChooserButton  = (ImageButton) videoInfoView.findViewById(R.id.button_share_chooser);

        // The social buttons are shown and wired only when the application's isFlagR() returns
        // true. Otherwise they keep their layout visibility and get no listeners.
        if (((BaseApplication) getActivity().getApplication()).isFlagR())
        {
            twitterButton.setVisibility(View.VISIBLE);
            twitterButton.setOnClickListener(new TwitterClickListener(this));

            facebookButton.setVisibility(View.VISIBLE);
            facebookButton.setOnClickListener(new FacebookClickListener(this));

            shareChooserButton.setVisibility(View.VISIBLE);
            shareChooserButton.setOnClickListener(new ShareChooserClickListener(this));
        }
        gallery = (GallerySectionLayout) getActivity().findViewById(R.id.video_selector_fullscreen);
        // The integer resource is divided by 100.0f to give an alpha fraction. For example, 40
        // becomes 0.4.
        gallery.setUnselectedAlpha(getResources().getInteger(R.integer.gallery_unselected_alpha)/100.0f);
        gallery.setBackgroundResource(R.drawable.background_player_control_video_selector);
        gallery.hideTitle();

        LinearLayout.LayoutParams galleryParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        gallery.setLayoutParams(galleryParams);


        gallery.setImageFetcher(imageFetcher);

        if(!curtainEnabled) {
            curtainView.setVisibility(View.GONE);
            videoInfoView.setVisibility(View.GONE);
        }
        // With the gallery disabled, no focus, selection or load-more listeners are attached, and
        // onInitializationSuccess makes the player fullscreen instead.
        if(galleryEnabled) {
            gallery.setMediaItemFocusListener(new YouTubeFocusListener(this));
            gallery.setMediaItemSelectionListener(new YouTubeSelectionListener(this));
            gallery.setLoadMoreListener(new YouTubeLoadMoreListener(this));
        } else {
            gallery.setVisibility(View.GONE);
        }
        if (this != null) {
            // Sets the fragment's own view to LinearLayout params that match the parent in both
            // directions, then requests a new layout.
            View view = getView();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            view.requestLayout();
        }

    }

    @Override /* OnInitializedListener */
    public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer player, boolean restore) {
        // The player is kept for all later calls. Until this runs, player is null, and the null
        // checks elsewhere skip any player work.
        this.player = player;

        // Without the gallery, the player is forced fullscreen and its fullscreen button is
        // hidden. With the gallery, playlist events (onPrevious, onNext, onPlaylistEnded) are
        // subscribed and the button is shown.
        if (!galleryEnabled) {
            this.player.setShowFullscreenButton(false);
            this.player.setFullscreen(true);
        } else {
            this.player.getDurationMillis();
            this.player.setPlaylistEventListener((com.google.android.youtube.player.YouTubePlayer.PlaylistEventListener) this);
            this.player.setShowFullscreenButton(true);
        }

        this.player.setPlaybackEventListener((com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener) this);
        this.player.setOnFullscreenListener((com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener) this);

        // Nothing is loaded here when the player restores its own state or no current video is set
        // yet. If the section arrives later, applySection does the load.
        if (!restore && currentVideo != null) {
            loadCurrentVideo();
        }
    }

    @Override /* OnInitializedListener */
    public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult result) {
        String log = "onInitializationFailure() - " + result;

        // handle reasons for initialization failure
        if(result.isUserRecoverableError()) {
            result.getErrorDialog(getActivity(), 1).show();
        }
        else {
            String message = String.format(getString(R.string.error_player), result.toString());
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * These PlayerFragment calls have no effect in this implementation.
     */
    @Override /* PlayerFragment */
    public final void setCurrentVideo(Video video, Vector<Video> videos) {}
    @Override /* PlayerFragment */
    public final void setPaused(boolean paused) {}
    @Override /* PlayerFragment */
    public final void reset() {}
    @Override /* PlayerFragment */
    public final void setSession2(Session session) {}
    @Override /* PlayerFragment */
    public final void setControlsVisible(boolean visible) {}

    /**
     * Stores the content and marks it ready. If the fragment has already started, the content is
     * applied now, otherwise onStart applies it.
     */
    @Override /* PlayerFragment */
    public final void setSectionAndVideos(Section section, Video currentVideo, Vector<Video> videos) {
        this.section = section;
        this.currentVideo = currentVideo;
        this.videos = videos;

        sectionReady = true;

        if(started) {
            applySection();
        }
    }

    /**
     * Starts the gallery on the section and rebuilds youTubeIds from videos. If the player exists,
     * it then loads the current video when savedPosition is 0, or calls play() when onPause or
     * restored state left a position. An uninitialized player is handled later by
     * onInitializationSuccess.
     */
    private void applySection() {
        gallery.setSection(section);
        gallery.start();
        refreshVideoIds();

        if (player != null) {
            if (savedPosition == 0) {
                loadCurrentVideo();
            } else {
                String log = "... resuming from " + savedPosition;
                player.play();
            }
        }
    }

    @Override /* Fragment */
    public void onStart() {
        super.onStart();

        started = true;
        if(sectionReady) {
            applySection();
        }
    }

    @Override /* PlayerFragment */
    public final Section getSection() {
        return gallery.getSection();
    }

    /**
     * Needs non-null player and currentVideo. A video with an empty name is not loaded. Otherwise
     * the whole id list is loaded from currentVideo's index at the position stored for its name in
     * activity preferences (0 if none), and the gallery focuses the same index. Example: ids [a,
     * b, c] with currentVideo b and 42000 stored gives loadVideos(ids, 1, 42000).
     */
    private void loadCurrentVideo() {
        String log = "loadCurrentVideo() - videos: " + youTubeIds.size();
        for(String id : youTubeIds) {
            log = "... YouTube id: " + id;
        }
        log = "... current video: " + currentVideo + ", YouTube id: " + currentVideo.getName();

        // check if we have a valid video to play
        if(!currentVideo.getName().isEmpty()) {
            int index = indexOfVideo(currentVideo.getId());
            String key = "fi.eldelin.fuugo.library.preference.key.video.progress/" + currentVideo.getName();
            int position = getActivity().getPreferences(Context.MODE_PRIVATE).getInt(key, 0);
            player.loadVideos(youTubeIds, index, position);
            // Clearing needsReload stops a reload left pending by setVideos from firing when this
            // new playlist ends.
            needsReload = false;
            gallery.setFocusToIndex(index);
        }
    }

    /**
     * Refills youTubeIds in the order of videos, so position i means the same video in both lists.
     */
    private void refreshVideoIds() {
        youTubeIds.clear();
        for(Video video : videos) {
            youTubeIds.add(video.getName());
        }
    }


    @Override /* OnFullscreenListener */
    public final void onFullscreen(boolean fullscreen) {
        String log = "onFullscreen() - " + fullscreen;

        // Fullscreen hides the curtain, gallery and info view together; leaving it shows those
        // the configuration enables.
        if(fullscreen) {
            curtainView.setVisibility(View.GONE);
            gallery.setVisibility(View.GONE);
            videoInfoView.setVisibility(View.GONE);
        } else {
            if(curtainEnabled) {
                curtainView.setVisibility(View.VISIBLE);
                videoInfoView.setVisibility(View.VISIBLE);
            }
            if(galleryEnabled) {
                gallery.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onBuffering(boolean buffering) {
        String log = "onBuffering() - " + buffering;
    }

    @Override
    public final void onPrevious() {
        // move to the previous video
        int index = indexOfVideo(currentVideo.getId()) - 1;
        currentVideo = videos.get(index);
        callback.onVideoSelected2(currentVideo);
    }

    @Override
    public final void onNext() {
        // move to the next video
        int index = indexOfVideo(currentVideo.getId()) + 1;
        currentVideo = videos.get(index);
        callback.onVideoSelected2(currentVideo);
    }

    @Override
    public final void onPlaylistEnded() {
        // load more (if flagged for reload)
        if(needsReload) {
            needsReload = false; // do not queue again
            int current = indexOfVideo(currentVideo.getId());
            // A currentVideo that is not found (-1) gives -1, and nothing loads. Example: with 5
            // ids and current 2, index 3 loads from 0 ms, while current 4 gives index 5, which is
            // out of range, so nothing loads.
            int index = current < 0 ? -1 : current + 1;
            String log = "reloadVideosIfNeeded() - load more videos - index: " + index;

            // check for more videos to load
            if (player != null && index >= 0 && index < youTubeIds.size()) {
                player.loadVideos(youTubeIds, index, 0);
            }
        }
    }

    @Override /* PlayerFragment */
    public final void onResume2() {

    }

    @Override /* Fragment */
    public void onResume() {
        super.onResume();

        // Repeats the setFullscreen(true) call from the no-gallery branch of the init callback.
        if(player != null && !galleryEnabled) {
            player.setFullscreen(true);
        }
    }

    @Override /* Fragment */
    public void onPause() {
        super.onPause();

        // Recording the position here makes a later applySection resume with play() instead of
        // reloading.
        if(player != null) {
            savedPosition = player.getCurrentTimeMillis();
            String log = "... paused at: " + savedPosition;
        }
    }

    @Override /* Fragment */
    public void onStop() {
        super.onStop();

        // After both flags are cleared, applySection runs again only after a new
        // setSectionAndVideos and the next onStart.
        started = false;
        this.sectionReady = false;

        // Each applySection starts the gallery; this stops it again.
        gallery.stop();

        if (saveProgress && currentVideo != null && player != null) {
            // This is the same key that loadCurrentVideo reads, the progress prefix plus the video
            // name. commit() writes it synchronously.
            String key = "fi.eldelin.fuugo.library.preference.key.video.progress/" + currentVideo.getName();
            int position = player.getCurrentTimeMillis();
            SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
            editor.putInt(key, position);
            editor.commit();
        }
    }

    @Override /* Fragment */
    public void onDestroy() {
        super.onDestroy();
        if(player != null) {
            // Frees the YouTube player. The field keeps its reference afterwards.
            player.release();
        }
    }

    // ----------------------------------------------------------
    //              HELPERS
    // ----------------------------------------------------------

    @Override /* PlayerFragment */
    public final Fragment getFragment() {
        return this;
    }

    @Override /* PlayerFragment */
    public final void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    @Override /* PlayerFragment */
    public final void showControls() {
        // Calls play() on the player and does not touch any controls.
        if (player != null) {
            player.play();
        }
    }



    @Override /* PlayerFragment */
    public final void hideControls() {

    }


    @Override /* PlayerFragment */
    public final boolean isPlaying() {
        // Returns false whatever the player's state is.
        return false;
    }

    @Override /* PlayerFragment */
    public final void release() {
        // do nothing
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at attach time when the host activity does not implement PlayerFragmentCallback,
        // rethrowing with the activity's name in the message.
        try {
            callback = (PlayerFragmentCallback) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement PlayerFragmentCallback");
        }
    }

    @Override /* PlayerFragment */
    public final void setIndex(int index) {

    }

    @Override /* PlayerFragment */
    public final void onBackPressed() {
        /* Unused */
    }

    /**
     * Linear search by Video id that returns the first matching position or -1.
     * YouTubeSelectionListener and onPlaylistEnded treat -1 as not found.
     */
    int indexOfVideo(int id) {
        for(int i = 0; i < videos.size(); i++) {
            if(videos.get(i).getId() == id) {
                return i;
            }
        }
        String log = "getVideoIndex() - WARNING - unable to find Video: " + id;
        return -1;
    }

    @Override /* PlayerFragment */
    public final void setImageFetcher(ImageFetcher fetcher) {
        imageFetcher = fetcher;
    }

    @Override /* PlayerFragment */
    public final void setVideos(Vector<Video> videos) {
        // Marks a reload as pending so the next onPlaylistEnded() queues from the following video. gallery must
        // exist, so this is only valid after onActivityCreated.
        needsReload = true;
        this.videos = videos;
        refreshVideoIds();
        gallery.updateItems();
    }

    @Override /* PlayerFragment */
    public final void setVariantConfig(VariantConfig config) {
        // The auto-play flag enables the curtain, show-controls enables the gallery, and live
        // enables progress saving. For the curtain and gallery to take effect in
        // onActivityCreated, this must run before that.
        curtainEnabled = config.getPlayerConfig().isAutoPlay();
        galleryEnabled = config.getPlayerConfig().isShowControls();
        saveProgress = config.getPlayerConfig().isLive();
    }

    @Override /* PlayerFragment */
    public final void setContentConfig(ContentConfig config) {
    }

    @Override /* PlayerFragment */
    public final void showError() {
        // do nothing
    }
}
