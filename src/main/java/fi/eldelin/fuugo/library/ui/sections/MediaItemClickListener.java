/*
 * Binds one media item to a click so that a click on the view reports that item to the selection
 * listener; with a null listener the click does nothing.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

// click listener
final class MediaItemClickListener implements View.OnClickListener {
	final SectionLayout.MediaItemSelectionListener listener;
	final MediaItem item;
	
	MediaItemClickListener(final SectionLayout.MediaItemSelectionListener listener, final MediaItem item) {
		this.listener = listener;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (this.listener != null) {
			this.listener.onMediaItemSelected(this.item);
		}
	}
}
