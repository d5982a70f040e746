package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/*
 * Forwards the video status of the given media item to the activity.
 *
 */
final class CatalogAuthZListener implements AuthZListener {  // NO_UCD (use default)

    /**
     * Holds the click listener rather than the activity. The activity is read from it when the
     * status arrives.
     */
    final CatalogMediaClickListener clickListener;
    final MediaItem                 item;

    CatalogAuthZListener(CatalogMediaClickListener clickListener, MediaItem item) {
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public final void onVideoStatus(VideoStatus status) {
        CatalogHomeActivity.goToNextActivity(clickListener.activity, item, status);
    }
}
