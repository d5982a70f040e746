package fi.eldelin.fuugo.jce.player;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Set;
import java.util.Vector;

/** Factory to create Video instances.
 */
public class JceVideoFactory {

	/**
	 * Shared by every JceVideo: getDefaultQualityUrl compares against this field on each call, so
	 * changing it also affects videos built earlier.
	 */
	static Quality quality = Quality.AUTO;
	

	///////////////////////////////////////////////////////////////////////////////
	// PUBLIC
	
	public static void setQuality(Quality myQuality) {
		quality = myQuality;
	}
	
	public static Quality getQuality() {
		return quality;
	}
	
	/**
	 * @param playlist - list of mediaitems to create Videos from, contains links, clips, containers etc
	 *                   e.g. a MediaContainer that is not free is expanded into Videos of its items
	 * @return a list of Videos
	 */
	public static Vector<Video> createVideos(Vector<MediaItem> playlist, Set<Video> cachedVideos, StreamKey streamKey ) {
		Vector<Video> videos = new Vector<Video>();
		// Output keeps playlist order. A non-free container is replaced in place by its items, in
		// container order, while a free container stays a single entry.
		for (MediaItem i : playlist) {
			if ( (i instanceof MediaContainer) && (i.isFree() == false) ) {
				// expand the container into its items
				videos.addAll( JceVideoFactory.createVideosFromContainer((MediaContainer) i, cachedVideos, streamKey) );
			} else {
				// play the actual item
				videos.add(JceVideoFactory.getFromCacheOrCreateNew(i, cachedVideos));
			}
		}
		return videos;
	}

	
	
	///////////////////////////////////////////////////////////////////////////////
	// PRIVATE

	/**
	 * Helper method that fetches the MediaItems from the container and creates Videos list from them.
	 * 
	 * NOTE! Called only for containers that are not free.
	 */
	private static Vector<Video> createVideosFromContainer(MediaContainer container, Set<Video> cachedVideos, StreamKey streamKey) {
		Vector<Video> videos = new Vector<Video>();
		
		Vector<MediaItem> items = container.getItems();
		String message = "createVideosFromContainer() - " + container + ", items: " + items.size();
		for (MediaItem i : items) {
			videos.add(JceVideoFactory.getFromCacheOrCreateNew(i, cachedVideos));
		}

		return videos;
	}

	/**
	 * The cache is matched by id alone, and the first video whose getId equals the item's index
	 * wins. A newly built JceVideo is returned but not added to cachedVideos.
	 */
	private static Video getFromCacheOrCreateNew(MediaItem i, Set<Video> cachedVideos) {
		
		int id = i.getIndex();
		for (Video v : cachedVideos) {
			int vid = v.getId();
			if (vid == id) {
				String message = "getFromCacheOrCreateNew() - found from cache: " + v;
				return v;
			}
		}
		return new JceVideo(i);
	}
	
}
