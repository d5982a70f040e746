package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

	/**
	 * Interface for components that need to be notified of UI events as response
	 * to user selecting actions like a MediaItem.
	 */
	public interface PageLayout$EventListener {
		public void openMovie(DataAddress address);
		public void openShow(DataAddress address);
		public void openPlaylist(DataAddress address);
		public void openApplication(MediaItem mediaItem);
		public void openAdvertisement(MediaItem mediaItem);
        /**
         * Clips and livestreams pass an address from createPlaybackAddress, while searches that
         * resolve to the player pass a plain address.
         */
        public void openPlayer(PlayerConfig config, DataAddress address);
	}
