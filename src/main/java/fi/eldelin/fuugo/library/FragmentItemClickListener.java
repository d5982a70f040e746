package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Basic implementation of the click listener.
 */
final class FragmentItemClickListener implements AdapterView.OnItemClickListener {

	final SectionActivity.MediaItemFragment fragment;
	final Vector items;
	
	/**
	 * Creates a new click listener.
	 * @param fragment
	 *            provided MediaItemFragment to operate on
	 * @param items
	 *            provided collection of MediaItem objects to operate on
	 */
	FragmentItemClickListener(
			final SectionActivity.MediaItemFragment fragment,
			final Vector items) {
		
		super();
				
		this.fragment = fragment;
		this.items = items;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The adapter position indexes the vector directly, so the vector must stay in the same
		// order as the adapter's rows.
		final MediaItem selectedItem = (MediaItem)items.get(position);

		final DataAddress parentAddress = fragment.dataAddress;
		
		// The new address keeps the page and section of the fragment's address and takes the
		// item's own index, not the click position.
		final DataAddress selectedItemAddress = DataAddress.forContentOnly(
				parentAddress.getPage(), parentAddress.getSection(),
				selectedItem.getIndex());

		((SectionActivity)fragment.getActivity()).openCollection(
				selectedItemAddress, 
				selectedItem.getId());
	}
}
