package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/*
 * Listens to a selection made on an item in catalogue - needed for TV keyboard navigation.
 *
 */
final class EpisodeItemSelectListener implements AdapterView.OnItemSelectedListener {  // NO_UCD (use default)

    final EpisodicPickerActivity activity;

    EpisodeItemSelectListener(EpisodicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selection does the same as a click, so D-pad movement picks the season directly.
        final MediaItem selectedSeason = activity.seasons.get(position);

        activity.selectSeason(selectedSeason);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Losing the selection shows the show info again, unlike the catalogue and picker listeners, which
        // ignore it.
        activity.setShowInfoVisible(true);
    }
}
