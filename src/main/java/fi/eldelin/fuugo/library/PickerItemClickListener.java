package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

/*
 * Listens to a click on an item - notifies activity about selected result item.
 *
 */
final class PickerItemClickListener implements AdapterView.OnItemClickListener {  // NO_UCD (use default)

    final ContentPickerActivity activity;

    PickerItemClickListener(ContentPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the search adapter's results. The chosen result goes to
        // selectContainer.
        activity.selectContainer(activity.searchAdapter.getMediaItem(position));
    }
}
