/*
 * When run, starts the fragment's selectedVideo through startPlayback4 with false as the second
 * argument, then sets playerReady to true.
 */
package fi.eldelin.fuugo.library.ui.player2;

final class NativeSetupRunnable implements Runnable {

  final NativePlayerFragment2 fragment;

  NativeSetupRunnable(NativePlayerFragment2 nativePlayerFragment2) {
    this.fragment = nativePlayerFragment2;
  }

  @Override
  public final void run() {
    fragment.startPlayback4(fragment.selectedVideo, false);
    fragment.playerReady = true;
  }
}
