/*
 * Stand-in for Google Play services' web image (com.google.android.gms.common.images): an image
 * by its url, as cast media metadata carries it.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

public class WebImage {

	private final Uri url;

	public WebImage(Uri url) {
		this.url = url;
	}
}
