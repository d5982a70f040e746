package fi.eldelin.fuugo.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import fi.eldelin.fuugo.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.WeakHashMap;

/**
 * Loads images from their urls into image views off the UI thread. A view shows the loading image
 * until its image is there; a newer request for a view replaces its older one. Downloads are kept
 * in the http disk cache, decoded images in the image cache given by addImageCache.
 */
public class ImageFetcher {

	private static String cacheName = "http";

	private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

	private final Context context;
	private final String name;
	private int loadingImage = 0;
	private ImageCache imageCache = null;
	private DiskLruCache httpCache = null;
	private boolean exitTasksEarly = false;
	private boolean pauseWork = false;
	private final Object pauseLock = new Object();
	private final WeakHashMap<ImageView, LoadTask> tasks = new WeakHashMap<ImageView, LoadTask>();

	public ImageFetcher(Context context, String name) {
		this.context = context.getApplicationContext();
		this.name = name;
	}

	/**
	 * Names the disk cache that downloads are kept in.
	 */
	public static void setCacheName(String name) {
		cacheName = name;
	}

	public final void setLoadingImage(int resId) {
		loadingImage = resId;
	}

	public final void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams params) {
		imageCache = ImageCache.get(params);
	}

	/**
	 * Opens the disk caches now rather than on the first load.
	 */
	public final void initialize() {
		if (imageCache != null) {
			imageCache.initDiskCache();
		}
		httpCache();
	}

	public final void loadImage(String url, ImageView imageView) {
		loadImage(url, imageView, 0, 0);
	}

	/**
	 * Loads the image scaled down to no less than the given size; 0 keeps the full size.
	 */
	public final void loadImage(String url, ImageView imageView, int width, int height) {
		if (imageView == null) {
			return;
		}
		LoadTask previous = tasks.remove(imageView);
		if (previous != null) {
			previous.cancel(false);
		}
		if (url == null || url.length() == 0) {
			showLoadingImage(imageView);
			return;
		}
		String key = (width > 0 || height > 0) ? url + "@" + width + "x" + height : url;
		RecyclingBitmapDrawable cached = imageCache != null ? imageCache.getFromMemory(key) : null;
		if (cached != null) {
			imageView.setImageDrawable(cached);
			return;
		}
		showLoadingImage(imageView);
		LoadTask task = new LoadTask(imageView, url, key, width, height);
		tasks.put(imageView, task);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Holds the loads back while true, as during a fling.
	 */
	public final void setPauseWork(boolean pause) {
		synchronized (pauseLock) {
			pauseWork = pause;
			if (!pause) {
				pauseLock.notifyAll();
			}
		}
	}

	/**
	 * While true, loads end without fetching or showing anything, as when the activity pauses.
	 */
	public final void setExitTasksEarly(boolean exit) {
		exitTasksEarly = exit;
		setPauseWork(false);
	}

	public final void closeCache() {
		if (imageCache != null) {
			imageCache.close();
		}
		synchronized (this) {
			httpCache = null;
		}
	}

	@Override
	public String toString() {
		return "ImageFetcher@" + name;
	}

	private void showLoadingImage(ImageView imageView) {
		if (loadingImage != 0) {
			imageView.setImageResource(loadingImage);
		} else {
			imageView.setImageDrawable(null);
		}
	}

	private synchronized DiskLruCache httpCache() {
		if (httpCache == null) {
			try {
				httpCache = DiskLruCache.open(new File(Utils.getDiskCacheDir(context, cacheName)), HTTP_CACHE_SIZE);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return httpCache;
	}

	/**
	 * The bytes at the url, from the http cache or fetched and then kept there.
	 */
	private byte[] fetch(String url) throws IOException {
		DiskLruCache cache = httpCache();
		byte[] data = cache != null ? cache.get(url) : null;
		if (data == null) {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				data = out.toByteArray();
			} finally {
				in.close();
			}
			if (cache != null) {
				cache.put(url, data);
			}
		}
		return data;
	}

	/**
	 * Decodes at the largest power-of-two reduction that keeps both sides at least as requested.
	 */
	static Bitmap decode(byte[] data, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sample = 1;
		if (width > 0 && height > 0) {
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

	private final class LoadTask extends AsyncTask<Void, Void, RecyclingBitmapDrawable> {
		private final ImageView imageView;
		private final String url;
		private final String key;
		private final int width;
		private final int height;

		LoadTask(ImageView imageView, String url, String key, int width, int height) {
			this.imageView = imageView;
			this.url = url;
			this.key = key;
			this.width = width;
			this.height = height;
		}

		@Override
		protected RecyclingBitmapDrawable doInBackground(Void... params) {
			synchronized (pauseLock) {
				while (pauseWork && !isCancelled()) {
					try {
						pauseLock.wait();
					} catch (InterruptedException e) {
						return null;
					}
				}
			}
			if (isCancelled() || exitTasksEarly) {
				return null;
			}
			Bitmap bitmap = imageCache != null ? imageCache.getFromDisk(key) : null;
			if (bitmap == null) {
				try {
					bitmap = decode(fetch(url), width, height);
				} catch (IOException e) {
					return null;
				}
			}
			if (bitmap == null) {
				return null;
			}
			RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(context.getResources(), bitmap);
			if (imageCache != null) {
				imageCache.add(key, drawable);
			}
			return drawable;
		}

		@Override
		protected void onPostExecute(RecyclingBitmapDrawable drawable) {
			if (tasks.get(imageView) == this) {
				tasks.remove(imageView);
				if (drawable != null && !exitTasksEarly) {
					imageView.setImageDrawable(drawable);
				}
			}
		}
	}
}
