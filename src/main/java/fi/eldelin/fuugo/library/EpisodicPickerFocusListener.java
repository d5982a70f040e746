/*
 * Updates the episodic picker's info panel as the watched view gains or loses focus.
 */
package fi.eldelin.fuugo.library;

import android.view.View;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpisodicPickerFocusListener implements View.OnFocusChangeListener {
	final EpisodicPickerActivity activity;

	EpisodicPickerFocusListener(EpisodicPickerActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {
		if(hasFocus){
			MediaItem selectedMediaItem = null;
			// On gaining focus, the info for the adapter's first episode is shown; an empty
			// adapter leaves the panel unchanged.
			if(activity.episodeAdapter.getCount() > 0){
				selectedMediaItem = activity.episodeAdapter.getMediaItem(0);
				activity.showEpisodeInfo(selectedMediaItem);
			}
		} else{
			// Losing focus switches back by calling setShowInfoVisible(true).
			activity.setShowInfoVisible(true);
		}
	}
}
