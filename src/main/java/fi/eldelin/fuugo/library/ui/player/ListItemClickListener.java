/*
 * Turns a click on an adapter row into a media-item selection. The row position is mapped through
 * the selector's adapter to a MediaItem, which is passed to the given listener and then marked
 * selected in the adapter.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class ListItemClickListener implements AdapterView.OnItemClickListener
{
    final ListVideoSelector selector;
    final MediaItemSelectionListener listener;
    ListItemClickListener(ListVideoSelector selector, MediaItemSelectionListener listener)
    {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Clicks are ignored while the selector has no section.
        if (selector.section != null)
        {
            MediaItem item = selector.adapter.getMediaItem(position);
            // The listener is told before the adapter marks the item as selected.
            listener.onMediaItemSelected(item);
            selector.adapter.setSelectedItem(item);
        }
    }
}
