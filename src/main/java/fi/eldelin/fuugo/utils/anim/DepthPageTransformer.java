package fi.eldelin.fuugo.utils.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages leaving to the left slide away as usual; the page coming from the right rises from
 * behind, fading in and growing from three quarters of its size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View page, float position) {
		if (position <= -1f || position >= 1f) {
			// off screen
			page.setAlpha(0f);
		} else if (position <= 0f) {
			// the page on the left, or the one in place
			page.setAlpha(1f);
			page.setTranslationX(0f);
			page.setScaleX(1f);
			page.setScaleY(1f);
		} else {
			// the page on the right: held in place against the scroll, behind the current one
			page.setAlpha(1f - position);
			page.setTranslationX(page.getWidth() * -position);
			float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - position);
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
