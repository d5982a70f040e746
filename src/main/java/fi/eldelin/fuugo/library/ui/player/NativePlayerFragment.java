/*
 * Plays videos in a VideoPlayerView backed by Android's MediaPlayer, with an optional Session that
 * resolves stream URLs and seek positions. startPlayback records the playlist and asks
 * playerCallback to authorize the video. startPlayback2 then releases the old player, sets
 * currentVideo, and either restores a saved position, asks the session to play, or passes the
 * default quality URL straight to onVideoStart. onVideoStart stores the seek offset and posts
 * playback to the handler. playUri installs fresh MediaPlayer handlers and marks the fragment as
 * loading. Connection errors are retried up to twice through canAutoRestart and restart. Pending
 * handler work and session listening are tied to the pause, start and stop lifecycle.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory;
import fi.eldelin.fuugo.library.ui.VideoPlayerView;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

import java.util.Locale;
import java.util.Vector;

public class NativePlayerFragment extends BasePlayerFragment implements MediaPlayer.OnSeekCompleteListener, VideoPlayerView.EventListener, VideoEventListener {
    /**
     * Value that loadVideos resets restartCount to on a fresh, non-restart start.
     */
    private static final int UNDEFINED_RESTART_COUNT = 0;
    VideoPlayerView videoView;
    TextView infoText;
    View loadingScreen;
    /**
     * Counts automatic restarts since the last fresh start; canAutoRestart allows them only while
     * this is below 2.
     */
    int restartCount = 0;
    /**
     * Errors collect here until loadVideos clears them, and are shown together through
     * messenger.showErrors.
     */
    Vector<Error> errors = new Vector<Error>();
    Session session = null;
    /**
     * Position at which the current stream was started, set by onVideoStart and seekVideo and
     * added to or subtracted from the player position in getElapsedTime.
     */
    private long seekOffset = 0;
    Handler handler = new Handler();
    /**
     * Most recent video requested while another was loading; checkPendingVideo compares it with
     * the prepared video.
     */
    Video selectedVideo = null;
    /**
     * Set by playUri; while true, onVideoChanged only records the requested video instead of
     * authorizing it.
     */
    boolean loading = false;
    /**
     * True from startPlayback2 until onPause or onResume2, and returned by shouldRetry.
     */
    private boolean started2 = false;
    private String sectionName = "INVALID";
    /**
     * Created only when CsmTracker is enabled; otherwise it stays null.
     */
    ProgressTracker tracker = null;

    public static NativePlayerFragment newInstance() {
        return new NativePlayerFragment();
    }

    public NativePlayerFragment() {
    }

    // Connection-related errors get the bad connectivity reason, all others the malformed data reason.
    static String getErrorReason(Context context, int what, int extra) {
        // Example: what MEDIA_ERROR_UNKNOWN with extra MEDIA_ERROR_IO gives the bad connectivity
        // text, while extra MEDIA_ERROR_MALFORMED gives the malformed data text; what -38 is
        // grouped with the connection cases.
        return what != MediaPlayer.MEDIA_ERROR_SERVER_DIED && extra != MediaPlayer.MEDIA_ERROR_TIMED_OUT && extra != MediaPlayer.MEDIA_ERROR_IO && what != -38
                ? context.getString(R.string.error_reason_malformed_data)
                : context.getString(R.string.error_reason_bad_connectivity);
    }

    /**
     * Builds a header line from what and a detail line from extra. Example: what
     * MEDIA_ERROR_UNKNOWN (1) with extra -1004 gives "[MediaPlayer] Unknown error" followed by
     * "[UNHANDLED] -1004", since -1004 matches none of the listed cases.
     */
    String getErrorMessage(int what, int extra) {
        String header;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                header = "[MediaPlayer] Unknown error";
                break;
            default:
                header = "[MediaPlayer] " + what;
                break;
        }
        String detail;
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_SYSTEM:
                detail = "[UNKNOWN] This is most probably caused by illegal video encoding or too big video: -2147483648";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                detail = "[UNSUPPORTED] Bitstream is conforming to the related coding standard or file spec, but the media framework does not support the feature.";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                detail = "[MALFORMED] Bitstream is not conforming to the related coding standard or file spec.";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                detail = "[INVALID] Unable to play video: not valid for progressive playback.";
                break;
            default:
                detail = "[UNHANDLED] " + extra;
                break;
        }
        String message = header + "\n" + detail;
        if (this.session != null) {
            // When a session exists, adds its upper-cased id and the stream URL that the session
            // reports for this error pair.
            message = message + "\n" + "[" + this.session.getSessionId().toUpperCase(Locale.getDefault()) + "] "
                    + this.session.getStreamUrl(what, extra);
        }
        return message;
    }

    void playUri(Uri uri, PlayerEventListener listener) {
        // New handler objects are installed for each URI, and each wraps this fragment and, where
        // given, the event listener.
        videoView.setOnInfoListener(new InfoHandler(this, listener));
        videoView.setOnPreparedListener(new PreparationHandler(this, listener));
        videoView.setOnCompletionListener(new CompletionHandler(this, listener));
        videoView.setOnErrorListener(new ErrorHandler(this));
        videoView.setVideoURI(uri);
        loadingScreen.setVisibility(View.VISIBLE);
        // Marks the fragment as loading, so that later video changes are held in selectedVideo.
        loading = true;
    }

    // Starts the lastly requested video if it differs from the one that was prepared.
    boolean checkPendingVideo() {
        // Videos are compared by id, and currentVideo must be set here. The reselect is posted, so
        // it runs later on the handler rather than inside the current call.
        if (selectedVideo != null && selectedVideo.getId() != currentVideo.getId()) {
            String tag = "... prepared video: " + currentVideo;
            String tag2 = "... lastly selected video: " + selectedVideo;
            handler.post(new ReselectRunnable(this));
            return true;
        }
        return false;
    }

    // Only connection-related errors are retried, at most twice.
    boolean canAutoRestart(int what, int extra) {
        String tag = "canAutoRestart() - count: " + restartCount + ", max: 2";
        // Example: with restartCount 0 and extra MEDIA_ERROR_IO the result is true; once
        // restartCount reaches 2 it is false for any error.
        return restartCount < 2 && (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED || extra == MediaPlayer.MEDIA_ERROR_TIMED_OUT || extra == MediaPlayer.MEDIA_ERROR_IO || what == -38);
    }

    void restart() {
        String tag = "restart() - " + (restartCount + 1) + "/2";
        // Restarts currentVideo with isRestart true, which raises restartCount and keeps the
        // collected errors.
        startPlayback2(currentVideo, true);
    }

    @Override
    public String toString() {
        return "NativePlayerFragment@" + Integer.toHexString(this.hashCode()) + ", section=" + sectionName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_player, container, false);
        videoView = (VideoPlayerView) view.findViewById(R.id.video_frame_videoview);
        videoView.setFocusable(false);
        videoView.setGestureListener(GestureListenerFactory.create(this));
        infoText = (TextView) view.findViewById(R.id.video_frame_textview);
        loadingScreen = view.findViewById(R.id.video_frame_loading_screen_root);
        videoView.setOnSeekCompleteListener(this);
        videoView.setEventListener(this);
        if(CsmTracker.isEnabled()) {
            tracker = new ProgressTracker(this);
        }
        // Restores any saved state from the bundle after the views and listeners are in place.
        restoreState(savedInstanceState);
        return view;
    }

    @Override
    public final void setSession2(Session _session) {
        String tag = "setSession() - "+_session;
        this.session = _session;
    }

    @Override
    protected final void startPlayback(Section section, Video selectedItem, Vector<Video> videos) {
        // The section name is kept only for toString.
        this.sectionName = section.toString();
        if(this.session != null) {
            this.session.setPlaylist(videos);
        }
        // Playback does not begin here; it waits on the authorization check with a
        // VideoAuthorizationListener for the selected video.
        playerCallback.checkAuthorization(selectedItem, new VideoAuthorizationListener(this, selectedItem));
    }

    void startPlayback2(Video selectedItem, boolean isRestart) {
        String tag = "startPlayback() - " + selectedItem + ", auto restart: " + isRestart;
        started2 =  true;
        // A restart counts toward the retry limit, while a fresh start resets the count and clears
        // errors through loadVideos.
        if (isRestart) {
            restartCount++;
        } else {
            loadVideos();
        }
        infoText.setText("");
        // The previous player is released before currentVideo changes to the new video.
        videoView.releasePlayer();
        currentVideo = selectedItem;
        playerCallback.onVideoStarted(selectedItem);
        // The restore flag is used only once, so later starts play normally again.
        if (restorePlayback) {
            restorePlayback = false;
            seekToSavedPosition();
        } else {
            if(this.session != null) {
                this.session.playVideo(selectedItem);
            }else {
                // Without a session, the default quality URL is played from offset 0 with no event
                // listener.
                onVideoStart(selectedItem, Uri.parse(selectedItem.getDefaultQualityUrl().url), 0, null);
            }
        }
    }

    @Override
    public final void onVideoStart(Video video, Uri uri, long seekOffset, PlayerEventListener eventListener2) {
        String tag = "onUriResolved() - "+video+", "+uri.toString()+", seek offset: "+seekOffset;
        // An empty URI adds error 3032, shows it with all collected errors, and hides the loading
        // screen instead of playing.
        if (!uri.toString().isEmpty()) {
            castVideo(video, uri);
            // The offset is stored before playback is posted, so getElapsedTime sees it as soon as
            // the player runs.
            this.seekOffset = seekOffset;
            handler.post(new AudioFocusPlaybackRunnable(this, uri, eventListener2));
        } else {
            errors.add(new Error("No url", 3032));
            messenger.showErrors(getResources().getString(R.string.unable_to_play),
                    "No url for " + video.getVideoInfo().getTitle(), errors);
            loadingScreen.setVisibility(View.GONE);
        }
    }

    @Override
    public final void hideControls() {
        videoView.releasePlayer();
        loadingScreen.setVisibility(View.GONE);
    }

    @Override
    public final void pausePlayback() {
        videoView.stopPlayback();
    }

    @Override
    public final void showControls() {
        videoView.reopenVideo();
    }

    final void loadVideos() {
        restartCount = UNDEFINED_RESTART_COUNT;
        errors.clear();
    }

    @Override protected final void onVideoChanged(Video video) {
        String tag = "requestPlayback() - " + video;
        infoText.setText("");
        loadingScreen.setVisibility(View.VISIBLE);
        selectedVideo = video;
        // When not loading, the pending selection is cleared and authorization starts at once;
        // while loading, selectedVideo stays set for checkPendingVideo.
        if (!loading) {
            selectedVideo = null;
            playerCallback.checkAuthorization(video, new VideoAuthorizationCallback(this, video));
        }
    }

    @Override
    protected final void togglePlayPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        String tag = "onStart() - " + this;
        if(this.session != null) {
            this.session.addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        String tag = "onStop() - " + this;
        if(this.session != null) {
            this.session.removeListener(this);
        }
        // Drops posted runnables so none run after stop, then clears the video and detaches every
        // MediaPlayer handler set by playUri.
        handler.removeCallbacksAndMessages(null);
        videoView.clearVideo();
        videoView.setOnErrorListener(null);
        videoView.setOnPreparedListener(null);
        videoView.setOnInfoListener(null);
        videoView.setOnCompletionListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        String tag = "onResume() - " + this;
        videoView.reopenVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        String tag = "onPause() - " + this;
        // With started2 false, shouldRetry reports false while paused, and queued runnables are
        // dropped.
        started2 = false;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onError(String value) {
        // The message is posted to the handler, so it is dropped if pause or stop clears the
        // handler first.
        handler.post(new ErrorMessageRunnable(this, value));
    }

    @Override
    public final boolean shouldRetry() {
        return started2;
    }

    @Override
    protected final void seekVideo(Video video, long value) {
        // Seeking happens only with a session: the player is released and the session restarts the
        // video at the given position, which is also kept as seekOffset.
        if(this.session != null) {
            String tag = "... seek to: " + value;
            String tag2 = "... duration: " + video.getDefaultQualityUrl().getPlayerParam().getDuration();
            String tag3 = "... MediaPlayer position: " + videoView.getCurrentPosition();
            loadingScreen.setVisibility(View.VISIBLE);
            videoView.releasePlayer();
            this.seekOffset = value;
            this.session.playVideoAt(video, value);
        }
    }

    @Override protected final void seekAndPause(long position) {
        loadingScreen.setVisibility(View.VISIBLE);
        videoView.pause();
        // The position is cast to int for seekTo; onSeekComplete then hides the loading screen and
        // starts playback, so a seek is always followed by playing.
        videoView.seekTo((int) position);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        loadingScreen.setVisibility(View.GONE);
        videoView.start();
    }

    @Override
    protected final int getElapsedTime() {
        // Example: an initialized player param with duration 600000 and seekOffset 120000 returns
        // 480000. NATIVE seeking, or KitKat and later except 4.4.1 and 4.4.2, returns the raw
        // player position. Otherwise position 30000 plus offset 120000 gives 150000. With no video
        // or no player param, the raw position is returned.
        if(currentVideo != null) {
            QualityUrl url = currentVideo.getDefaultQualityUrl();
            if (url.hasPlayerParam()) {
                if (url.getPlayerParam().isInitialized()) {
                    String tag = "doGetElapsedTime() - TMP - DVR: " + ((int)url.getPlayerParam().getDuration() - (int) seekOffset);
                    return (int) url.getPlayerParam().getDuration() - (int) seekOffset;
                } else if ((url.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.NATIVE)) {
                    String tag = "doGetElapsedTime() - TMP - native : " + videoView.getCurrentPosition();
                    return videoView.getCurrentPosition();
                } else if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
                        && !android.os.Build.VERSION.RELEASE.equals("4.4.2")
                        && !android.os.Build.VERSION.RELEASE.equals("4.4.1")) {
                    // 4.4 - what about 4.4.1 and 4.4.2 ?
                    String tag = "doGetElapsedTime() - TMP - Octo Kitkat #1 : " + videoView.getCurrentPosition();
                    return videoView.getCurrentPosition();
                }
                String tag = "doGetElapsedTime() - TMP - Octo Kitkat #2 : " + (videoView.getCurrentPosition() + (int) seekOffset);
                return videoView.getCurrentPosition() + (int) seekOffset;
            }
        }
        String tag = "doGetElapsedTime() - TMP - default : " + videoView.getCurrentPosition();
        return videoView.getCurrentPosition();
    }

    @Override
    protected final boolean isPlaying2() {
        return videoView.isPlaying();
    }

    @Override
    public final void onPosition(long value) {
        String tag = "onNativeDurationAvailable() - " + value;
        // Passes the reported value to setNativeDurationIfVisible.
        setNativeDurationIfVisible(value);
    }

    @Override
    public final void onResume2() {
        super.onResume2();
        // Clears started2 after the base resume handling, so shouldRetry returns false until the
        // next startPlayback2.
        started2 = false;
    }
}
