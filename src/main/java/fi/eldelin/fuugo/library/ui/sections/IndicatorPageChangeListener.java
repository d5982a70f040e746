/*
 * Marks the indicator that matches the pager's selected page and unmarks every other one,
 * converting the position to a real page index when the layout loops without end.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.support.v4.view.ViewPager;
import android.view.View;

import fi.eldelin.fuugo.library.R;

import java.util.Iterator;

final class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
	final ViewPagerSectionLayout layout;

	IndicatorPageChangeListener(final ViewPagerSectionLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
		// no-op
	}

	@Override
	public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {
		// no-op
	}

	@Override
	public final void onPageSelected(int position) {
		// With 3 real pages, virtual position 2004 becomes 2004 % 3 = 0, which marks the first
		// indicator.
		if (this.layout.infiniteLooping) {
			// infinite pager count != children count
			// so conversion is needed to cope with indexes
			position = this.layout.adapter.toRealPosition(position);
		}

		Iterator<View> i = this.layout.indicators.iterator();
		while (i.hasNext()) {
			View v = i.next();
			// The indicator's list index is compared with the page index, so a position beyond the
			// list leaves all indicators unmarked.
			if (this.layout.indicators.indexOf(v) == position) {
				v.setBackgroundResource(R.drawable.shape_indicator_marked);
			}
			else {
				v.setBackgroundResource(R.drawable.shape_indicator_unmarked);
			}
		}
	}
}
