/*
 * When the homescreen choice changes, the settings activity resolves the selected value to an
 * actual path and loads it with the flag set to true. Returning true lets the preference store the
 * new value.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

import fi.eldelin.fuugo.library.utils.PreferenceUtils;

/**
 * Preference changed listener.
 */
final class SettingsPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceChangeListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		PreferenceUtils.getActiveHomescreenUrl(settingsActivity);

		final String selectedValue = (String)newValue;
		final String actualPath = settingsActivity.resolveHomescreenUrl(selectedValue);
		settingsActivity.loadHomescreen(actualPath, selectedValue, true);
		
		return true;
	}
}
