/*
 * Accepts a new preference value only when SettingsActivity.validateRange approves it with the
 * bounds 2 and 7. A false result makes the preference reject the change.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsRangeListener2to7 implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsRangeListener2to7(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		return SettingsActivity.validateRange(settingsActivity, newValue, 2, 7);
	}
}
