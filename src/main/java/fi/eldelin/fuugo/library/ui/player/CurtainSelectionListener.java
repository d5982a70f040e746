/*
 * Forwards events from a curtain built with a social-provider parameter. An item selection becomes
 * a recommendation on the control's listener. Closing the curtain becomes a social share request
 * for the stored provider.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.curtain.CurtainEventListener;
import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class CurtainSelectionListener implements CurtainEventListener {
    final PlayerControl control;
    final CurtainItemFactory.TwitterBuilderParam param;

    CurtainSelectionListener(PlayerControl playerControl, CurtainItemFactory.TwitterBuilderParam twitterBuilderParam) {
        control = playerControl;
        param = twitterBuilderParam;
    }

    @Override
    public final void onItemSelected(MediaItem mediaItem) {
        String s = (new StringBuilder("onMediaItemSelected() - ")).append(mediaItem).toString();
        control.listener.onMediaItemRecommended(mediaItem);
    }

    @Override
    public final void onClose() {
        // Close is reported as a share for param.socialProvider, the provider this listener was
        // constructed with.
        String s = (new StringBuilder("onAuthorizationRequired() - ")).append(param.socialProvider).toString();
        control.listener.onSocialShare(param.socialProvider);
    }
}
