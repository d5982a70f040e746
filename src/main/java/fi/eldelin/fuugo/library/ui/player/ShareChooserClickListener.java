/*
 * Click handler that composes a share message for the gallery's selected item and passes it to the
 * fragment's callback through onSubtitleSelected. It does nothing while callback is null.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class ShareChooserClickListener implements View.OnClickListener {
    final YouTubePlayerApiFragment fragment;
    ShareChooserClickListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {

        if(fragment.callback != null) {
            String shareMessage = ShareableTextComposer.getShareMessage(fragment.getActivity(),
                    fragment.gallery.getSelectedItem());
            fragment.callback.onSubtitleSelected(shareMessage);
        }
    }
}
