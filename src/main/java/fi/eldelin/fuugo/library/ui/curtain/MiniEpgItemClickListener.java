/*
 * Forwards a click in the mini EPG list to the MiniEpgView's listener, but only when the clicked
 * entry is a ProgramItem.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Vector;

final class MiniEpgItemClickListener implements AdapterView.OnItemClickListener {

    final MiniEpgView epgView;
    final Vector items;

    MiniEpgItemClickListener(MiniEpgView epgView, Vector items) {
        this.epgView = epgView;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // With no listener set, the click is dropped before the vector is read.
        if (epgView.listener != null) {
            // The position indexes the shared vector directly, so the vector must be in the same
            // order as the list rows.
            MediaItem mediaItem = (MediaItem) items.get(position);
            if (mediaItem instanceof ProgramItem) {
                // notify
                epgView.listener.onItemSelected(mediaItem);
            }
        }
    }
}
