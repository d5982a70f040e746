package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsPreferenceActionClickListener2 implements Preference.OnPreferenceClickListener {
	
	final SettingsActivity settingsActivity;
	
	SettingsPreferenceActionClickListener2(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {
		settingsActivity.launchShop();
		// Returning true marks the click as handled once the shop is launched.
		return true;
	}
}
