/*
 * Dialog button listener that dismisses the dialog it is attached to, whichever button was
 * pressed. The stored settings activity is not used.
 */
package fi.eldelin.fuugo.library;

import android.content.DialogInterface;

/**
 * Click listener that dismisses the dialog.
 */
final class SettingsDialogCancelListener implements DialogInterface.OnClickListener {

	final SettingsActivity settingsActivity;

	SettingsDialogCancelListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
