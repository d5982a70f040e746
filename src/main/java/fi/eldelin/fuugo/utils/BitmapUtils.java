/*
 * Holds no members, and its private constructor blocks creating instances.
 */
package fi.eldelin.fuugo.utils;

public final class BitmapUtils {

	private BitmapUtils() {
		// no instances
	}
}
