package fi.eldelin.fuugo.utils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that frees its bitmap once no view shows it and the memory cache has dropped
 * it. Views report showing it through setRecyclingFlag.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

	private int displayCount = 0;
	private boolean cached = false;
	private boolean displayed = false;

	public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap) {
		super(resources, bitmap);
	}

	/**
	 * Called with true when a view starts showing this drawable and with false when it stops.
	 */
	public final void setRecyclingFlag(boolean isDisplayed) {
		synchronized (this) {
			if (isDisplayed) {
				displayCount++;
				displayed = true;
			} else {
				displayCount--;
			}
		}
		checkState();
	}

	/**
	 * Called by the memory cache when it takes the drawable in or drops it.
	 */
	final void setCached(boolean isCached) {
		synchronized (this) {
			cached = isCached;
		}
		checkState();
	}

	private synchronized void checkState() {
		// only a drawable that has been shown is freed, so one still on its way to a view stays
		if (!cached && displayCount <= 0 && displayed && hasValidBitmap()) {
			getBitmap().recycle();
		}
	}

	final synchronized boolean hasValidBitmap() {
		Bitmap bitmap = getBitmap();
		return bitmap != null && !bitmap.isRecycled();
	}
}
