/*
 * Runs on the settings activity's handler when a homescreen fails to load. It closes any open
 * progress dialog and nulls the field so later checks find none, then shows the error.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.utils.Error;

/**
 * Internal runnable used by the error handler.
 */
final class HomeScreenErrorRunnable implements Runnable {
	
	final Error error;
	final SettingsHomeScreenListener listener;
	
	HomeScreenErrorRunnable(final SettingsHomeScreenListener listener, final Error error) {
		super();
		this.listener = listener;
		this.error = error;
	}

	@Override
	public final void run() {
		if (listener.settingsActivity.progressDialog != null) {
			listener.settingsActivity.progressDialog.dismiss();
			this.listener.settingsActivity.progressDialog = null;
		}
		
		listener.settingsActivity.showError(error);
	}
}
