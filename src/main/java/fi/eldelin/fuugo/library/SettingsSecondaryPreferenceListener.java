/*
 * Passes each entered string to onAddHomescreenIdDevel on the settings activity. Because of the
 * cast, a value that is not a String throws ClassCastException before that call.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsSecondaryPreferenceListener implements Preference.OnPreferenceChangeListener {

	final SettingsActivity settingsActivity;
	
	SettingsSecondaryPreferenceListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final String nValue = (String) newValue;
		settingsActivity.onAddHomescreenIdDevel(nValue);
		
		// Returning false leaves the preference unchanged; the value only drives
		// onAddHomescreenIdDevel.
		return false;
	}
}
