/*
 * Sends a request for a parent item's related items, filtered by media type, to one of two static
 * helpers chosen by a private flag.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.jce.homescreen.JceMediaItemFactory;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

public class MediaItemFactory {

	private static boolean useJce = false;


	@Deprecated
	public static Vector<MediaItem> createItems(MediaItem parent,
			MediaItem.MediaType filter) {
		Vector<MediaItem> items;

		if (useJce) {
			items = JceMediaItemFactory.getChildrenOfType(parent, filter);
		} else {
			// With the flag false this branch runs, and the helper's Vector is returned as is,
			// with no further filtering here.
			items = CeMediaItemFactory.getRelatedItems(parent, filter);
		}

		return items;
	}
}
