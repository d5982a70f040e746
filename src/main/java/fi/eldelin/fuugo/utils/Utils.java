package fi.eldelin.fuugo.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.view.View;

import java.io.File;

/**
 * Small helpers for the app's views and storage.
 */
public final class Utils {

	private Utils() {
	}

	/**
	 * A view id that no other generated id has, for views made in code.
	 */
	public static int nextId() {
		return View.generateViewId();
	}

	/**
	 * Height of the action bar in pixels, from the context's theme; 0 if the theme gives none.
	 */
	public static int actionBarHeight(Context context) {
		TypedArray a = context.getTheme().obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
		try {
			return a.getDimensionPixelSize(0, 0);
		} finally {
			a.recycle();
		}
	}

	/**
	 * Path of the named disk cache: under the external cache folder when external storage is
	 * writable, else under the app's own cache folder.
	 */
	public static String getDiskCacheDir(Context context, String uniqueName) {
		File external = isExternalStorageWritable() ? context.getExternalCacheDir() : null;
		File root = external != null ? external : context.getCacheDir();
		return root.getPath() + File.separator + uniqueName;
	}

	public static boolean isExternalStorageWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
