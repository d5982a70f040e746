package fi.eldelin.fuugo.library.ui.curtain;

import android.view.View;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

/**
 * Content shown under one curtain tab; the host drives it through onShow, onHide and onDestroy.
 */
public interface CurtainItem {

	View getView();			// get View presentation for the component

	void onShow();			// data component was shown

	void loadVideo(Video video);

	void loadMediaItem(MediaItem mediaItem);

	void onHide();			// data component was hidden

	void setCurtainEventListener(CurtainEventListener eventListener);

	boolean isItemFocusable();
	@Deprecated
	boolean isFullScreen();	// uses full layout?

	void onDestroy();
}
