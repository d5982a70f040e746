package fi.eldelin.fuugo.library.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import fi.eldelin.fuugo.utils.image.RecyclingBitmapDrawable;

/**
 * ImageView that updates the recycling flag of {@link RecyclingBitmapDrawable}s
 * when they are set, replaced or the view is detached.
 */
public class RecyclingImageView extends ImageView {

	public RecyclingImageView(Context context) {
		super(context);
	}

	public RecyclingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * @see android.widget.ImageView#onDetachedFromWindow()
	 */
	@Override
	protected void onDetachedFromWindow() {
		// ensure detached views have a null Drawable
		setImageDrawable(null);
		// Clearing first routes through setImageDrawable, so the dropped drawable has its flag set
		// to false before the view detaches.
		super.onDetachedFromWindow();
	}

	/**
	 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setImageDrawable(Drawable drawable) {
		// Keep hold of previous Drawable
		final Drawable previousDrawable = getDrawable();

		// previousDrawable has to be read before super replaces it; afterwards the old drawable
		// can no longer be reached to clear its flag.
		super.setImageDrawable(drawable);
		
		// mark new drawable as recycling
		updateRecyclingFlag(drawable, true);
		
		// mark old drawable as not recycling
		updateRecyclingFlag(previousDrawable, false);
	}
	
	/**
	 * Mark the drawable as either recycling or not recycling,
	 * descending layer-drawables if necessary. 
	 */
	private static void updateRecyclingFlag(Drawable drawable, boolean isRecycling) {
		// null and other drawable types are ignored. Layers are walked recursively, so nested
		// layer drawables are covered too.
		if (drawable instanceof RecyclingBitmapDrawable) {
			((RecyclingBitmapDrawable) drawable).setRecyclingFlag(isRecycling);
		} else if (drawable instanceof LayerDrawable) {
			LayerDrawable layerDrawable = (LayerDrawable) drawable;
			for (int i = 0 , z = layerDrawable.getNumberOfLayers() ; i < z ; i++) {
				updateRecyclingFlag(layerDrawable.getDrawable(i), isRecycling);
			}
		}
	}
}
