package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

/*
 * Listens to a selection made on an item in catalogue - needed for TV keyboard navigation.
 *
 */
final class PickerItemSelectListener implements AdapterView.OnItemSelectedListener {  // NO_UCD (use default)

    final ContentPickerActivity activity;

    PickerItemSelectListener(ContentPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selection does the same as a click, so moving the D-pad onto a result acts like choosing
        // it.
        activity.selectContainer(activity.searchAdapter.getMediaItem(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // NOP
    }
}
