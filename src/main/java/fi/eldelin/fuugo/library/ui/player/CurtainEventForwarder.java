/*
 * Bridges curtain events to the player control's listener. A selected media item is passed on as a
 * selection, while a curtain close is ignored.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.curtain.CurtainEventListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class CurtainEventForwarder implements CurtainEventListener {
    final PlayerControl control;

    CurtainEventForwarder(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final void onItemSelected(MediaItem mediaItem) {
        control.listener.onMediaItemSelected(mediaItem);
    }

    /**
     * Closing needs no action from this forwarder.
     */
    @Override
    public final void onClose() {
    }
}
