/*
 * Click handler that builds the share text for the gallery's selected item and hands it to the
 * fragment's callback through onLinkClicked. It does nothing while callback is null.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class TwitterClickListener implements View.OnClickListener {
    final YouTubePlayerApiFragment fragment;
    TwitterClickListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        if(fragment.callback != null) {
            String shareMessage = ShareableTextComposer.getShareText(fragment.getActivity(), fragment.gallery.getSelectedItem());
            fragment.callback.onLinkClicked(shareMessage);
        }
    }
}
