/*
 * Click handler that flips an error text view between shown and gone, and puts the optional toggle
 * view in the opposite state; a null toggle view is skipped.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;
import android.widget.TextView;

final class ErrorDetailsToggleListener implements View.OnClickListener {
	final ErrorDialog dialog;
	final TextView textView;
	final View toggleView;

	ErrorDetailsToggleListener(ErrorDialog dialog, TextView textView,
			View toggleView) {
		this.dialog = dialog;
		this.textView = textView;
		this.toggleView = toggleView;
	}

	@Override
	public final void onClick(View v) {
		// isShown also needs every ancestor to be visible, so a click while a parent is hidden
		// makes the text visible.
		if (textView.isShown()) {
			textView.setVisibility(View.GONE);
			if (toggleView != null) {
				toggleView.setVisibility(View.VISIBLE);
			}
		} else {
			textView.setVisibility(View.VISIBLE);
			if (toggleView != null) {
				toggleView.setVisibility(View.GONE);
			}
		}
	}
}
