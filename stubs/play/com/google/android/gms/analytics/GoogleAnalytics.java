/*
 * Stand-in for Google Play services' analytics (com.google.android.gms.analytics), which sends
 * hits to Google's servers through Play services. No hit leaves the device here: the activities
 * reported are only kept, last one first out.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance = null;

	private String currentScreen = null;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public void reportActivityStart(Activity activity) {
		currentScreen = activity.getClass().getName();
	}

	public void reportActivityStop(Activity activity) {
		if (activity.getClass().getName().equals(currentScreen)) {
			currentScreen = null;
		}
	}
}
