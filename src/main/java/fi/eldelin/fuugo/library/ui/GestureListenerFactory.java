/*
 * Wraps a GestureListener in a SimpleOnGestureListener adapter so that a GestureDetector can drive
 * it.
 */
package fi.eldelin.fuugo.library.ui;

import android.view.GestureDetector;

public class GestureListenerFactory {

	public static GestureDetector.SimpleOnGestureListener create(GestureListener callback) {
		return new GestureCallbackAdapter(callback);
	}

	private GestureListenerFactory() {
	}

	/**
	 * The callbacks carry no event data, only the kind of gesture.
	 */
	public interface GestureListener {

		void onDown();

		void onSingleTap();

		void onDoubleTap();

		void onLongPress();

		void onFling();

		void onScroll();
	}
}
