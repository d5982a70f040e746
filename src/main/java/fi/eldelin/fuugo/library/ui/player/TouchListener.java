/*
 * Routes every touch on its view to the control's gesture detector. The detector's result alone
 * decides whether the event is consumed.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements android.view.View.OnTouchListener {
    final PlayerControl control;

    TouchListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return control.gestureDetector.onTouchEvent(motionEvent);
    }
}
