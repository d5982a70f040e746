/*
 * Runnable that puts a loaded container's items into a ContentPickerActivity: a non-empty item
 * vector goes to showResults, while an empty one produces a no-content toast instead.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Shows content in asynchronously loaded container
 *
 */
final class PickerContentLoader implements Runnable {  // NO_UCD (use default)

    final ContentPickerActivity activity;
    final MediaContainer container;

    PickerContentLoader(ContentPickerActivity activity, MediaContainer container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void run() {
        Vector<MediaItem> mediaItems = container.getItems();
        // With zero items showResults is not called, so the shown results stay as they were; the
        // toast fills the no_content_available_for format with searchContainer's id.
        if (mediaItems.size() > 0) {
            activity.showResults(mediaItems);
        } else {
            // searchContainer, not parent searchContainer passed as parameter!
            String message = String.format(activity.getResources().getString(R.string.no_content_available_for), activity.searchContainer.getId());
            activity.showToast(message);
        }
    }
}
