/*
 * Dialog button listener that closes its dialog on any button press. The which index and the
 * settings activity field play no part.
 */
package fi.eldelin.fuugo.library;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog.
 */
final class SettingsDialogDismissListener implements DialogInterface.OnClickListener {

	final SettingsActivity settingsActivity;

	SettingsDialogDismissListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
