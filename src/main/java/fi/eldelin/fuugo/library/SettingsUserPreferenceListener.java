/*
 * Callback for a CsmClient user request. Once the user is created, it refreshes the logout summary
 * of the stored preference. Errors are ignored and leave the summary unchanged.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.utils.csm.CsmClient;
import android.preference.Preference;
import fi.eldelin.fuugo.library.utils.csm.CsmClient.UserListener;
import fi.eldelin.fuugo.utils.Error;

/**
 * Back-end user preference listener to use when the system has the user
 * definition available.
 */
final class SettingsUserPreferenceListener implements CsmClient.UserListener {
	
	final SettingsActivity settingsActivity;
	final Preference preference;
	
	SettingsUserPreferenceListener(
			final SettingsActivity settingsActivity, final Preference preference) {
		
		super();
		
		this.settingsActivity = settingsActivity;
		this.preference = preference;
	}

	@Override
	public final void onUserCreated() {
		settingsActivity.updateLogoutSummary(preference);
	}

	@Override
	public final void onUserError(final Error error) {
		// none
	}
}
