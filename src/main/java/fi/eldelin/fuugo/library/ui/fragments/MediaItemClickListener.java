/*
 * Turns a tap on a list row into an authorization request for that row's media item; the answer
 * arrives later through AuthResultListener, which navigates onward.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class MediaItemClickListener implements AdapterView.OnItemClickListener {

    final SectionFragment fragment;
    final Vector items;

    MediaItemClickListener(SectionFragment fragment, Vector items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position indexes items directly, so items must hold MediaItem objects in adapter row
        // order.
        MediaItem mediaItem = (MediaItem) items.get(position);
        fragment.helper.requestAuthorization(mediaItem, new AuthResultListener(this, mediaItem));
    }
}
