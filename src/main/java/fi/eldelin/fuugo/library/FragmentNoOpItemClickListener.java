package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import java.util.Vector;

/**
 * Click listener that only looks up the clicked media item.
 */
final class FragmentNoOpItemClickListener implements AdapterView.OnItemClickListener {

	final SectionActivity.MediaItemFragment fragment;
	final Vector items;
	
	/**
	 * Creates a new click listener.
	 * @param fragment
	 *            provided MediaItemFragment to operate on
	 * @param items
	 *            provided collection of MediaItem objects to operate on
	 */
	FragmentNoOpItemClickListener(
			final SectionActivity.MediaItemFragment fragment,
			final Vector items) {
		
		super();
				
		this.fragment = fragment;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The click only reads the item at the clicked position and opens nothing; a position
		// outside the vector throws ArrayIndexOutOfBoundsException.
		@SuppressWarnings("unused")
		final Object item = items.get(position);
	}
}
