/*
 * Runs on the settings activity's handler after all homescreens have loaded. It closes the
 * progress dialog and may store the chosen URL. It hands the new homescreen to the application and
 * refreshes the settings lists and summaries. Last, it shows a popup with either the load errors
 * or a success message.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.ErrorTranslator;
import fi.eldelin.fuugo.library.utils.PreferenceUtils;
import fi.eldelin.fuugo.utils.Error;

final class HomeScreenLoadedRunnable implements Runnable {
	
	final SettingsHomeScreenListener listener;
	
	HomeScreenLoadedRunnable(final SettingsHomeScreenListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (listener.settingsActivity.progressDialog != null) {
			listener.settingsActivity.progressDialog.dismiss();
			this.listener.settingsActivity.progressDialog = null;
		}

		// Only a listener created with reload set writes selectedValue as the active homescreen
		// URL.
		if (listener.reload) {
			PreferenceUtils.setActiveHomescreenUrl(listener.settingsActivity, listener.selectedValue);
		}

		// Front ends are stopped and the content source is refreshed before the new homescreen is
		// set on the application.
		listener.settingsActivity.getBaseApplication().stopFrontEnds();
		listener.settingsActivity.getBaseApplication().refreshContentSource();
		listener.settingsActivity.getBaseApplication().setHomeScreen(listener.homeScreen);
		PreferenceUtils.addHomescreenId(listener.settingsActivity, listener.homeScreenName);
		listener.settingsActivity.populateHomescreenIds();
		listener.settingsActivity.populateDevelHomescreenIds();
		listener.settingsActivity.populateHomescreenUrls();
		listener.settingsActivity.updateSummaries();
		listener.settingsActivity.applyDisplaySettings();

		// Show the result popup.
		final String message;

		if (listener.homeScreen.hasErrors()) {
			String _message = "Homescreen loaded with following errors:\n\n";

			for (final Error e1 : listener.homeScreen.getErrors()) {
				_message += ErrorTranslator.translate(listener.settingsActivity, e1);

				// Errors are joined with newlines, and none follows the last one, so errors A, B,
				// C give the text "A\nB\nC".
				if (e1 != listener.homeScreen.getErrors().lastElement()) {
					_message += "\n";
				}
			}

			message = _message;
		} else {
			message = String.format(listener.settingsActivity.getResources().getString(R.string.message_success), listener.homeScreenName);
		}

		listener.settingsActivity.showMessageDialog(message);
	}
}
