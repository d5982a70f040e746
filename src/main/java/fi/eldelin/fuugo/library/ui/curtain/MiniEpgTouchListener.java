/*
 * While a finger is down on the mini EPG, asks the parent not to intercept touch events, and lifts
 * that request on release, so an enclosing scrolling container leaves the gesture to this view.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.view.MotionEvent;
import android.view.View;

final class MiniEpgTouchListener implements View.OnTouchListener {

    final MiniEpgView epgView;

    MiniEpgTouchListener(MiniEpgView epgView) {
        this.epgView = epgView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
