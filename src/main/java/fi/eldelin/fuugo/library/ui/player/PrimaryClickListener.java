/*
 * Click handler that forwards a press to the control listener's onPlayPause, with no state change
 * of its own.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

final class PrimaryClickListener implements android.view.View.OnClickListener {
    final PlayerControl control;

    PrimaryClickListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final void onClick(View view) {
        control.listener.onPlayPause();
    }
}
