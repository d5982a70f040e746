package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.curtain.CurtainEventListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Forwards curtain selections. Close events are dropped.
 */
final class CurtainEventForwarder implements CurtainEventListener {
    final PlayerControl control;

    CurtainEventForwarder(PlayerControl playercontrol) {
        control = playercontrol;
    }

    @Override
    public final void onItemSelected(MediaItem mediaitem) {
        control.listener.onMediaItemSelected(mediaitem);
    }

    @Override
    public final void onClose() {
    }
}
