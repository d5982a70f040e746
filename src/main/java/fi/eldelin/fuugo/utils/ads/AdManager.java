package fi.eldelin.fuugo.utils.ads;

import android.view.View;

/**
 * Gives the advertisements of the ad networks that the app is built with, by advertisement type.
 * This build has none, so no type gives an advertisement and ad sections stay empty.
 */
public class AdManager {

	/**
	 * One advertisement: loaded, then shown in its view, and dismissed.
	 */
	public interface Advertisement {
		void load();

		void show();

		void dismiss();

		View getView();
	}

	/**
	 * The advertisement for the type, or null when no network serves the type.
	 */
	public final Advertisement getAdvertisement(String type) {
		return null;
	}
}
