/*
 * Click handler that builds a share URL for the gallery's selected item and hands it to the
 * fragment's callback through onTagClicked.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class FacebookClickListener implements View.OnClickListener {
    final YouTubePlayerApiFragment fragment;
    FacebookClickListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {

        // Clicks that arrive while callback is still null, before onAttach sets it, are ignored.
        if(fragment.callback != null) {
            String shareUrl = ShareableTextComposer.getShareUrl(fragment.getActivity(),
                    fragment.gallery.getSelectedItem());
            fragment.callback.onTagClicked(shareUrl);
        }
    }
}
