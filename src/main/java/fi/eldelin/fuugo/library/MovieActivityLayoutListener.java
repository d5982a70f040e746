/*
 * Gives the movie poster a shape derived from its measured height once layout is done.
 */
package fi.eldelin.fuugo.library;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.library.ui.face.MetricFactory;

final class MovieActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
		
		final MovieActivity activity;
		
		MovieActivityLayoutListener(final MovieActivity activity){
			this.activity = activity;
		}
		
		/* (non-Javadoc)
		 * @see android.view.ViewTreeObserver.OnGlobalLayoutListener#onGlobalLayout()
		 */
		@SuppressWarnings("deprecation")
		@Override
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public final void onGlobalLayout() {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) 
			{
				// Removing itself first keeps this from running again on every later layout pass;
				// the removal method has a different name before Jelly Bean.
				activity.poster.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else
			{
				activity.poster.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
			int y = activity.poster.getMeasuredHeight();
			// The width comes from MetricFactory.heightToWidth with 2, 3 and the measured height,
			// and new LinearLayout.LayoutParams replace the poster's current ones.
			int x = MetricFactory.heightToWidth(2, 3, y);
			activity.poster.setLayoutParams(new LinearLayout.LayoutParams(x, y));
		}
	}
