/*
 * A TextView that, when inflated from XML, takes its typeface from the styleable font attribute,
 * loading the file through FontLoader once that loader is initialized.
 */
package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.utils.FontLoader;

public class FontTextView extends TextView {

	/**
	 * Built from code with no attributes, so no custom font is applied.
	 */
	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(context, attrs);
	}

	public FontTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(context, attrs);
	}

	private void applyFont(Context context, AttributeSet attrs) {

		// Before FontLoader is initialized the font attribute is ignored and the default typeface
		// stays.
		if (!FontLoader.isInitialized()) {
			return;
		}

		boolean typefaceAssigned = false;

		final TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.Fonts);
		final String fontName = typedArray.getString(R.styleable.Fonts_font);
		// The TypedArray is recycled as soon as the font name has been read from it.
		typedArray.recycle();

		if (fontName != null && !fontName.isEmpty()) {
			// Only .ttf and .otf names are accepted: "body.otf" passes, while "body.woff" throws
			// and stops the view from being created.
			if (!(fontName.endsWith(".ttf") || fontName.endsWith(".otf"))) {
				throw new IllegalArgumentException(
						"Invalid typeface name: (must end with .ttf or .otf) "
								+ fontName);
			}
			typefaceAssigned = true;
		}

		// A null or empty font name leaves the text view's typeface untouched.
		if (typefaceAssigned) {
			final Typeface typeface = FontLoader.loadTypeface(context, fontName);
			this.setTypeface(typeface);
		}
	}
}
