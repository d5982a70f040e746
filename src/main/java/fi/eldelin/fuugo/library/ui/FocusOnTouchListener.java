package fi.eldelin.fuugo.library.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Gives the view focus when it is touched, so that a touched web view takes key input. The event
 * is not consumed.
 */
final class FocusOnTouchListener implements View.OnTouchListener {

	final View view;

	FocusOnTouchListener(View view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
			view.requestFocus();
		}
		return false;
	}
}
