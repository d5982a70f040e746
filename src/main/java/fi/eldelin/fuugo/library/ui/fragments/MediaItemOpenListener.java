/*
 * Opens a collection when a list row is tapped: the row's media item is found by position, an
 * address is built from the fragment's page and section plus the item's index, and the messenger
 * opens it with the item's id.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class MediaItemOpenListener implements AdapterView.OnItemClickListener {

    final SectionFragment fragment;
    final Vector items;

    MediaItemOpenListener(SectionFragment fragment, Vector items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        MediaItem mediaItem = (MediaItem) items.get(position);

        // Content-only address: page and section are fixed by the fragment, and only the item
        // index varies from row to row.
        DataAddress address = DataAddress.forContentOnly(fragment.address.getPage(), 
                                                         fragment.address.getSection(),
                                                         mediaItem.getIndex());

        String libraryId = mediaItem.getId();
        fragment.messenger.openCollection(address, libraryId);
    }
}
