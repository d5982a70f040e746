/*
 * Opens the info view of a clicked EPG program by looking the row position up in the fragment's
 * page items and handing eligible programs to EpgPageFragment.showItemInfo.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgPageFragment;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

final class EpgItemClickListener implements AdapterView.OnItemClickListener {

    final EpgPageFragment fragment;

    EpgItemClickListener(final EpgPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // The position indexes the page's item list directly, so the list must show those items in
        // the same order.
        final MediaItem mediaItem = fragment.page.getItems().get(position);

        // Only programs that are not being recorded react to clicks
        if (mediaItem instanceof ProgramItem) {
            final ProgramItem programItem = (ProgramItem) mediaItem;
            if (!programItem.isRecording()) {
                EpgPageFragment.showItemInfo(fragment, mediaItem);
            }
        }
    }
}
