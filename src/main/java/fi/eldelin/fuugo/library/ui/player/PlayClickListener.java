/*
 * Click handler that calls the control listener's onClose and then flips the control's paused
 * state.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

final class PlayClickListener implements android.view.View.OnClickListener {
    final PlayerControl control;

    PlayClickListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final void onClick(View view) {
        control.listener.onClose();
        // XOR with true negates the flag: true becomes false and false becomes true.
        PlayerControl.setPaused(control, control.paused ^ true);
    }
}
