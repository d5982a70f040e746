/*
 * Reports the gallery item that becomes selected to a focus listener. When that item is the last
 * one in the section, it also asks the layout's load-more listener for more items. The layout's
 * section and load-more listener are read each time an item is selected.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

// focus listener
final class GalleryItemFocusListener implements AdapterView.OnItemSelectedListener {
	final GallerySectionLayout layout;
	final SectionLayout.MediaItemFocusListener listener;

	GalleryItemFocusListener(final GallerySectionLayout layout, final SectionLayout.MediaItemFocusListener listener) {
		this.layout = layout;
		this.listener = listener;
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
		// do nothing
	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
									 final View view,
									 final int position, final long id) {

		if (this.layout.section != null) {
			final MediaItem item = this.layout.section.getItemList().elementAt(position);
			this.listener.onMediaItemFocused(item);

			// load more items if last item is selected
			if (this.layout.loadMoreListener != null) {
				// The check is by reference against the last element, so in a 20-item list every
				// selection of item 20 fires onLoadMore again until the list grows.
				if (item == this.layout.section.getItemList().lastElement()) {
					this.layout.loadMoreListener.onLoadMore(); // firing load request
				}
			}
		}
	}
}
