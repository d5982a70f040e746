/*
 * A Gallery that skips layout passes during and just after scrolling: each scroll records its
 * time, and onLayout does nothing when called within 250 ms of the latest scroll.
 */
package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class SmoothGallery extends Gallery {

	/**
	 * Starts at 0, so before any scroll the gap to the current uptime exceeds 250 ms and layouts
	 * run.
	 */
	private long lastScrollTime;

	public SmoothGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SmoothGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// skip layout passes for 250 ms after a scroll
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// With a scroll at 1000 ms, a layout at 1200 ms is skipped and one at 1300 ms runs.
		if (Math.abs(SystemClock.uptimeMillis() - lastScrollTime) > 250)  {
			super.onLayout(changed, l, t, r, b);
		}
	}

	@Override	
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {

		lastScrollTime = SystemClock.uptimeMillis();

		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
