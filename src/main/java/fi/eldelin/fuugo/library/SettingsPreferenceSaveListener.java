/*
 * Writes the chosen string through setActiveHomescreenUrl and refreshes the summaries so they show
 * it. It returns true, so the preference also keeps the value.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

import fi.eldelin.fuugo.library.utils.PreferenceUtils;

final class SettingsPreferenceSaveListener implements Preference.OnPreferenceChangeListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceSaveListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final String newHomeScreenId = (String)newValue;
		PreferenceUtils.setActiveHomescreenUrl(settingsActivity, newHomeScreenId);
		settingsActivity.updateSummaries();
		
		return true;
	}
}
