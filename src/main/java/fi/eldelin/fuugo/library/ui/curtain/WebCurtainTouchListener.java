/*
 * While a finger is down on the curtain's web view, asks the parent not to intercept touch events,
 * and lifts that request on release, so an enclosing scrolling container leaves the gesture to the
 * page.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.view.MotionEvent;
import android.view.View;

final class WebCurtainTouchListener implements View.OnTouchListener {

    final WebCurtainView curtainView;

    WebCurtainTouchListener(WebCurtainView curtainView) {
        this.curtainView = curtainView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the web view still scrolls and clicks as
        // usual.
        return false;
    }
}
