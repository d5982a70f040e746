/*
 * Shared base for player fragments: it wires the activity's PlayerControl to selection, focus and
 * control listeners, applies variant and content configuration, and delays loading the section and
 * videos until the fragment has started. The content config is applied once, after both the view
 * exists and setContentConfig has been called, in either order. Subclasses implement startPlayback
 * and togglePlayPause, while "playing" here simply means the control view is visible. Saved state
 * keeps a restore flag and the seek bar position, and audio focus is released on stop or on a
 * permanent loss.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory.GestureListener;
import fi.eldelin.fuugo.library.ui.dialog.MediaItemInfoDialog;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.fragments.Messenger;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

public abstract class BasePlayerFragment extends Fragment implements AudioManager.OnAudioFocusChangeListener,
                                                                     GestureListener,
                                                                     PlayerFragment {

    protected PlayerFragmentCallback playerCallback;
    protected Messenger messenger;
    /**
     * Looked up from the activity's layout in onActivityCreated, so every method that touches it
     * needs the activity created first.
     */
    PlayerControl playerControl;
    /**
     * Container whose layout params onBackPressed resets to full size when the player config is
     * not landscape.
     */
    View resizerView;
    /**
     * Searched by video id in setIndex, findVideoByMediaItem2 and findCurrentIndex; replaced as a
     * whole by setSectionAndVideos and setCurrentVideo.
     */
    private Vector<Video> videos = new Vector<Video>();
    protected Video currentVideo = null;
    private Section section = null;
    private ImageFetcher imageFetcher = null;
    /**
     * Set by setControlsVisible; when false, release() does nothing.
     */
    private boolean autoPlay = true;
    /**
     * viewReady and contentReady must both be true before applyConfigIfReady acts, and
     * configApplied limits it to one run.
     */
    private boolean viewReady = false;
    private boolean contentReady = false;
    private boolean configApplied = false;
    /**
     * Must be set before onActivityCreated, which reads it without a null check.
     */
    private VariantConfig variantConfig = null;
    private ContentConfig contentConfig = null;
    protected boolean playbackEnabled = false;
    private boolean started = false;
    /**
     * Records a section that arrived and has not been loaded yet; onStart loads it and onStop
     * clears it.
     */
    private boolean sectionPending = false;
    /**
     * Cleared by setPaused(false); loadVideos then still fills the controls but skips
     * startPlayback.
     */
    private boolean retryPlayback = true;
    /**
     * Recomputed from the current video's seek method on save and stop, and read back from a saved
     * bundle by restoreState.
     */
    protected boolean restorePlayback = false;
    /**
     * Seek bar position read from the saved bundle; seekToSavedPosition uses it once and resets it
     * to 0.
     */
    private int savedPosition = 0;

    // Shows the info dialog of the given media item
    static void showMediaItemInfo(BasePlayerFragment fragment, MediaItem mediaItem) {
        // The dialog goes to the child fragment manager under a fixed tag, so it is managed
        // together with this fragment.
        MediaItemInfoDialog.newInstance(mediaItem)
                .show(fragment.getChildFragmentManager(), "fi.eldelin.fuugo.library.tag.media.item.info");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // PlayerControl lives in the activity's layout, not in this fragment's view, so it is
        // found through getActivity().
        playerControl = (PlayerControl) getActivity().findViewById(R.id.player_control);
        playerControl.setMediaItemSelectionListener(new BasePlayerSelectionListener(this));
        playerControl.setMediaItemFocusListener(new BasePlayerFocusListener(this));
        playerControl.setPlayerControlListener(new BasePlayerControlListener(this));
        playerControl.setImageFetcher(imageFetcher);
        // Each control part's visibility mirrors one flag of the variant or player config.
        playerControl.setCurtainVisible(variantConfig.getPlayerConfig().isAutoPlay());
        playerControl.setVideoSelectorVisible(variantConfig.getPlayerConfig().isShowControls());
        playerControl.setButtonPanelVisible(variantConfig.getPlayerConfig().isFullscreen());
        playerControl.setViewModeButtonVisible(variantConfig.isEnabled());
        playerControl.setPlayPauseButtonVisible(variantConfig.isShowControls());
        playerControl.setQualitySelectorVisible(variantConfig.getPlayerConfig().isDebug());
        playerControl.setAwaitingLayout(!variantConfig.getPlayerConfig().isLandscape());
        playbackEnabled = variantConfig.getPlayerConfig().isLive();
        // Marking the view ready lets a content config that arrived earlier be applied now.
        viewReady = true;
        applyConfigIfReady();
        // Controls start hidden, which isPlaying() reports as not playing; release() shows them.
        playerControl.setVisibility(View.GONE);
        resizerView = getActivity().findViewById(R.id.fragment_resizer);
    }

    private void applyConfigIfReady() {
        // Acts on whichever of onActivityCreated or setContentConfig comes second, and never again
        // afterwards.
        if (!configApplied && viewReady && contentReady) {
            configApplied = true;
            playerControl.setCurtainBuilderParams(contentConfig.getCurtainParams(), contentConfig.isControlsHidden());
            playerControl.setShowEpgButtonVisible(contentConfig.isCurtainVisible());
        }
    }

    

    @Override
    public final void setVariantConfig(VariantConfig config) {
        variantConfig = config;
    }

    @Override
    public final void setContentConfig(ContentConfig c) {
        // A config set before the view exists is kept and applied later from onActivityCreated.
        contentConfig = c;
        contentReady = true;
        applyConfigIfReady();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement both PlayerFragmentCallback and Messenger; the rethrown
        // exception names the activity.
        try {
            playerCallback = (PlayerFragmentCallback)activity;
        } catch(ClassCastException e){
            throw new ClassCastException(activity.toString()
                                         + " must implement PlayerFragmentCallback");
        }
        try {
            messenger = (Messenger)activity;
        } catch(ClassCastException e){
            throw new ClassCastException(activity.toString()
                                         + " must implement Messenger");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The restore flag records whether the current video can seek; the position is the seek
        // bar's current value.
        restorePlayback = isCurrentSeekable();
        state.putBoolean("restore-playback", restorePlayback);
        state.putInt("position", playerControl.getSeekBarPosition());
    }

    protected final void restoreState(Bundle input) {
        // Restores only when the bundle has the restore key; a null bundle on a fresh start leaves
        // restorePlayback as it is and savedPosition at 0.
        if (input != null && input.containsKey("restore-playback")) {
            restorePlayback = input.getBoolean("restore-playback");
            savedPosition = input.getInt("position");
        }
    }

    @Override
    public final void reset() {
    }
        
    @Override
    public final void setSectionAndVideos(Section section, Video initialVideo, Vector<Video> vodVideos) {
        this.currentVideo = initialVideo;
        this.section = section;
        this.videos = vodVideos;
        // If the fragment has already started, the videos load now; otherwise onStart loads them
        // once the pending flag is set.
        sectionPending = true;
        if (started) {
            loadVideos();
        }
    }

    private void loadVideos() {
        // With retry off, the section and videos still reach the control, but playback is not
        // started.
        if (retryPlayback) {
            startPlayback(section, currentVideo, videos);
        }
        // A single-video list hides the selector; longer lists keep the visibility set from the
        // config.
        if(videos.size() == 1) {
            playerControl.setVideoSelectorVisible(false);
        }
        playerControl.setSection(section);
        playerControl.setVideos(videos);
    }

    abstract protected void startPlayback(Section section, Video toPlay, Vector<Video> vodVideos);


    @Override
    public void onStart() {
        super.onStart();
        started = true;
        // Loads a section that arrived while the fragment was stopped.
        if (sectionPending) {
            loadVideos();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        // Clearing the flag means a section delivered before this stop is not reloaded on the next
        // start; only a new setSectionAndVideos triggers loading.
        sectionPending = false;
        restorePlayback = isCurrentSeekable();
        abandonAudioFocus();
    }

    abstract protected void togglePlayPause();

    /**
     * False when there is no current video or its default quality has no player params; otherwise
     * true for any seek method except NOT_SEEKABLE.
     */
    private boolean isCurrentSeekable() {
        boolean isSeekable = false;
        if (currentVideo != null) {
            QualityUrl defaultQuality = currentVideo.getDefaultQualityUrl();
            if (defaultQuality.hasPlayerParam()) {
                PlayerParam playerParam = defaultQuality.getPlayerParam();
                isSeekable = playerParam.getSeekMethod() != PlayerParam.SeekMethod.NOT_SEEKABLE;
            }
        }
        return isSeekable;
    }

    @Override
    public final Section getSection() {
        return section;
    }

    protected void onVideoChanged(Video video) {}

    @Override
    public final void setIndex(int index) {
        // The index is matched against video ids, not list positions; the first match goes to
        // onVideoChanged, and an unknown id is ignored.
        for(Video video : videos) {
            if(video.getId() == index) {
                onVideoChanged(video);
                return;
            }
        }
    }

    @Override
    public final void onDown() {
        // A touch-down shows the controls through release().
        release();
    }

    @Override
    public final void onSingleTap() {}
    @Override
    public final void onDoubleTap() {}
    @Override
    public final void onLongPress() {}
    @Override
    public final void onFling() {}
    @Override
    public final void onScroll() {}

    @Override
    public final void setControlsVisible(boolean visible) {
        // The flag only gates release(): false keeps a touch from showing the controls.
        autoPlay = visible;
    }



    @Override
    public final void release() {
        // Shows the controls for the current video and turns on the loading state, but only when
        // autoPlay is on and the controls are hidden.
        if (autoPlay) {
            if (!isPlaying()) {
                playerControl.setCurrentVideo(currentVideo);
                playerControl.show();
                playerCallback.setLoading(true);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // In non-landscape configs the resizer is stretched back to fill its parent with no top
        // margin.
        if (!variantConfig.getPlayerConfig().isLandscape()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                           FrameLayout.LayoutParams.MATCH_PARENT);
            params.topMargin = 0;
            resizerView.setLayoutParams(params);
        }
        // Hiding the controls is what makes isPlaying() report false afterwards.
        playerControl.hide();
        playerCallback.setLoading(false);
    }

    /**
     * Hides the controls when they are shown, as the back key does; the control's buttons and
     * taps on its touch area call this.
     */
    final void updateControls() {
        if (isPlaying()) {
            onBackPressed();
        }
    }

    @Override
    public final boolean isPlaying() {
        // No media player state is consulted; visibility of the control view alone decides.
        return playerControl.getVisibility() == View.VISIBLE;
    }

    protected void seekAndPause(long position) {}

    protected int getElapsedTime() { return 0; }

    protected boolean isPlaying2() { return false; }

    protected void seekVideo(Video video, long position) {}

    protected final Video findVideoByMediaItem2(MediaItem mediaItem) {
        // The item's index is compared with video ids; null is returned when nothing matches.
        for(Video next : videos) {
            if(next.getId() == mediaItem.getIndex()) { return next; }
        }
        String msg = "findVideoByMediaItem() - WARNING - unable to find Video for: " + mediaItem + ", videos: " + videos;
        return null;
    }

    protected final void playNextVideo() {
        // Example: with three videos and the current one at position 1, position 2 is selected; at
        // position 2 nothing happens. A current video missing from the list gives index -1, so
        // position 0 is chosen, and an empty list gives -1 == -1, so nothing is selected.
        if (contentConfig.isNextVideoAllowed()) {
            boolean endOfList = findCurrentIndex() == (videos.size() - 1);
            if (!endOfList) {
                int position = findCurrentIndex() + 1;
                Video nextVideo = videos.get(position);
                playerCallback.onVideoSelected2(nextVideo);
                onVideoChanged(nextVideo);
            }
        }
    }

    private int findCurrentIndex() {
        // Ids are compared, then indexOf turns the match into a position; -1 means no id matched,
        // and currentVideo must not be null.
        for (Video video : videos) {
            if (video.getId() == currentVideo.getId()) {
                return videos.indexOf(video);
            }
        }
        return -1;
    }

    @Override
    public final Fragment getFragment() {
        return this;
    }

    protected final void notifyVideoEnded() {
        playerCallback.onVideoEnded(currentVideo);
    }

    protected final void updateSeekBarIfVisible() {
        // The seek bar is refreshed only while the controls are visible.
        if (isPlaying()) {
            playerControl.updateSeekBar(currentVideo);
        }
    }

    protected final void setNativeDurationIfVisible(long duration) {
        // Non-positive durations are ignored. With NATIVE player params the duration is stored on
        // those params; other seek methods leave it unused. Without params it goes straight to the
        // control, and in both used cases the visible seek bar is refreshed.
        if (currentVideo != null) {
            if (currentVideo.getDefaultQualityUrl().hasPlayerParam()) {
                PlayerParam playerParam = currentVideo.getDefaultQualityUrl().getPlayerParam();
                if (playerParam.getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
                    if (duration > 0L) {
                        playerParam.setDuration(duration);
                        updateSeekBarIfVisible();

                    }
                }
            } else {
                if (duration > 0L) {
                    playerControl.setNativeDuration(duration);
                    updateSeekBarIfVisible();
                }
            }
        }
    }

    @Override
    public final void setImageFetcher(ImageFetcher imageFetcher2) {
        this.imageFetcher = imageFetcher2;
    }

    @Override
    public final void setVideos(Vector<Video> videos) {}

    protected final void onVideoStatusChanged(VideoStatus status, Video video) {
        // Controls are enabled only for SUBSCRIBED or FREE; any other status, null included,
        // disables them before the callback is told.
        if (status == VideoStatus.SUBSCRIBED || status == VideoStatus.FREE) {
            playerControl.setControlsEnabled(true);
        } else {
            playerControl.setControlsEnabled(false);
        }
        playerCallback.onVideoStatusChanged(status, video);
    }


    @Override
    public final void showError() {
        // An error changes the curtain only while the controls are visible.
        if(isPlaying()) {
            playerControl.setCurtainVideo(currentVideo, false);
        }
    }


    protected final void seekToSavedPosition() {
        String msg = "seekToLastKnownPosition() - " + currentVideo + ", " + savedPosition;
        // The control is pointed at the current video before seeking, and the saved position is
        // cleared afterwards so it is used only once.
        playerControl.setCurrentVideo(currentVideo);
        playerControl.seekTo(savedPosition);
        savedPosition = 0; // reset
    }

    @Override
    public void onResume2() {
        // Resuming hides the controls through hideControls, which this abstract class leaves to
        // subclasses.
        hideControls();
    }

    @Override
    public final void setCurrentVideo(Video video, Vector<Video> videos) {
        // Replaces the current video and list without loading the control or starting playback.
        this.currentVideo = video;
        this.videos = videos;
    }

    protected final void castVideo(Video video, Uri videoUri) {
        // Casting happens only from a ChromeCaster activity on a non-TV debug build, starting at
        // the seek bar's current position.
        if (getActivity() instanceof ChromeCaster) {
            Activity activity = getActivity();
            boolean isTvDevice = BaseApplication.isTvDevice();
            if (!isTvDevice && BaseApplication.isDebugBuild() && activity instanceof ChromeCaster) {
                int seekPosition = playerControl.getSeekBarPosition();
                ((ChromeCaster) getActivity()).castVideo(video, videoUri, seekPosition);
            }
        }
    }

    @Override
    public final void setPaused(boolean shouldRetry) {
        String msg = "shouldRetryPlayback() - " + shouldRetry;
        // Stores the flag that loadVideos checks before calling startPlayback.
        this.retryPlayback = shouldRetry;
    }


    protected final boolean requestAudioFocus() {
        // Request audio focus for playback
        AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        // Asks for lasting focus on the music stream and returns true only when it is granted.
        int result = am.requestAudioFocus(this,
                //// Use the music stream.
                                          AudioManager.STREAM_MUSIC,
                //// Request permanent focus.
                                          AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss has an effect: focus is abandoned and the controls are hidden.
        // Transient losses, ducking and regaining focus change nothing.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                abandonAudioFocus();
                hideControls();
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
        }
    }

    /**
     * Also called from onStop, so focus is given up each time the fragment stops.
     */
    private void abandonAudioFocus() {
        // Release audio focus
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(this);
    }

}
