/*
 * Shows the pressed shape on the wrapped view while a touch lasts and restores the idle shape on
 * release or cancel.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.MotionEvent;
import android.view.View;

import fi.eldelin.fuugo.library.R;

// touch listener
final class MediaItemTouchListener implements View.OnTouchListener {
	final View view;

	MediaItemTouchListener(final View view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP ||
				event.getAction() == MotionEvent.ACTION_CANCEL) {
			this.view.setBackgroundResource(R.drawable.shape_media_item_idle);
		}
		else {
			this.view.setBackgroundResource(R.drawable.shape_media_item_pressed);
		}
		// Returning false lets the view's own touch handling run as well, so clicks still fire.
		return false; // do not consume the event
	}
}
