package fi.eldelin.fuugo.library.ui.player2;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.VideoPlayerView.PreparationListener;
import fi.eldelin.fuugo.library.utils.csm.CsmTracker;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

/**
 * Handles a prepared or timed-out native load for NativePlayerFragment2.
 */
final class NativePreparationListener implements PreparationListener {

  final NativePlayerFragment2 fragment;
  final PlayerEventListener listener;

  NativePreparationListener(NativePlayerFragment2 nativePlayerFragment2,
      PlayerEventListener listener) {
    this.fragment = nativePlayerFragment2;
    this.listener = listener;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    // The loading-screen task is cancelled whether or not the fragment has stopped.
    fragment.playerReady = false;

    // From API 17 on, the first rendered frame is reported through the info listener instead.
    if (!NativePlayerFragment2.playSelectedVideoIfChanged(fragment)) {
      // Below API 17 this is the only place playback start is reported; NativeInfoListener covers
      // newer versions.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
        fragment.loadingScreen.setVisibility(View.GONE);
        if (listener != null) {
          listener.onPlaybackStarted();
        }
        fragment.onPlayerReady();
      }
    }

    // Playback start and the duration update run even when the fragment has stopped.
    fragment.videoView.start();
    fragment.updateDuration(fragment.videoView.getDuration());

    if (fragment.csmHelper != null) {
      // Restart the periodic progress reporting.
      fragment.handler2.removeCallbacks(fragment.csmHelper);
      // Removing before posting keeps a single report chain; each prepare would otherwise add
      // another. The delay is the same as PlaybackProgressTracker's own repost.
      fragment.handler2.postDelayed(fragment.csmHelper, CsmTracker.getDefaultIntervalMs());
    }
  }

  @Override
  public final void onReady() {
    fragment.playerReady = false;

    // If a different video was selected meanwhile, that one is tried instead (a reference
    // comparison). Otherwise loading ends showing the timeout text.
    if (fragment.selectedVideo != null && fragment.selectedVideo != fragment.currentVideo) {
      String message = "... try last selected Video: " + fragment.selectedVideo;
      fragment.play2(fragment.selectedVideo);
    } else {
      fragment.hideLoading();
      fragment.progressBar.setVisibility(View.INVISIBLE);
      fragment.statusText.setText(fragment.getString(R.string.timeout));
    }
  }
}
