/*
 * Runnable that puts a loaded container's items into a CatalogHomeActivity: a non-empty item
 * vector goes to displayResults, while an empty one produces a no-content toast instead.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Shows content in asynchronously loaded folder container
 *
 */
final class CatalogContentLoader implements Runnable {  // NO_UCD (use default)

    final CatalogHomeActivity activity;
    final MediaContainer container;

    CatalogContentLoader(CatalogHomeActivity activity, MediaContainer container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void run() {
        Vector<MediaItem> mediaItems = container.getItems();
        // With zero items displayResults is not called, so the activity's list is left unchanged;
        // the toast fills the no_content_available_for format with the current container's id.
        if (mediaItems.size() > 0) {
            CatalogHomeActivity.displayResults(activity,mediaItems);
        } else {
            // currentContainer, not parent currentContainer passed as parameter!
            String message = String.format(activity.getResources().getString(R.string.no_content_available_for), activity.currentContainer.getId());
            activity.showToast(message);
        }
    }
}
