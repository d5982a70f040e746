/*
 * Click handler that builds the share URL for the video selector's selected item and passes it to
 * the control listener's openExternalLink.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class ShareFormatTwoClickListener implements View.OnClickListener {
    final PlayerControl control;
    ShareFormatTwoClickListener(PlayerControl control) {
        this.control = control;
    }
    @Override /* View.OnClickListener */
    public final void onClick(View view) {
        String shareUrl = ShareableTextComposer.getShareUrl(control.getContext(), control.videoSelector.getSelectedItem());
        control.listener.openExternalLink(shareUrl);
    }
}
