package fi.eldelin.fuugo.library.ui.player2;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {

  final PlayerController controller;

  PlayToggleClickListener(PlayerController playerController) {
    this.controller = playerController;
  }

  @Override
  public final void onClick(View v) {
    controller.setPlaying(!controller.playing);
    // The listener receives controller.playing as read after setPlaying.
    controller.listener.onPlayPauseRequested(controller.playing);
  }
}
