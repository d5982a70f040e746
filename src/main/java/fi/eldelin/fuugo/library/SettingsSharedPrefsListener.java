/*
 * Watches shared preference changes for the settings screen. The two display keys clear the cached
 * Face metrics and reapply the display settings. The bitmap_quality key clears the disk caches,
 * and any other key is ignored.
 */
package fi.eldelin.fuugo.library;

import android.content.SharedPreferences;

import fi.eldelin.fuugo.library.ui.face.Face;

final class SettingsSharedPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	final SettingsActivity settingsActivity;
	
	SettingsSharedPrefsListener(final SettingsActivity settingsActivity) {
		super();
		this.settingsActivity = settingsActivity;
	}

	@Override
	public final void onSharedPreferenceChanged(
			final SharedPreferences sp,
			final String key) {
		
		/*** Preference changed. ***/
		if (key.equals("live_selector_presentation") || key.equals("player_display_mode")) {
			Face.getInstance().clearMetrics();
			
			settingsActivity.applyDisplaySettings();
		} else if (key.equals("bitmap_quality")) {
			settingsActivity.getBaseApplication().clearDiskCaches();
		}
	}
}
