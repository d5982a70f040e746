/*
 * Once a second, copies the listener's progress into the seek bar. It does so only when the
 * listener reports live, the seek bar lacks focus and tracking is off.
 */
package fi.eldelin.fuugo.library.ui.player2;

final class ProgressUpdateRunnable implements Runnable {

  final PlayerController controller;

  ProgressUpdateRunnable(PlayerController playerController) {
    this.controller = playerController;
  }

  @Override
  public final void run() {
    if (controller.listener.isLive()) {
      // These checks keep the update from overwriting the seek bar while it has focus or tracking
      // is set.
      if (!controller.isSeekBarFocused()) {
        if (!controller.tracking) {
          int progress = controller.listener.getProgress();
          controller.seekBar.setProgress(progress);
        }
      }
    }

    // Always fire the message again.
    controller.handler.postDelayed(this, 1000);
  }
}
