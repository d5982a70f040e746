package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Listener notified when the user selects a MediaItem.
 */
public interface SectionLayout$MediaItemSelectionListener {
	/**
	 * MediaItemSectionTable hands this listener to TableRowFactory when it builds rows.
	 */
	public void onMediaItemSelected(MediaItem mediaItem);
}
