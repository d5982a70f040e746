/*
 * Stand-in for the asset manager's folder listing (a host shadow, used by the start and the
 * tests): Robolectric lists an asset folder with the paths of all the files below it
 * ("x86_pie/octofiles-..."); Android lists the folder's own entries ("x86_pie"), which
 * ServiceSession looks up: this gives them.
 */
package com.prirono.android.launcher;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowAssetDirs extends ShadowArscAssetManager14 {
	@Implementation(minSdk = 34)
	protected static String[] nativeList(long ptr, String path) throws IOException {
		String[] paths = ShadowArscAssetManager14.nativeList(ptr, path);
		if (paths == null)
			return null;
		Set<String> entries = new LinkedHashSet<String>();
		for (String entry : paths)
			entries.add(entry.contains("/") ? entry.substring(0, entry.indexOf('/')) : entry);
		return entries.toArray(new String[0]);
	}
}
