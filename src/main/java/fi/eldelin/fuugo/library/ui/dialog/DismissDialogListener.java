/*
 * Closes the info dialog's underlying dialog whenever the view it is attached to is clicked.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final MediaItemInfoDialog dialog;

	DismissDialogListener(MediaItemInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.getDialog().dismiss();
	}
}
