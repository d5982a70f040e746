/*
 * Keeps the episode info in step with the grid's current selection while the grid has focus.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpisodicPickerSelectionListener implements AdapterView.OnItemSelectedListener{
	
	final EpisodicPickerActivity activity;

	EpisodicPickerSelectionListener(EpisodicPickerActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selection events that arrive while the grid is not focused leave the shown info as it
		// is.
		if(activity.episodeGrid.hasFocus()){
			MediaItem selectedItem = activity.episodeAdapter.getMediaItem(position);
			activity.showEpisodeInfo(selectedItem);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
    	// With nothing selected, the activity falls back to setShowInfoVisible(true).
    	activity.setShowInfoVisible(true);
	}
}
