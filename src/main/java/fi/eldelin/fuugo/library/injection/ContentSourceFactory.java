/*
 * Builds the ContentSource, choosing the implementation by a private static flag that this class
 * never changes, so create returns a new Ce built from the given port.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.jce.contentsource.Jce;
import fi.eldelin.fuugo.library.ce.contentsource.Ce;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;

public class ContentSourceFactory {

	private static boolean useJce = false;

	public static ContentSource create(Object port) {
		ContentSource contentSource;

		if (useJce) {
			contentSource = new Jce();
		} else {
			// The port must be a Ce.InitParams, or this cast throws ClassCastException.
			contentSource = new Ce((Ce.InitParams)port);
		}

		return contentSource;
	}

	private ContentSourceFactory() {
	}
}
