/*
 * Swaps the wrapped view's background between a focused and an idle shape as focus arrives and
 * leaves.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;

import fi.eldelin.fuugo.library.R;

// focus change listener
final class FocusBackgroundListener implements View.OnFocusChangeListener {
	/**
	 * View whose background changes, which need not be the view that reports the focus change.
	 */
	final View view;

	FocusBackgroundListener(final View view) {
		this.view = view;
	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		if (hasFocus) {
			this.view.setBackgroundResource(R.drawable.shape_media_item_focused);
		}
		else {
			this.view.setBackgroundResource(R.drawable.shape_media_item_idle);
		}
	}
}
