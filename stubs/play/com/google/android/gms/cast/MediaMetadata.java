/*
 * Stand-in for Google Cast's media metadata (com.google.android.gms.cast).
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.HashMap;

public class MediaMetadata {

	public static final int MEDIA_TYPE_MOVIE = 1;
	public static final String KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE";

	private final int mediaType;
	private final HashMap<String, String> strings = new HashMap<String, String>();
	private final ArrayList<WebImage> images = new ArrayList<WebImage>();

	public MediaMetadata(int mediaType) {
		this.mediaType = mediaType;
	}

	public void putString(String key, String value) {
		strings.put(key, value);
	}

	public String getString(String key) {
		return strings.get(key);
	}

	public void addImage(WebImage image) {
		images.add(image);
	}
}
