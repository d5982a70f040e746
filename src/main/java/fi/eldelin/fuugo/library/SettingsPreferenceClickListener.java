/*
 * On click, reloads the active homescreen from its stored URL and id, with the flag set to false.
 * It returns false, so the click is reported as not handled.
 */
package fi.eldelin.fuugo.library;

import android.preference.Preference;

import fi.eldelin.fuugo.library.utils.PreferenceUtils;

final class SettingsPreferenceClickListener implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceClickListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		final String url = PreferenceUtils.getActiveHomescreenUrl(settingsActivity);
		final String id = PreferenceUtils.getActiveHomescreenId(settingsActivity);
		settingsActivity.loadHomescreen(url, id, false);

		return false;
	}
}
