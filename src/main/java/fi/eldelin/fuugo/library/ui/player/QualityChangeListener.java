/*
 * Turns a quality selector change into a play request by passing the media item for the chosen
 * quality to the control listener's onMediaItemPlay.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class QualityChangeListener implements QualitySelector.QualityChangedListener {
    final PlayerControl control;

    QualityChangeListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    public final void onMediaItemChanged(MediaItem mediaItem) {
        control.listener.onMediaItemPlay(mediaItem);
    }
}
