package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

/*
 * Listens to a click on an item in catalogue.
 *
 */
final class CatalogItemClickListener implements AdapterView.OnItemClickListener {  // NO_UCD (use default)

    final CatalogHomeActivity activity;

    CatalogItemClickListener(CatalogHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the search adapter's results. The chosen result goes to
        // onContainerSelected.
        CatalogHomeActivity.onContainerSelected(activity, activity.searchAdapter.getMediaItem(position));
    }
}
