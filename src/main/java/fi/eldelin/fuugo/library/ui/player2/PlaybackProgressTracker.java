package fi.eldelin.fuugo.library.ui.player2;

import fi.eldelin.fuugo.library.utils.csm.CsmTracker;

final class PlaybackProgressTracker implements Runnable {

  final NativePlayerFragment2 fragment;
  private int lastPosition;

  PlaybackProgressTracker(NativePlayerFragment2 nativePlayerFragment2) {
    this.fragment = nativePlayerFragment2;
    // -1 never matches a real position, so the first nonzero reading is reported.
    this.lastPosition = -1;
  }

  @Override
  public final void run() {
    int position = fragment.videoView.getCurrentPosition();
    // Position 0 is never reported. For example, readings 0, 5000, 5000, 9000 report twice: at
    // 5000 and at 9000.
    if (fragment.currentVideo != null && lastPosition != position && position != 0) {
      // Report only when the position has changed.
      String url = fragment.currentVideo.getDefaultQualityUrl().url;
      CsmTracker.get().addPlayEvent(url);
    }
    lastPosition = position;

    // Reschedule.
    // Reposts itself every interval (5 s) unconditionally; only removing it from handler2 stops it.
    fragment.handler2.postDelayed(this, CsmTracker.getDefaultIntervalMs());
  }
}
