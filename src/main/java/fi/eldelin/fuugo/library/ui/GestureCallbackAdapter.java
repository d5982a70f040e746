package fi.eldelin.fuugo.library.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes a GestureDetector's gestures on to a GestureListener, without the event details.
 * Taps, flings and scrolls are reported as handled.
 */
final class GestureCallbackAdapter extends GestureDetector.SimpleOnGestureListener {

	final GestureListenerFactory.GestureListener callback;

	GestureCallbackAdapter(GestureListenerFactory.GestureListener callback) {
		this.callback = callback;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		callback.onDown();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		callback.onSingleTap();
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		callback.onDoubleTap();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		callback.onLongPress();
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		callback.onFling();
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		callback.onScroll();
		return true;
	}
}
