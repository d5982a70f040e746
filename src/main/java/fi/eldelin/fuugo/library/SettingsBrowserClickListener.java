/*
 * On click, opens the homescreen file path through a browser chooser. It returns false, so the
 * click is reported as not handled.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

final class SettingsBrowserClickListener implements Preference.OnPreferenceClickListener {

	final SettingsActivity settingsActivity;

	SettingsBrowserClickListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final boolean onPreferenceClick(final Preference preference) {

		// The path string is parsed as a URI unchanged, so it must already be in URI form.
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(settingsActivity.getHomescreenFilePath()));
		settingsActivity.startActivity(Intent.createChooser(intent, "Choose browser"));

		return false;
	}
}
