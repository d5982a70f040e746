package fi.eldelin.fuugo.library;

import android.preference.Preference;

final class SettingsChangeListener implements Preference.OnPreferenceChangeListener {
    
    /** Parent SettingsActivity */
    final SettingsActivity activity;

   /** Constructor */
    SettingsChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }
        
        /*
         * Called when the value of a setting changes. The appropriate action is taken.
         * @see android.preference.Preference.OnPreferenceChangeListener#onPreferenceChange(android.preference.Preference, java.lang.Object)
         */
        @Override
        public final boolean onPreferenceChange(Preference preference, Object newValue) {
            // The cast expects the preference to deliver a String; any other value type throws
            // ClassCastException here.
            final String newValueStr = (String) newValue;
            activity.onAddHomescreenId(newValueStr);
            // Returning false keeps the preference from storing newValue itself; the value only
            // goes to the activity above.
            return false;
        }   

}// class
