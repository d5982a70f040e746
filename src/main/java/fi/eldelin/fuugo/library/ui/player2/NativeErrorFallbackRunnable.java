/*
 * When run, swaps the video view's error listener for an ErrorFallbackListener, marks the player
 * not ready and shows the stored text as a message.
 */
package fi.eldelin.fuugo.library.ui.player2;

final class NativeErrorFallbackRunnable implements Runnable {

  final NativePlayerFragment2 fragment;
  final String text;

  NativeErrorFallbackRunnable(NativePlayerFragment2 nativePlayerFragment2, String text) {
    this.fragment = nativePlayerFragment2;
    this.text = text;
  }

  @Override
  public final void run() {
    // From here on, later player errors only clear playerReady and no longer reach any earlier
    // error listener's handling.
    fragment.videoView.setOnErrorListener(new ErrorFallbackListener(this));
    fragment.playerReady = false;
    fragment.showMessage(this.text);
  }
}
