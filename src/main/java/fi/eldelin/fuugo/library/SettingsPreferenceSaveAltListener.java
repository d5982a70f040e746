/*
 * Stores a newly chosen homescreen id as the active one and refreshes the summaries so the screen
 * shows it. It returns true, so the preference also keeps the value.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

import fi.eldelin.fuugo.library.utils.PreferenceUtils;

final class SettingsPreferenceSaveAltListener implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceSaveAltListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final String newHomeScreenId = (String)newValue;
		PreferenceUtils.setActiveHomescreenId(settingsActivity, newHomeScreenId);
		settingsActivity.updateSummaries();
		
		return true;
	}
}
