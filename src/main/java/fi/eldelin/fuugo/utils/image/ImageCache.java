package fi.eldelin.fuugo.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import fi.eldelin.fuugo.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * The images that have been loaded: the decoded ones in memory, least recently used dropped
 * first, and the same images on disk, so they outlive the process. Caches are shared by name.
 */
public final class ImageCache {

	/**
	 * Where and how big a cache is.
	 */
	public static final class ImageCacheParams {
		final Context context;
		final String uniqueName;
		File diskCacheDir;
		/** in kilobytes */
		int memCacheSize = 4 * 1024;
		long diskCacheSize = 10 * 1024 * 1024;

		public ImageCacheParams(Context context, String uniqueName) {
			this.context = context.getApplicationContext();
			this.uniqueName = uniqueName;
			this.diskCacheDir = new File(Utils.getDiskCacheDir(this.context, uniqueName));
		}

		/**
		 * A memory cache of an eighth of the memory the app may use and a 10 MB disk cache.
		 */
		public void setDefaults() {
			memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
			diskCacheSize = 10 * 1024 * 1024;
		}
	}

	private static final HashMap<String, ImageCache> caches = new HashMap<String, ImageCache>();

	private final ImageCacheParams params;
	private final LruCache<String, RecyclingBitmapDrawable> memory;
	private DiskLruCache disk = null;

	private ImageCache(ImageCacheParams params) {
		this.params = params;
		this.memory = new LruCache<String, RecyclingBitmapDrawable>(Math.max(1, params.memCacheSize)) {
			@Override
			protected int sizeOf(String key, RecyclingBitmapDrawable value) {
				return Math.max(1, value.getBitmap().getByteCount() / 1024);
			}

			@Override
			protected void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue,
					RecyclingBitmapDrawable newValue) {
				oldValue.setCached(false);
			}
		};
	}

	/**
	 * The cache with the params' name, made on first use.
	 */
	static synchronized ImageCache get(ImageCacheParams params) {
		ImageCache cache = caches.get(params.diskCacheDir.getPath());
		if (cache == null) {
			cache = new ImageCache(params);
			caches.put(params.diskCacheDir.getPath(), cache);
		}
		return cache;
	}

	/**
	 * Opens the disk cache, if it isn't open yet.
	 */
	synchronized void initDiskCache() {
		if (disk == null) {
			try {
				disk = DiskLruCache.open(params.diskCacheDir, params.diskCacheSize);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	RecyclingBitmapDrawable getFromMemory(String key) {
		RecyclingBitmapDrawable drawable = memory.get(key);
		if (drawable != null && !drawable.hasValidBitmap()) {
			memory.remove(key);
			return null;
		}
		return drawable;
	}

	/**
	 * The image stored on disk under the key, or null.
	 */
	Bitmap getFromDisk(String key) {
		initDiskCache();
		DiskLruCache cache;
		synchronized (this) {
			cache = disk;
		}
		if (cache != null) {
			try {
				byte[] data = cache.get(key);
				if (data != null) {
					return BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Keeps the image in memory and on disk.
	 */
	void add(String key, RecyclingBitmapDrawable drawable) {
		drawable.setCached(true);
		memory.put(key, drawable);
		initDiskCache();
		DiskLruCache cache;
		synchronized (this) {
			cache = disk;
		}
		if (cache != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
			try {
				cache.put(key, out.toByteArray());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Closes the disk cache; it opens again on next use.
	 */
	synchronized void close() {
		disk = null;
	}
}
