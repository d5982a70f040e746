/*
 * Closes the simple dialog on click, then calls its listener's onShow if a listener is set.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;

final class SimpleDialogPositiveListener implements View.OnClickListener {
	final SimpleDialog dialog;

	SimpleDialogPositiveListener(SimpleDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.getDialog().dismiss();
		if (dialog.listener != null) {
			dialog.listener.onShow();
		}
	}
}
