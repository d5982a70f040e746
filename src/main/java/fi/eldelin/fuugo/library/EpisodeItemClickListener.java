package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/*
 * Listens to a click on a season item and notifies the activity about the selected season.
 *
 */
final class EpisodeItemClickListener implements AdapterView.OnItemClickListener {  // NO_UCD (use default)

    final EpisodicPickerActivity activity;

    EpisodeItemClickListener(EpisodicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.seasons. The chosen season is handed to selectSeason.
        final MediaItem selectedSeason = activity.seasons.get(position);
        activity.selectSeason(selectedSeason);
    }
}
