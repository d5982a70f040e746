/*
 * Forwards a gallery click to a selection listener, looking up the clicked item by adapter
 * position in the gallery layout's section, which is read when the click happens.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

// click listener
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final GallerySectionLayout layout;
	final SectionLayout.MediaItemSelectionListener listener;

	GalleryItemClickListener(final GallerySectionLayout layout, final SectionLayout.MediaItemSelectionListener listener) {
		this.layout = layout;
		this.listener = listener;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
								 final View view,
								 final int position, final long id) {

		// Without a section the click is dropped; position must fall inside the item list, since
		// elementAt throws ArrayIndexOutOfBoundsException otherwise.
		if (this.layout.section != null) {
			final Vector<MediaItem> items = this.layout.section.getItemList();
			this.listener.onMediaItemSelected(items.elementAt(position));
		}
	}
}
