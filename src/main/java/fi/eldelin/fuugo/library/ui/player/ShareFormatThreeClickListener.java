/*
 * Click handler that builds the share message for the video selector's selected item, using the
 * control's context, and passes it to the control listener's onLoadVideo.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;

final class ShareFormatThreeClickListener implements View.OnClickListener {
    final PlayerControl control;
    ShareFormatThreeClickListener(PlayerControl control) {
        this.control = control;
    }
    @Override /* View.OnClickListener */
    public final void onClick(View view) {
        String shareMessage = ShareableTextComposer.getShareMessage(control.getContext(),
                control.videoSelector.getSelectedItem());
        control.listener.onLoadVideo(shareMessage);
    }
}
