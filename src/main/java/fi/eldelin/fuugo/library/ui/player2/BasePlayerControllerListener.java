/*
 * Forwards player-controller events to a BasePlayerFragment2 and answers the controller's queries
 * from that fragment's state. Its only field is the fragment it was built with, and every callback
 * reads it or acts on it.
 */
package fi.eldelin.fuugo.library.ui.player2;

import fi.eldelin.fuugo.videofrontend.Video;

final class BasePlayerControllerListener implements PlayerControllerListener {

  final BasePlayerFragment2 fragment;

  BasePlayerControllerListener(BasePlayerFragment2 playerFragment2) {
    this.fragment = playerFragment2;
  }

  @Override
  public final void onSeekFinished() {
    // After a seek, playback restarts through play2 with the fragment's currentVideo, which is the
    // same value getCurrentVideo returns.
    fragment.play2(fragment.currentVideo);
  }

  @Override
  public final void onPlayPauseRequested(boolean isPlaying) {
    if (isPlaying) {
      // Passing null drops every pending callback and message on the fragment's handler, so a
      // queued hideControlsRunnable no longer fires.
      fragment.handler.removeCallbacksAndMessages(null);
    } else {
      // Hide the controls after a delay.
      fragment.handler.postDelayed(fragment.hideControlsRunnable, 6000L);
    }
    fragment.initLayout();
  }

  @Override
  public final void onViewModeToggled() {
    fragment.callback.onFullScreenRequested();
  }

  @Override
  public final boolean isLive() {
    return fragment.hasNativeSupport();
  }

  @Override
  public final int getProgress() {
    // The controller puts this value into its seek bar, and it comes from the fragment's
    // getExtraHeight().
    return fragment.getExtraHeight();
  }

  @Override
  public final Video getCurrentVideo() {
    return fragment.currentVideo;
  }
}
