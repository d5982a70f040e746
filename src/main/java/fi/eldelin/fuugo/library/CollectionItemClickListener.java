/*
 * Click handler for collection items: it takes the clicked item from the activity's items list by
 * position and requests authorization for it. A CollectionAuthZListener then passes the
 * VideoStatus to the activity's goToNextActivity.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Selects video or folder in current page
 *
 */
final class CollectionItemClickListener implements AdapterView.OnItemClickListener {  // NO_UCD (use default)

    final CollectionActivity activity;

    CollectionItemClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MediaItem item = activity.items.get(position);

        activity.requestAuthorization(item, new CollectionAuthZListener(this, item));
    }
}
