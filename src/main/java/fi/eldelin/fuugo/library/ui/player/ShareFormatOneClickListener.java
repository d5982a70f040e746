/*
 * Click handler that builds the share text for the video selector's selected item, using the
 * control's context, and passes it to the control listener's playUrl.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class ShareFormatOneClickListener implements View.OnClickListener {
    final PlayerControl control;
    ShareFormatOneClickListener(PlayerControl control) {
        this.control = control;
    }
    @Override /* View.OnClickListener */
    public final void onClick(View view) {
        String shareUrl = ShareableTextComposer.getShareText(control.getContext(),
                control.videoSelector.getSelectedItem());
        control.listener.playUrl(shareUrl);
    }
}
