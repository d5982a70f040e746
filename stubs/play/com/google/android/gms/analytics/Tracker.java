/*
 * Stand-in for Google Play services' analytics tracker (see GoogleAnalytics): hits are kept in
 * memory, not sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Map;

public class Tracker {

	private final ArrayList<Map<String, String>> hits = new ArrayList<Map<String, String>>();

	public void send(Map<String, String> hit) {
		hits.add(hit);
	}
}
