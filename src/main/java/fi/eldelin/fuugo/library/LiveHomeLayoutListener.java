/*
 * Sizes the currently playing logo once, after layout, so that at its measured height it has the
 * width-to-height ratio of a MOLECULAR_16_TO_9_L3 media item.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.homescreen.Section;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;

import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.utils.Size;

final class LiveHomeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final LiveHomeActivity activity;
	
	LiveHomeLayoutListener(final LiveHomeActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("deprecation")
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public final void onGlobalLayout() {
		// The listener removes itself first so the sizing runs only once; the removal method has a
		// different name before Jelly Bean.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			activity.currentlyPlayingLogo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			activity.currentlyPlayingLogo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		
		Metric metric = Face.getInstance().getMetric(activity,Section.LayoutCompositionId.MOLECULAR_16_TO_9_L3);
		Size size = MediaItemViewFactory.measureItem(activity, metric);
		int height = activity.currentlyPlayingLogo.getMeasuredHeight();
		// Width is the height times the item's width/height ratio; for example, a logo 90 pixels
		// tall and an item of 320 by 180 give a width of 160, truncated to an int.
		int width = (int) (height * ((double)size.width/(double)size.height));
		// Only the width field of the logo's existing layout params is changed.
		activity.currentlyPlayingLogo.getLayoutParams().width = width;
	}
}
