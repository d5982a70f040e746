/*
 * Plays a list of videos in the YouTube Android player, using each Video's name as the YouTube id.
 * The player arrives asynchronously in onInitializationSuccess. Playback starts either there, when
 * a current video already exists, or in resumePlayback, which needs both onStart (started) and
 * onVideoChanged (videoReady), in either order. Start positions are kept per video in the
 * activity's private preferences, under a key ending in the video name. onPrevious, onNext and
 * onPlaylistEnded keep currentVideo in step with the player's playlist position.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.videofrontend.Session;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Vector;

public class YouTubePlayerFragment extends com.google.android.youtube.player.YouTubePlayerSupportFragment
    implements com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener, com.google.android.youtube.player.YouTubePlayer.OnInitializedListener,
    com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener, com.google.android.youtube.player.YouTubePlayer.PlaylistEventListener, PlayerFragment2 {

  // Member variables =============================================================================|

  private com.google.android.youtube.player.YouTubePlayer youTubePlayer = null;
  /**
   * Set in onAttach from the host activity, and used to report fullscreen requests and the
   * selected video.
   */
  private PlayerFragmentCallback2 callback;
  /**
   * onVideoChanged, onVideoError, onPrevious and onNext change it. onPrevious, onNext,
   * onPlaylistEnded and resumePlayback call getId or getName on it directly, so they expect it to
   * be set.
   */
  private Video currentVideo = null;
  /**
   * setVideos and loadSession replace it wholesale, and its order is the playlist order handed to
   * the player.
   */
  private Vector<Video> videos = new Vector<>();
  /**
   * Parallel to videos: entry i is videos.get(i).getName(), rebuilt by collectVideoIds, so an
   * index from getVideoIndex fits both lists while they are in step.
   */
  private Vector<String> videoIds = new Vector<>();
  /**
   * Set by setVideos. Cleared once the id list has been handed to the player, in loadCurrentVideo
   * or in onPlaylistEnded().
   */
  private boolean moreVideosPending = false;
  /**
   * Comes from saved state or the last pause. At 0, resumePlayback loads the current video;
   * otherwise it only calls play().
   */
  private int restoredPosition = 0;
  /**
   * Gates the progress save in onStop.
   */
  private boolean progressSaveable = false;
  /**
   * True from onStart until onStop, and onVideoChanged resumes playback only while it is set.
   */
  private boolean started = false;
  /**
   * Set by onVideoChanged and cleared in onStop, and onStart resumes playback only when it is set.
   */
  private boolean videoReady = false;

  // Construction =================================================================================|

  public static YouTubePlayerFragment newInstance() {
    return new YouTubePlayerFragment();
  }

  // FRAGMENT lifecycle ===========================================================================|

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String message = "onCreate() - " + this;

    // Initialize the player with the developer key.
    initialize("YOUR_YOUTUBE_API_KEY", this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host activity must implement PlayerFragmentCallback2. Otherwise the cast failure is
    // rethrown with a message naming the activity.
    try {
      callback = (PlayerFragmentCallback2) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement PlayerFragmentCallback2");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle Bundle) {
    super.onSaveInstanceState(Bundle);

    // Stays 0 if the player never initialized, and a restored 0 makes resumePlayback load the list
    // rather than call play().
    int position = 0;
    if (youTubePlayer != null) {
      position = youTubePlayer.getCurrentTimeMillis();
    }
    String message = "... position: " + position;
    // onActivityCreated reads this same key back into restoredPosition.
    Bundle.putInt("current-position", position);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (savedInstanceState != null) {
      int position = savedInstanceState.getInt("current-position");
      String message = "... restored position: " + position;

      restoredPosition = position;
    }

    if (this != null) {
      // The fragment's view must already exist here. It is stretched to MATCH_PARENT in both
      // directions, and a new layout pass is requested.
      View view = this.getView();
      LinearLayout.LayoutParams layoutParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.MATCH_PARENT);
      view.setLayoutParams(layoutParams);
      view.requestLayout();
    }
  }

  // YOUTUBE-player callbacks =====================================================================|

  @Override
  public final void onInitializationSuccess(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubePlayer youTubePlayer, boolean wasRestored) {
    // Until this runs, youTubePlayer is null, and the null-guarded methods do nothing.
    this.youTubePlayer = youTubePlayer;

    this.youTubePlayer.getDurationMillis();

    this.youTubePlayer.setPlaylistEventListener((com.google.android.youtube.player.YouTubePlayer.PlaylistEventListener) this);
    // The PlayerConfig parcelable must be in the activity intent's extras, since isLowLatency is
    // called on it directly.
    boolean lowlatency =
        ((PlayerConfig) this.getActivity().getIntent().getExtras()
            .getParcelable("fi.eldelin.fuugo.library.extras.id.player.config")).isLowLatency();
    this.youTubePlayer.setShowFullscreenButton(lowlatency);

    // With lowlatency true, the fullscreen button shows, the player stays windowed and fullscreen
    // toggles are listened for. With false, the button is hidden and the player is forced
    // fullscreen with no listener.
    this.youTubePlayer.setFullscreen(!lowlatency);
    if (lowlatency) {
      this.youTubePlayer.setOnFullscreenListener((com.google.android.youtube.player.YouTubePlayer.OnFullscreenListener) this);
    }

    this.youTubePlayer.setPlaybackEventListener((com.google.android.youtube.player.YouTubePlayer.PlaybackEventListener) this);

    // When the player restored its own state, nothing is loaded here. Without a current video,
    // loading waits for resumePlayback.
    if (!wasRestored && currentVideo != null) {
      loadCurrentVideo();
    }
  }

  @Override
  public final void onInitializationFailure(com.google.android.youtube.player.YouTubePlayer.Provider provider, com.google.android.youtube.player.YouTubeInitializationResult error) {
    String message = "onInitializationFailure() - " + error;

    // Recoverable errors get the library's error dialog with request code 1. Others show a long
    // toast built from the error_player string.
    if (error.isUserRecoverableError()) {
      error.getErrorDialog(this.getActivity(), 1).show();
    } else {
      String errorMessage = String.format(getString(R.string.error_player), error.toString());
      Toast.makeText(this.getActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }
  }

  // YOUTUBE fullscreen callback ==================================================================|

  @Override
  public final void onFullscreen(boolean isFullscreen) {
    String message = "onFullscreen() - " + isFullscreen;

    // Both fullscreen directions are forwarded the same way, and isFullscreen is not passed on.
    callback.onFullScreenRequested();
  }

  // YOUTUBE onBuffering callback =================================================================|

  @Override
  public final void onBuffering(boolean isBuffering) {
    String message = "onBuffering() - " + isBuffering;
  }

  @Override
  public final void onPrevious() {
    // Select the previous Video from the List.
    int index = getVideoIndex(currentVideo.getId()) - 1;
    // At the first entry, index becomes -1. For a video missing from the list, -1 becomes -2. In
    // both cases currentVideo stays.
    if (index >= 0 && index < videos.size()) {
      currentVideo = videos.get(index);
    }
  }

  @Override
  public final void onNext() {
    // Select the next Video from the List.
    int index = getVideoIndex(currentVideo.getId());
    // With three videos and the current one at index 2, index + 1 is 3, so currentVideo stays. An
    // unknown video gives -1 and is also left alone.
    if (index >= 0 && index + 1 < videos.size()) {
      currentVideo = videos.get(index + 1);
    }
  }

  @Override
  public final void onPlaylistEnded() {
    // The flag is cleared before reloading, so this runs at most once per setVideos unless
    // loadCurrentVideo has already cleared it.
    if (moreVideosPending) {
      moreVideosPending = false;

      int current = getVideoIndex(currentVideo.getId());
      // With the current video at 1 of 4 ids, the list loads from index 2 at position 0. An
      // unknown or last current video loads nothing.
      int index = current < 0 ? -1 : current + 1;
      String message = "reloadVideosIfNeeded() - load more videos - index: " + index;
      if (youTubePlayer != null) {
        if (index >= 0 && index < videoIds.size()) {
          youTubePlayer.loadVideos(videoIds, index, 0);
        }
      }
    }
  }

  // FRAGMENT lifecycle ===========================================================================|

  @Override
  public void onResume() {
    super.onResume();
    com.google.android.youtube.player.YouTubePlayer player = youTubePlayer;
  }

  @Override
  public void onPause() {
    super.onPause();

    if (youTubePlayer != null) {
      // A non-zero position here makes the next resumePlayback call play() instead of reloading,
      // unless onVideoChanged moves to a different video.
      restoredPosition = youTubePlayer.getCurrentTimeMillis();
      String message = "... paused at: " + restoredPosition;
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    // With both flags reset, playback after the next onStart resumes only once onVideoChanged sets
    // videoReady again.
    started = false;
    videoReady = false;

    if (progressSaveable) {
      // Save the current progress if there is something to save.
      if (currentVideo != null) {
        if (youTubePlayer != null) {
          // The key is the fixed prefix plus the video's name, the same key that loadCurrentVideo
          // and resumePlayback use.
          String preferenceKey =
              "fi.eldelin.fuugo.library.preference.key.video.progress/" + currentVideo.getName();
          savePreference(preferenceKey, youTubePlayer.getCurrentTimeMillis());
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Release resources.
    if (youTubePlayer != null) {
      youTubePlayer.release();
    }
  }

  // Implementation ===============================================================================|

  @Override
  public final Fragment asFragment() {
    return this;
  }

  @Override
  public final void pausePlayer() {
    if (youTubePlayer != null) {
      youTubePlayer.pause();
    }
  }

  @Override
  public final void resumePlayer() {
    if (youTubePlayer != null) {
      youTubePlayer.play();
    }
  }

  @Override
  public final void setVideos(Vector<Video> videos) {
    // Marks the new list as not yet handed to the player, so onPlaylistEnded can pass it on if
    // loadCurrentVideo has not.
    moreVideosPending = true;
    this.videos = videos;
    collectVideoIds();
  }

  @Override
  public final boolean isPlaying() {
    // Reports not playing regardless of the player's state.
    return false;
  }

  @Override
  public final void loadSession(Session session, Vector<Video> videos) {
    // Unlike setVideos, this leaves moreVideosPending unchanged and ignores the session argument.
    this.videos = videos;
    collectVideoIds();
  }

  @Override
  public final void showControls() {
  }

  @Override
  public final void hideControls() {
  }

  @Override
  public final void hideLoading() {
  }

  @Override
  public final void onVideoChanged(Video video) {
    // Paused at 42000 ms and switched to a different id, restoredPosition drops to 0, so
    // resumePlayback loads the list. The same id keeps 42000 and just calls play(), and a null
    // currentVideo keeps any restored value.
    if (currentVideo != null && currentVideo.getId() != video.getId()) {
      // A different video starts from its own stored progress, not the paused position.
      restoredPosition = 0;
    }
    currentVideo = video;
    // Either this or onStart can come second, and whichever finds the other's flag set calls
    // resumePlayback.
    videoReady = true;
    if (started) {
      resumePlayback();
    }
  }

  @Override
  public final void onVideoError(Video video) {
    // Only records the video, with nothing played or shown.
    currentVideo = video;
  }

  @Override
  public final void release() {
    // Pause the Video/audio.
    if (youTubePlayer != null) {
      youTubePlayer.pause();
    }
  }

  @Override
  public final void setFullScreen(boolean isFullScreenRequested) {
  }

  @Override
  public final void onPrepare() {
  }

  @Override
  public final void onBackPressed() {
  }

  @Override
  public final void setSeekEnabled(boolean isEnabled) {
  }

  @Override
  public final void showQualitySelector() {
  }

  @Override
  public final void playVideo(Video video) {
  }

  @Override
  public final void setStatus(int resId) {
  }

  @Override
  public void onStart() {
    super.onStart();
    started = true;
    if (videoReady) {
      resumePlayback();
    }
  }

  private void resumePlayback() {
    // Rebuilds the id list from videos first, so the index passed to loadVideos matches the
    // current list.
    collectVideoIds();

    // The stored progress is set to 0 before loading, so loadCurrentVideo reached from here reads
    // position 0.
    savePreference("fi.eldelin.fuugo.library.preference.key.video.progress/"
        + currentVideo.getName(), 0);

    if (youTubePlayer != null) {
      // A zero restoredPosition loads the whole list at the current video. Any other value
      // continues the player's existing video with play().
      if (restoredPosition == 0) {
        loadCurrentVideo();
      } else {
        String message = "... resuming from " + restoredPosition;
        youTubePlayer.play();
      }
    }
  }

  /**
   * Linear search by id that returns the first match's position, or -1 when the id is absent.
   */
  private int getVideoIndex(int videoId) {
    for (int i = 0; i < videos.size(); i++) {
      Video testVideo = videos.get(i);
      if (testVideo.getId() == videoId) {
        return i;
      }
    }

    String message = "getVideoIndex() - WARNING - unable to find Video: " + videoId;
    return -1;
  }

  private void loadCurrentVideo() {
    String message = "loadCurrentVideo() - videos: " + videoIds.size();
    for (String id : videoIds) {
      String idMessage = "... YouTube id: " + id;
    }

    String videoMessage = "... current video: " + currentVideo + ", YouTube id: "
        + currentVideo.getName();
    // index is -1 when currentVideo is not in videos, and it is passed to loadVideos unchanged.
    int index = getVideoIndex(currentVideo.getId());

    String preferenceKey =
        "fi.eldelin.fuugo.library.preference.key.video.progress/" + currentVideo.getName();
    // Reads this video's stored start position from the activity's private preferences, or 0 when
    // none is saved.
    int position =
        this.getActivity().getPreferences(Context.MODE_PRIVATE).getInt(preferenceKey, 0);
    youTubePlayer.loadVideos(videoIds, index, position);
    // The list has now been handed over, so onPlaylistEnded() will not send it again.
    moreVideosPending = false;

    // Notify listeners the current Video has changed.
    callback.onVideoSelected(currentVideo);
  }

  private void collectVideoIds() {
    videoIds.clear();
    for (Video video : videos) {
      // Each video adds its name as the YouTube id, in list order.
      videoIds.add(video.getName());
    }
  }

  private void savePreference(String preferenceKey, int position) {
    SharedPreferences.Editor editor =
        this.getActivity().getPreferences(Context.MODE_PRIVATE).edit();
    editor.putInt(preferenceKey, position);
    // commit writes the value synchronously before returning.
    editor.commit();
  }
}
