package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsPreferenceActionClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceActionClickListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		settingsActivity.openUserManagement();
		// Returning true marks the click as handled once user management is opened.
		return true;
	}
}
