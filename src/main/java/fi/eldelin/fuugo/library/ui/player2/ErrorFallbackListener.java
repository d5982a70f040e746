/*
 * Serves as the video view's error listener once NativeErrorFallbackRunnable has run, and each
 * later player error only clears playerReady.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.media.MediaPlayer;

final class ErrorFallbackListener implements MediaPlayer.OnErrorListener {

  final NativeErrorFallbackRunnable parent;

  ErrorFallbackListener(NativeErrorFallbackRunnable nativeErrorFallbackRunnable) {
    this.parent = nativeErrorFallbackRunnable;
  }

  @Override
  public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    parent.fragment.playerReady = false;
    // Returning true marks the error as handled, so MediaPlayer does not go on to call its
    // completion listener.
    return true;
  }
}
