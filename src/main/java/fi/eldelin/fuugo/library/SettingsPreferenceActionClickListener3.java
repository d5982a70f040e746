package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsPreferenceActionClickListener3 implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceActionClickListener3(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		settingsActivity.logout();
		// Returning true marks the click as handled once the logout has run.
		return true;
	}
}
