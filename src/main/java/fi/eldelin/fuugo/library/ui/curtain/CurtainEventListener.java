package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Callbacks from a curtain item back to the view that hosts the curtain.
 */
public interface CurtainEventListener {

	/** CurtainItem item selected - load it. */
	void onItemSelected(MediaItem mediaItem);

	/** CurtainItem cannot be used at the moment. */
	void onClose();
}
