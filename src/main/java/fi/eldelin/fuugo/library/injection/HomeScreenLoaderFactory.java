/*
 * Builds a HomeScreenLoader around a home-screen builder chosen by a private static flag, passing
 * the caller's listener through unchanged.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.jce.homescreen.JceHomeScreenBuilder;
import fi.eldelin.fuugo.library.ce.homescreen.CeHomeScreenBuilder;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenLoader;

public class HomeScreenLoaderFactory {

	/**
	 * Never reassigned in this class, so create takes the Ce builder branch.
	 */
	private static boolean useJce = false;

	public static HomeScreenLoader create(HomeScreenLoader.Listener listener) {

		if (useJce) {
			return new HomeScreenLoader(new JceHomeScreenBuilder(), listener);
		} else {
			return new HomeScreenLoader(new CeHomeScreenBuilder(), listener);
		}
	}

	private HomeScreenLoaderFactory() {
	}

}
