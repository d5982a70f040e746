/*
 * Hands out MediaItemLoader instances: create picks a real loader by a private flag, and
 * createNull returns a loader that does nothing.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.jce.loader.JceMediaItemLoader;
import fi.eldelin.fuugo.library.ce.loader.CeMediaItemLoader;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;

public class MediaItemLoaderFactory {

	private static boolean useJce = false;

	public static MediaItemLoader create() {

		if (useJce) {
			return new JceMediaItemLoader();
		} else {
			return new CeMediaItemLoader();
		}
	}

	/**
	 * Each call builds a new NullMediaItemLoader instead of sharing one.
	 */
	public static MediaItemLoader createNull() {
		return new NullMediaItemLoader();
	}

	private MediaItemLoaderFactory() {
	}
}
