/*
 * Flips the controller's paused flag through setPaused on each click. It then passes the new value
 * to the listener's onPlayPauseRequested, which BasePlayerControllerListener receives as its
 * isPlaying argument.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {

  final PlayerController controller;

  PlayToggleClickListener(PlayerController playerController) {
    this.controller = playerController;
  }

  @Override
  public final void onClick(View v) {
    PlayerController.setPaused(controller, !controller.paused);
    // The listener receives controller.paused as read after setPaused.
    controller.listener.onPlayPauseRequested(controller.paused);
  }
}
