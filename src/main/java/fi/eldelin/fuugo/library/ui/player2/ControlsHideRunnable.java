package fi.eldelin.fuugo.library.ui.player2;

final class ControlsHideRunnable implements Runnable {

  final BasePlayerFragment2 fragment;

  ControlsHideRunnable(BasePlayerFragment2 basePlayerFragment2) {
    this.fragment = basePlayerFragment2;
  }

  @Override
  public final void run() {
    // Hide the controls unless the user is still interacting with them; otherwise check later.
    if (!fragment.playerController.isTrackingTouch()) {
      fragment.setControlsVisible(false);
    } else {
      // Checks again every 6 s for as long as touch tracking lasts.
      fragment.handler.postDelayed(this, 6000L);
    }
  }
}
