package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Implementation of the media item focus listener. 
 * Focus changes are ignored.
 */
final class PlayerMediaItemFocusListener implements SectionLayout.MediaItemFocusListener {
	
	final PlayerActivity2 playerActivity;
	
	/**
	 * Creates a new listener instance.
	 * @param playerActivity provided player activity to operate on
	 */
	PlayerMediaItemFocusListener(final PlayerActivity2 playerActivity) {
		super();
		this.playerActivity = playerActivity;
	}

	/**
	 * Empty body: focusing a media item has no effect on the player or its playlist.
	 */
	@Override
	public final void onMediaItemFocused(final MediaItem mediaItem) {
	}	
}
