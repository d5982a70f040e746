/*
 * Span that measures and draws text in a typeface loaded from the app's assets, sharing loaded
 * typefaces across spans through a static cache that holds up to 12 of them by name.
 */
package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {

	/**
	 * Least recently used entries go first, so a 13th distinct name evicts one, which is loaded
	 * again from assets the next time it is needed.
	 */
	private static android.support.v4.util.LruCache<String, Typeface> typefaceCache = new android.support.v4.util.LruCache<String, Typeface>(12);

	private Typeface typeface;

	public TypefaceSpan(Context context, String typefaceName) {

		typeface = typefaceCache.get(typefaceName);

		if (typeface == null) {
			// The name is an asset path, and the file is read only when the cache has no entry for
			// it.
			typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), typefaceName);
			typefaceCache.put(typefaceName, typeface);
		}
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		paint.setTypeface(typeface);
		// Both update methods set the same typeface, so measured widths match the drawn text; the
		// subpixel flag is added without clearing the paint's other flags.
		paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		tp.setTypeface(typeface);
		tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
	}
}
