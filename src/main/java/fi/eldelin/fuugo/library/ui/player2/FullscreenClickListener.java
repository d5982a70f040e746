/*
 * Turns a click on its view into onViewModeToggled on the controller's listener. With
 * BasePlayerControllerListener, that asks the fragment's callback for full screen.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.view.View;

final class FullscreenClickListener implements View.OnClickListener {

  final PlayerController controller;

  FullscreenClickListener(PlayerController playerController) {
    this.controller = playerController;
  }

  @Override
  public final void onClick(View v) {
    controller.listener.onViewModeToggled();
  }
}
