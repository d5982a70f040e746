/*
 * Click handler that asks the control's listener to move to the next video through onNextVideo.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

final class SecondaryClickListener implements android.view.View.OnClickListener {
    final PlayerControl control;

    SecondaryClickListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final void onClick(View view) {
        control.listener.onNextVideo();
    }
}
