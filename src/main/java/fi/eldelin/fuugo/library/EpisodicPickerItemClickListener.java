/*
 * Turns a click on the episode list into selecting that episode in the picker.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpisodicPickerItemClickListener implements AdapterView.OnItemClickListener {
	final EpisodicPickerActivity activity;

	EpisodicPickerItemClickListener(EpisodicPickerActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,final int position, final long id) {
		// The click position is passed to the adapter unchanged to look up the clicked media item.
		MediaItem item = activity.episodeAdapter.getMediaItem(position);
		activity.selectEpisode(item);
	}
}
