package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader.Listener;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

/**
 * Implementation of the homescreen listener.
 */
final class SettingsHomeScreenListener implements HomeScreenLoader.Listener {
	
	/** Flag if the selected value is stored as the active homescreen URL. */
	final boolean reload;
	final SettingsActivity settingsActivity;
	final String homeScreenName;
	final HomeScreen homeScreen;
	final String selectedValue;
	
	/**
	 * Creates a new listener instance.
	 * @param reload flag if the selected value is stored as the active homescreen URL
	 * @param homeScreenName true name of the homescreen
	 * @param selectedValue selected value descriptor
	 * @param homeScreen homescreen object that was loaded
	 * @param settingsActivity provided settings activity object to display
	 */
	SettingsHomeScreenListener(
			final SettingsActivity settingsActivity,
			final boolean reload,
			final String selectedValue,
			final HomeScreen homeScreen,
			final String homeScreenName) {
		
		this.settingsActivity = settingsActivity;
		this.reload = reload;
		this.selectedValue = selectedValue;
		this.homeScreen = homeScreen;
		this.homeScreenName = homeScreenName;
	}

	@Override
	public final void onAllLoaded(final Vector<HomeScreen> hsCollection) {
		final String message = "onAllHomeScreensLoaded() - " + hsCollection.size();

		// Both results are posted to the activity's handler, so the dialog and preference updates
		// run on that handler's thread. The homescreen used later is the one given at
		// construction, not an element of hsCollection.
		settingsActivity.handler.post(new HomeScreenLoadedRunnable(this));
	}

	@Override
	public final void onLoadError(final Error error, final HomeScreen hs) {
		final String message = "onError() - " + error + ", " + hs;

		// Only the error is passed on; hs is not forwarded.
		settingsActivity.handler.post(new HomeScreenErrorRunnable(this, error));
	}

	@Override
	public final void onPageLoaded() {
		// Every loaded page clears the disk caches.
		settingsActivity.getBaseApplication().clearDiskCaches();
	}
}
