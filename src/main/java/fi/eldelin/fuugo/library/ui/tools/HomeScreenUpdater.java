package fi.eldelin.fuugo.library.ui.tools;

import fi.eldelin.fuugo.library.injection.HomeScreenLoaderFactory;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;
import java.util.WeakHashMap;

/**
 * Loads a home screen again once its cache duration has passed. The time a home screen was first
 * seen here counts as its load time.
 */
public final class HomeScreenUpdater {

	private static final WeakHashMap<HomeScreen, Long> loadTimes = new WeakHashMap<HomeScreen, Long>();

	private final HomeScreen homeScreen;

	public HomeScreenUpdater(HomeScreen homeScreen) {
		this.homeScreen = homeScreen;
		if (homeScreen != null && !loadTimes.containsKey(homeScreen)) {
			loadTimes.put(homeScreen, System.currentTimeMillis());
		}
	}

	public boolean isUpdateDue() {
		return homeScreen != null
				&& System.currentTimeMillis() - loadTimes.get(homeScreen) >= homeScreen.getCacheDuration();
	}

	/**
	 * Loads the same home screen anew. The listener gets the new screen, and whether its content
	 * differs from the old one, or the error.
	 */
	public void refresh(HomeScreenUpdateListener listener) {
		HomeScreen update = new HomeScreen(homeScreen.getBaseUrl(), homeScreen.getPath());
		HomeScreenLoader loader = HomeScreenLoaderFactory.create(new UpdateLoadListener(homeScreen, update, listener));
		loader.enqueue(update);
		loader.start();
	}

	/**
	 * Told the outcome of a refresh.
	 */
	public interface HomeScreenUpdateListener {

		void onHomeScreenUpdated(HomeScreen homeScreen, boolean newContent);

		void onUpdateFailed(Error error);
	}

	private static final class UpdateLoadListener implements HomeScreenLoader.Listener {

		private final HomeScreen current;
		private final HomeScreen update;
		private final HomeScreenUpdateListener listener;

		UpdateLoadListener(HomeScreen current, HomeScreen update, HomeScreenUpdateListener listener) {
			this.current = current;
			this.update = update;
			this.listener = listener;
		}

		@Override
		public void onPageLoaded() {
		}

		@Override
		public void onAllLoaded(Vector<HomeScreen> loadedHomeScreens) {
			loadTimes.put(update, System.currentTimeMillis());
			listener.onHomeScreenUpdated(update, !update.getEtag().equals(current.getEtag()));
		}

		@Override
		public void onLoadError(Error error, HomeScreen screen) {
			listener.onUpdateFailed(error);
		}
	}
}
