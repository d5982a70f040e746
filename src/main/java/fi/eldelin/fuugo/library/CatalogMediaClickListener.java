/*
 * Click handler for catalogue results: it takes the clicked item from the activity's resultItems
 * by position and asks the activity to authorize it. A CatalogAuthZListener then passes the
 * VideoStatus to CatalogHomeActivity.goToNextActivity.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Selects video or folder in current page
 *
 */
final class CatalogMediaClickListener implements AdapterView.OnItemClickListener {  // NO_UCD (use default)

    final CatalogHomeActivity activity;

    CatalogMediaClickListener(CatalogHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MediaItem item = activity.resultItems.get(position);
        activity.requestAuthorization(item, new CatalogAuthZListener(this, item));
    }
}
