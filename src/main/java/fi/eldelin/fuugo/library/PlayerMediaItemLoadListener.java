package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.player2.VideoInitializationException;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

/**
 * Implementation of the listener to respond to loading of more media items.
 */
final class PlayerMediaItemLoadListener implements MediaItemLoadListener {
	
	final PlayerActivity2 playerActivity;	

	/**
	 * Creates a new listener instance.
	 * @param playerActivity provided player activity to operate on
	 */
	PlayerMediaItemLoadListener(final PlayerActivity2 playerActivity) {
		super();
		this.playerActivity = playerActivity;
	}

	@Override
	public final void onMediaItemLoaded(
			final MediaItemLoadListener loaderClient,
			final MediaItem mediaItem, final boolean failure) {
		
		// Only a container carries more items; any other loaded item is ignored, and so is the
		// failure flag.
		if (mediaItem instanceof MediaContainer) {
			final MediaContainer mc2 = (MediaContainer)mediaItem;
			
			final String message = "onLoaded() - loading more finished: " + mc2 + ", size: " + mc2.getItems().size();

			final Vector<MediaItem> mediaItems = mc2.getItems();
			
			try {
				// The loader has refilled the container with all of its items, so the video list is
				// rebuilt from them. If conversion throws, the assignment never happens, so the
				// videos field and the player keep their previous list.
				playerActivity.videos = playerActivity.createVideos5(mediaItems);
				// A section made from the container holds this same vector; another one is refilled.
				if (playerActivity.currentSection.getItemList() != mediaItems) {
					playerActivity.currentSection.getItemList().clear();
					playerActivity.currentSection.getItemList().addAll(mediaItems);
				}

				// The selector layout is refreshed only on non-TV devices.
				if (!BaseApplication.isTvDevice()) {
					playerActivity.videoSelectorLayout.updateItems();
				}

				playerActivity.playerFragment.setVideos(playerActivity.videos);
			} catch (VideoInitializationException vie) {
				vie.printStackTrace();
			} // try/catch
		} // if (mediaItem instanceof MediaContainer) { ...
	}
}
