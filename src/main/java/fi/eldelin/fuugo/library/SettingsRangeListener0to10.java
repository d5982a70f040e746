/*
 * Accepts a new preference value only when SettingsActivity.validateRange approves it with the
 * bounds 0 and 10. A false result makes the preference reject the change.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsRangeListener0to10 implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsRangeListener0to10(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		return SettingsActivity.validateRange(settingsActivity, newValue, 0, 10);
	}
}
