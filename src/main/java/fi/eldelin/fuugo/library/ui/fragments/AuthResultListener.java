/*
 * Carries a media item's authorization result back to the click listener's fragment, which then
 * moves on to the next activity with that item and its video status.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class AuthResultListener implements AuthZListener {

    final MediaItemClickListener owner;
    final MediaItem mediaItem;

    AuthResultListener(MediaItemClickListener owner, MediaItem mediaItem) {
        this.owner = owner;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onVideoStatus(VideoStatus status) {
        owner.fragment.goToNextActivity(mediaItem, status);
    }
}
