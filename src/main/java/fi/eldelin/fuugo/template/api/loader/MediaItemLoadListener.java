/*
 * Receives a loaded media item, its sender and whether loading succeeded.
 */
package fi.eldelin.fuugo.template.api.loader;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public interface MediaItemLoadListener {

	void onMediaItemLoaded(MediaItemLoadListener sender, MediaItem item, boolean success);
}
