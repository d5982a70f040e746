/*
 * An abstract fragment base that connects a video Session to an on-screen PlayerController. It
 * listens to the session between onStart and onStop. Each changed video is recorded, and once the
 * fragment is started with autoplay enabled it is passed to play2. A seekable flag and the
 * playback position are saved in the instance state bundle and read back through restoreState.
 * resumeVideo then seeks through the session (BACKEND), starts playback with a native seek
 * deferred to onPlayerReady (NATIVE), or starts from the beginning. Controls auto-hide 6000 ms
 * later through one shared Handler, and audio focus changes drive the onAudioDuck hook; subclasses
 * supply layout, media loading and native seeking.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.GestureListenerFactory;
import fi.eldelin.fuugo.library.ui.fragments.ChromeCaster;
import fi.eldelin.fuugo.library.ui.fragments.FeatureSurveyable;
import fi.eldelin.fuugo.library.ui.fragments.Messenger;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.utils.TextHelper;
import fi.eldelin.fuugo.videofrontend.PlayerParam;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoEventListener;

import java.util.Locale;
import java.util.Vector;

public abstract class BasePlayerFragment2 extends Fragment
    implements AudioManager.OnAudioFocusChangeListener, GestureListenerFactory.GestureListener, PlayerFragment2,
    VideoEventListener {

  /**
   * Assigned in onAttach from the host activity, which must implement PlayerFragmentCallback2 or
   * attaching fails.
   */
  protected PlayerFragmentCallback2 callback;

  /**
   * When null, startPlayback3 bypasses the session and calls onVideoStart directly, and sendSeek
   * does nothing.
   */
  private Session session = null;
  /**
   * Set by playVideo and cleared by onPause and release; shouldRetry reports it.
   */
  private boolean videoStarted = false;
  private Vector<Video> videos = new Vector<Video>();
  protected Video currentVideo = null;
  private boolean started = false;
  /**
   * Set by onVideoChanged so that onStart can play a video that arrived while the fragment was
   * stopped; onStop clears it.
   */
  private boolean videoPending = false;
  /**
   * Toggled through setSeekEnabled; it gates the play2 calls in both onVideoChanged and onStart.
   */
  private boolean autoPlay = true;
  /**
   * Recomputed from isSeekable in onSaveInstanceState and onStop, and consumed once by
   * resumeVideo.
   */
  private boolean restorePlayback = false;
  private int savedPosition = 0;
  /**
   * Set when resuming a NATIVE-seek video so that onPlayerReady applies savedPosition only after
   * the player can accept a seek.
   */
  private boolean nativeSeekPending = false;
  /**
   * Decides in setControlsVisible whether the action bar is shown or set to GONE.
   */
  private boolean showActionBar = false;

  /**
   * Player Layout Views and Classes
   */
  private View actionBarView;
  /**
   * Assigned in onActivityCreated; it is null before then.
   */
  PlayerController playerController;

  /**
   * Internal handler and runnables to deal with autoHideControls
   */
  ControlsHideRunnable hideControlsRunnable = new ControlsHideRunnable();

  /**
   * Every call to removeCallbacksAndMessages(null) on this handler drops all of its pending work,
   * including a queued hide, so each reschedule starts a fresh 6000 ms countdown.
   */
  Handler handler = new Handler();

  /**
   * True after hideControls and false after showControls; onDown and onPrepare act only while it
   * is true.
   */
  private boolean controlsAutoHide = false;

  private class ControlsHideRunnable implements Runnable {
    @Override public void run() {
      setControlsVisible(false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String logMessage = "onCreate() - " + this;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The views are looked up in the activity layout rather than in the fragment's own view, so
    // the activity must contain the action bar and the player control.
    actionBarView = getActivity().findViewById(R.id.video_player_action_bar);
    playerController = (PlayerController) getActivity().findViewById(R.id.player_control);
    playerController.setPlayerControllerListener(new BasePlayerControllerListener(this));

    // Any of these buttons may be missing from the layout; setupIconButton and the visibility
    // checks below skip null buttons.
    ImageButton infoButton = (ImageButton) getActivity().findViewById(R.id.video_player_info_button);
    ImageButton rssButton = (ImageButton) getActivity().findViewById(R.id.video_player_rss_button);
    ImageButton statsButton = (ImageButton) getActivity().findViewById(R.id.video_player_stats_button);
    ImageButton commentsButton = (ImageButton) getActivity().findViewById(R.id.video_player_comments_button);
    ImageButton shareButton = (ImageButton) getActivity().findViewById(R.id.video_player_share_button);

    setupIconButton(infoButton, R.drawable.icon_info, R.drawable.icon_info_pressed);
    setupIconButton(rssButton, R.drawable.icon_rss, R.drawable.icon_rss_pressed);
    setupIconButton(statsButton, R.drawable.icon_stats, R.drawable.icon_stats_pressed);
    setupIconButton(commentsButton, R.drawable.logo_twitter, R.drawable.logo_twitter_pressed);
    setupIconButton(shareButton, R.drawable.icon_share, R.drawable.icon_share_pressed);

    // Both default to false, so an activity that does not implement FeatureSurveyable has its
    // comments and share buttons hidden.
    boolean showSocial = false;
    boolean showShare = false;
    if (getActivity() instanceof FeatureSurveyable) {
      final FeatureSurveyable fs = (FeatureSurveyable) getActivity();
      showSocial = fs.supportsReplay();
      showShare = fs.supportsSearch();
    }

    if (!showSocial && commentsButton != null) {
      commentsButton.setVisibility(View.GONE);

    }
    if (!showShare && shareButton != null) {
      shareButton.setVisibility(View.GONE);
    }
  }

  /**
   * Attaches a ButtonTouchListener that swaps between the normal and pressed drawables; a null
   * button is ignored.
   */
  private void setupIconButton(final ImageButton button, final int normal, final int pressed) {
    if (button != null) {
      button.setOnTouchListener(new ButtonTouchListener(this, button, pressed, normal));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      callback = (PlayerFragmentCallback2) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement PlayerFragmentCallback2");
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // For example, at 90000 ms into a seekable video the bundle receives restore-playback=true and
    // position=90000.
    restorePlayback = isSeekable();
    outState.putBoolean("restore-playback", restorePlayback);
    savedPosition = getCurrentPosition();
    outState.putInt("position", savedPosition);
    String restoreLog = "... restore: " + this.restorePlayback;
    String positionLog = "... position: " + savedPosition;
  }

  /**
   * Returns the controller's position for the current video in milliseconds, or 0 when no video is
   * set.
   */
  private int getCurrentPosition() {
    int position = 0;
    if (currentVideo != null) {
      position = playerController.getPosition(currentVideo);
      String percentageLog = "... percentage: " + playerController.getProgressFraction();
      String millisLog = "... position in milliseconds: " + position;
      String positionLog = "... position: " + TextHelper.formatMillis(position);
    }
    return position;
  }

  /**
   * Subclasses pass the saved bundle here; when the bundle is null or has no restore key, as on a
   * fresh start, the current field values are kept.
   */
  protected final void restoreState(Bundle state) {
    if (state != null) {
      if (state.containsKey("restore-playback")) {
        restorePlayback = state.getBoolean("restore-playback");
        savedPosition = state.getInt("position");
        String restoreLog = "... restore: " + restorePlayback;
        String positionLog = "... position: " + savedPosition;
      }
    }
  }

  /**
   * initVideos must be non-null because its size is read; the same vector becomes the session
   * playlist.
   */
  @Override public final void loadSession(final Session initSession, final Vector<Video> initVideos) {
    String logMessage = "init() - " + initSession + ", videos: " + initVideos.size();
    this.session = initSession;
    this.videos = initVideos;
    if (this.session != null) {
      this.session.setPlaylist(videos);
    }
  }

  /**
   * Plays at once only when the fragment is started and autoplay is on; otherwise the pending flag
   * lets onStart play the video later.
   */
  @Override public final void onVideoChanged(final Video video) {
    this.currentVideo = video;
    videoPending = true;
    if (started && autoPlay) {
      play2(currentVideo);
    }
  }

  @Override public final void setSeekEnabled(final boolean enable) {
    this.autoPlay = enable;
  }

  @Override public void onStart() {
    super.onStart();
    started = true;
    if (session != null) {
      session.addListener(this);
    }
    if (videoPending && autoPlay) {
      play2(currentVideo);
    }
  }

  /*
   * Update Video and PlayerController, subclasses are responsible for loading media 
   */
  protected void play2(final Video video) {
    String logMessage = "play() - " + video;
    callback.onVideoEnded(currentVideo);
    playerController.updateSeekBar(currentVideo);
  }

  @Override
  public void onPause() {
    super.onPause();
    videoStarted = false;
  }

  /**
   * Clearing started and videoPending makes a later onVideoChanged wait for onStart;
   * restorePlayback is refreshed for the next resumeVideo.
   */
  @Override
  public void onStop() {
    super.onStop();
    started = false;
    videoPending = false;
    restorePlayback = isSeekable();
    if (session != null) {
      session.removeListener(this);
    }
  }

  /**
   * Returns true only when the current video's default quality URL carries a PlayerParam whose
   * seek method is not NOT_SEEKABLE; a URL without a PlayerParam counts as not seekable.
   */
  private boolean isSeekable() {
    boolean isSeekable = false;
    if (currentVideo != null) {
      final QualityUrl qu = currentVideo.getDefaultQualityUrl();
      if (qu.hasPlayerParam()) {
        final PlayerParam playerParam = qu.getPlayerParam();
        if ((playerParam.getSeekMethod() != PlayerParam.SeekMethod.NOT_SEEKABLE)) {
          isSeekable = true;
        }
      }
    }
    return isSeekable;
  }

  /**
   * restorePlayback is cleared first, so the saved position is applied at most once. When a
   * session exists and the video's default URL has no PlayerParam, playback simply starts.
   * Otherwise, with a current video, BACKEND sends a session seek, and NATIVE starts playback and
   * defers the seek. With no PlayerParam, which happens here only without a session, the seek goes
   * straight to onNativeSeek. For example, restorePlayback=true, NATIVE and savedPosition=90000
   * lead to startPlayback3 now and onNativeSeek(90000) later in onPlayerReady.
   */
  protected final void resumeVideo(final Video video) {
    if (restorePlayback) {
      restorePlayback = false;

      if (session == null || video.getDefaultQualityUrl().hasPlayerParam()) {
        if (currentVideo != null) {
          String logMessage = "seekToLastKnownPosition() - " + savedPosition;
          final QualityUrl qu = currentVideo.getDefaultQualityUrl();
          if (qu.hasPlayerParam()) {
            if (qu.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.BACKEND) {
              sendSeek(currentVideo, savedPosition);
            } else if (qu.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
              nativeSeekPending = true;
              startPlayback3(currentVideo);
            }
          } else {
            onNativeSeek(savedPosition);
          }
        }
      } else {
        startPlayback3(video);
      }
    } else {
      startPlayback3(video);
    }
  }

  /**
   * Without a session, onVideoStart, which subclasses implement, receives the parsed default
   * quality URL, seek 0 and no listener.
   */
  private void startPlayback3(final Video video) {
    if (session != null) {
      session.playVideo(video);
    } else {
      onVideoStart(video, Uri.parse(video.getDefaultQualityUrl().url), 0, null);
    }
  }

  /**
   * Throws ClassCastException when the activity does not implement Messenger; showError follows
   * the same rule.
   */
  protected final void showMessage(final String message) {
    if (getActivity() instanceof Messenger) {
      ((Messenger) getActivity()).showToast(message);
    } else {
      throw new ClassCastException(getActivity().toString() + " must implement Messenger");
    }
  }

  protected final void showError(final String header, final String title,
      final Vector<fi.eldelin.fuugo.utils.Error> trace) {
    if (getActivity() instanceof Messenger) {
      ((Messenger) getActivity()).showErrors(header, title, trace);
    } else {
      throw new ClassCastException(getActivity().toString() + " must implement Messenger");
    }
  }

  /**
   * Casts only when the activity is a ChromeCaster, the device is not a TV and the build is a
   * debug build, passing the controller's current position so the cast can continue from that
   * point.
   */
  protected final void castVideo(final Video video, final Uri streamUri) {
    if (getActivity() instanceof ChromeCaster && !BaseApplication.isTvDevice() && BaseApplication
        .isDebugBuild()) {
      final int position = playerController.getPosition(currentVideo);
      ((ChromeCaster) getActivity()).castVideo(video, streamUri, position);
    }
  }

  /* GestureListener interface */
  @Override public final void onDown() {
    if (controlsAutoHide) {
      if (isPlaying()) {
        setControlsVisible(false);
        handler.removeCallbacksAndMessages(null);
      } else {
        setControlsVisible(true);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(hideControlsRunnable, 6000);
      }
    }
  }

  @Override public final void onSingleTap() {
    /* no-op */
  }

  @Override public final void onScroll() {
    /* no-op */
  }

  @Override public final void onDoubleTap() {
    /* no-op */
  }

  @Override public final void onLongPress() {
    /* no-op */
  }

  @Override public final void onFling() {
    /* no-op */
  }

  /**
   * Needs the PlayerConfig parcelable in the activity's intent extras; its isLooping value decides
   * whether the action bar accompanies the controls. The controls appear now and hide after 6000
   * ms.
   */
  @Override
  public final void hideControls() {
    final PlayerConfig pc = getActivity().getIntent().getExtras()
        .getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");

    this.showActionBar = pc.isLooping();
    this.controlsAutoHide = true;
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(hideControlsRunnable, 6000);
    setControlsVisible(true);
    playerController.setFullScreen();
  }

  /**
   * Leaves auto-hide mode and cancels any pending hide, so the controls and action bar stay
   * visible in the detail layout.
   */
  @Override
  public final void showControls() {
    this.showActionBar = true;
    this.controlsAutoHide = false;
    handler.removeCallbacksAndMessages(null);
    setControlsVisible(true);
    playerController.setDetailScreen();
  }

  /**
   * Reports whether the controller view is visible, not whether media is actually playing.
   */
  @Override
  public final boolean isPlaying() {
    return playerController.getVisibility() == View.VISIBLE;
  }

  /**
   * Does nothing without a session; the onSeek hook runs before the session is asked to replay
   * from the seek position.
   */
  private void sendSeek(final Video video, final long seek) {
    if (session != null) {
      onSeek(seek);
      session.playVideoAt(video, seek);
    }
  }

  // Hook called before a backend seek is sent to the session
  protected void onSeek(final long seek) {}

  // Hook for native seek, subclasses must call player specific seek feature if possible
  protected void onNativeSeek(final long seek) {}

  protected int getExtraHeight() {
    return 0;
  }

  protected boolean hasNativeSupport() {
    return false;
  }

  @Override
  public final Fragment asFragment() {
    return this;
  }

  protected abstract void initLayout();

  /**
   * Convenience methods
   */

  protected final void onPlayerReady() {
    callback.onVideoPlayed(currentVideo);
    if (nativeSeekPending) {
      String logMessage = "... do native seek to " + savedPosition;
      nativeSeekPending = false;
      onNativeSeek(savedPosition);
    } else {
      playerController.updateSeekBar(currentVideo);
    }
  }

  /**
   * Updates the seek bar only while the controller is visible.
   */
  private void refreshControls() {
    if (isPlaying()) {
      playerController.updateSeekBar(currentVideo);
    }
  }

  /**
   * A NATIVE PlayerParam stores the duration on the param, and a URL without a PlayerParam gives
   * it to the controller. Other seek methods ignore it, and non-positive values such as 0 from a
   * player that does not yet know the length change nothing.
   */
  protected final void updateDuration(final long duration) {
    if (currentVideo != null) {
      if (currentVideo.getDefaultQualityUrl().hasPlayerParam()) {
        final PlayerParam pp = currentVideo.getDefaultQualityUrl().getPlayerParam();
        if (pp.getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
          if (duration > 0) {
            String logMessage = "updateNativeBackEndDuration() - " + duration;
            pp.setDuration(duration);
            refreshControls();
          }
        }
      } else {
        if (duration > 0) {
          playerController.setNativeDuration(duration);
          refreshControls();
        }
      }
    }
  }

  @Override public final void setVideos(Vector<Video> videos) { /* no-op */ }

  /**
   * Only marks playback as started so that shouldRetry returns true.
   */
  @Override public void playVideo(final Video video) {
    videoStarted = true;
  }

  @Override public final void onBackPressed() {
    playerController.disableControls();
  }

  /**
   * Cancels pending handler work and controller callbacks, and gives up audio focus when still
   * attached to an activity; release relies on this for teardown.
   */
  @Override
  public final void showQualitySelector() {
    handler.removeCallbacksAndMessages(null);
    playerController.clearCallbacks();
    String logMessage = "abandonAudioFocus() - " + this;
    if (getActivity() != null) {
      final AudioManager manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
      manager.abandonAudioFocus(this);
    }
  }

  /**
   * true shows the controls and schedules a hide in 6000 ms; false hides them and cancels any
   * pending hide.
   */
  @Override
  public final void setFullScreen(final boolean fullScreen) {
    setControlsVisible(fullScreen);
    handler.removeCallbacksAndMessages(null);
    if (fullScreen) {
      handler.postDelayed(hideControlsRunnable, 6000);
    }
  }

  /**
   * Uses the same seek dispatch as resumeVideo but never starts playback; a URL without a
   * PlayerParam falls back to onNativeSeek.
   */
  private void seekToPosition(final int position) {
    if (this.currentVideo != null) {
      final QualityUrl qu = this.currentVideo.getDefaultQualityUrl();
      if (qu.hasPlayerParam()) {
        if (qu.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.BACKEND) {
          sendSeek(currentVideo, position);
        } else if (qu.getPlayerParam().getSeekMethod() == PlayerParam.SeekMethod.NATIVE) {
          onNativeSeek(position);
        }
      } else {
        onNativeSeek(position);
      }
    }
  }

  /**
   * hideLoading is supplied by the subclass.
   */
  @Override public final void release() {
    videoStarted = false;
    hideLoading();
    showQualitySelector();
  }

  /**
   * Restarts the 6000 ms hide countdown, but only in auto-hide mode.
   */
  @Override public final void onPrepare() {
    if (controlsAutoHide) {
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(hideControlsRunnable, 6000);
    }
  }

  /**
   * statusCode is handed to the controller's seekBy, and the controller's resulting position is
   * then sent through seekToPosition's BACKEND or NATIVE dispatch.
   */
  @Override public final void setStatus(final int statusCode) {
    onPrepare();
    if (currentVideo != null) {
      String logMessage = "jump() - " + statusCode;
      playerController.seekBy(statusCode);
      seekToPosition(playerController.getPosition(currentVideo));
    }
  }

  protected void onAudioDuck(boolean duck) { /* no-op */ }

  /**
   * Animations run only when the controller's visibility actually changes, so repeated calls do
   * not replay them. When hiding, the action bar animates to INVISIBLE only if it is enabled and
   * visible; in every other case it is set to GONE.
   */
  protected void setControlsVisible(final boolean visible) {
    String logMessage = "setPlayerControlVisible() - " + visible;
    if (visible) {
      if (playerController.getVisibility() != View.VISIBLE) {
        playerController.startAnimation(
            AnimationUtils.loadAnimation(getActivity(), R.anim.transition_in_from_bottom));
        playerController.setVisibility(View.VISIBLE);
      }
      if (showActionBar) {
        actionBarView.setVisibility(View.VISIBLE);
      } else {
        actionBarView.setVisibility(View.GONE);
      }
    } else {
      if (playerController.getVisibility() == View.VISIBLE) {
        playerController.startAnimation(
            AnimationUtils.loadAnimation(getActivity(), R.anim.transition_out_from_top));
        playerController.setVisibility(View.INVISIBLE);
      }
      if (showActionBar && actionBarView.getVisibility() == View.VISIBLE) {
        actionBarView.startAnimation(
            AnimationUtils.loadAnimation(getActivity(), R.anim.transition_out_from_bottom));
        actionBarView.setVisibility(View.INVISIBLE);
      } else {
        actionBarView.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Only records the video; no error handling happens here.
   */
  @Override public final void onVideoError(final Video video) {
    this.currentVideo = video;
  }

  @Override public final boolean shouldRetry() {
    return videoStarted;
  }

  /**
   * Returns an empty string without a session; otherwise it returns a newline, the upper-cased
   * session id in brackets and the stream URL for img and sel.
   */
  protected final String getInfoText(final int img, final int sel) {
    String text = "";
    if (session != null) {
      text += "" + "\n";
      text += "[" + session.getSessionId().toUpperCase(Locale.getDefault()) + "] ";
      text += session.getStreamUrl(img, sel);
    }
    return text;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    String logMessage = "onDestroy() - " + this;
  }

  /**
   * Audio
   */
  private int audioFocusState = -1;

  /**
   * Requests permanent focus on the music stream and returns true only when it is granted.
   */
  protected final boolean requestAudioFocus() {
    final AudioManager manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    int result = manager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      String logMessage = "requestAudioFocus() - granted - " + this;
      return true;
    }
    return false;
  }

  /**
   * Transient gain and loss are ignored, a can-duck loss ducks the audio, and a may-duck gain
   * un-ducks it. A full gain un-ducks only when the previous recorded state was a can-duck loss.
   * Every change, including the ignored ones, becomes the new recorded state.
   */
  @Override
  public void onAudioFocusChange(int focusChange) {
    String logMessage = "onAudioFocusChange() - " + this;
    if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
      /* ignore these states */
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
      onAudioDuck(false);
    } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
      onAudioDuck(true);
    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
      if (audioFocusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
        onAudioDuck(false);
      }
    }
    audioFocusState = focusChange;
  }
}
