package fi.eldelin.fuugo.library;

import android.preference.Preference;

/**
 * Hands every click on its preference to the parent activity through showBuildInfo.
 */
final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    
    /** Parent SettingsActivity */
    final SettingsActivity activity;
        
    /** Constructor */
    SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }
                    
        /**
         * Called when the preference is clicked.
         */
        @Override
        public final boolean onPreferenceClick(Preference preference) {
    		activity.showBuildInfo();
            // True reports the click as handled.
            return true;
        }   

}// class
