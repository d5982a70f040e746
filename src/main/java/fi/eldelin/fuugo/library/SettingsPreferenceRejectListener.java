package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsPreferenceRejectListener implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceRejectListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final String nValue = (String)newValue;
		settingsActivity.onAddHomescreenUrlDevel(nValue);
		
		// Returning false keeps the stored value unchanged; onAddHomescreenUrlDevel handles the chosen
		// value instead.
		return false;
	}
}
