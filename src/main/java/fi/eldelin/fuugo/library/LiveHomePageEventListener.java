/*
 * Routes each page layout event in the live home screen to the matching LiveHomeActivity method.
 * Every event becomes exactly one call, and the arguments pass through unchanged.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.sections.PageLayout;
import fi.eldelin.fuugo.library.ui.sections.PageLayout.EventListener;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class LiveHomePageEventListener implements PageLayout.EventListener {
	final LiveHomeActivity activity;
	
	LiveHomePageEventListener(final LiveHomeActivity activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openPlaylist(final DataAddress address) {
		activity.openContentPicker(address);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openAdvertisement(final MediaItem item) {
		activity.openWebView(item);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openShow(final DataAddress address) {
		// Shows and movies are opened with null as the second argument; the activity decides what
		// that null means.
		activity.openShow(address, null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openMovie(final DataAddress address) {
		activity.openMovie(address,null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openApplication(final MediaItem item) {
		activity.launchApplication(item);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void openPlayer(final PlayerConfig config,final DataAddress address) {
		// The player config and data address go to the activity exactly as received.
		activity.openPlayer(config, address);
	}
}
