/*
 * Loads typefaces from the app's assets and keeps each in a static cache keyed by filename, so a
 * font is created once per process and then shared.
 */
package fi.eldelin.fuugo.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.security.InvalidParameterException;
import java.util.Hashtable;

public class FontLoader {
	
	private static boolean initialized;
	private static Hashtable<String,Typeface> typefaceCache = new Hashtable<String,Typeface>();
	
	public static boolean isInitialized() {
		return initialized;
	}

	public static Typeface loadTypeface(Context context, String filename) {
		Typeface toReturn = null;
		// A cached entry is returned without using the context.
		if (typefaceCache.containsKey(filename)) {
			toReturn = typefaceCache.get(filename);
		} else {
			toReturn = Typeface.createFromAsset(context.getAssets(), filename);
			if (toReturn != null) {
				typefaceCache.put(filename, toReturn);
			} else {
				// A null result is thrown as an error instead of being cached.
				throw new InvalidParameterException("Typeface not found or can't be created: " + filename);
			}
		}
		return toReturn;
	}
	
	private FontLoader() {
	}
}
