/*
 * Holds the media items of one pager page; toString reports only their count.
 */
package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

final class MediaItemData {
	final Vector<MediaItem> items;

	MediaItemData(final Vector<MediaItem> items) {
		this.items = items;
	}

	@Override
	public final String toString() {
		return "Data@size="+this.items.size();
	}
}
