/*
 * Click handler bound to one EPG item view: it keeps the media item given at construction and, on
 * any click, passes it with its fragment to EpgPageFragment.selectLiveStream.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgPageFragment;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpgItemViewClickListener implements View.OnClickListener {

    final EpgPageFragment fragment;

    final MediaItem item;

    EpgItemViewClickListener(final EpgPageFragment fragment, final MediaItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        EpgPageFragment.selectLiveStream(fragment, item);
    }
}
