/*
 * Checks the new value against the bounds 1 and 10 through validateRange. Only an accepted value
 * clears the cached Face metrics and reapplies the display settings. The same result decides
 * whether the preference keeps the value.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

import fi.eldelin.fuugo.library.ui.face.Face;

final class SettingsRangeListener1to10 implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsRangeListener1to10(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final boolean retValue = SettingsActivity.validateRange(settingsActivity, newValue, 1, 10);
		
		if (retValue) {
			Face.getInstance().clearMetrics();
			settingsActivity.applyDisplaySettings();
		}
		
		return retValue;
	}
}
