/*
 * Forwards video creation and the quality setting to one of two static video factories, chosen by
 * a private flag that this class never changes.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.jce.player.JceVideoFactory;
import fi.eldelin.fuugo.library.ce.player.CeVideoFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Set;
import java.util.Vector;

public class VideoFactory {

	private static boolean useJce = false;

	/**
	 * Converts media items into videos, passing existingVideos and streamKey unchanged to the
	 * chosen factory and returning its Vector.
	 */
	public static Vector<Video> createVideos(Vector<MediaItem> mediaItems,
			Set<Video> existingVideos, StreamKey streamKey) {
		Vector<Video> videos;

		if (useJce) {
			videos = JceVideoFactory.createVideos(mediaItems, existingVideos,
					streamKey);
		} else {
			videos = CeVideoFactory.toVideos(mediaItems, existingVideos,
					streamKey);
		}

		return videos;
	}

	/**
	 * The quality is stored by the chosen factory, not here, so getQuality reads back what that
	 * factory holds.
	 */
	public static void setQuality(Quality quality) {
		if (useJce) {
			JceVideoFactory.setQuality(quality);
		} else {
			CeVideoFactory.setQuality(quality);
		}
	}

	public static Quality getQuality() {

		if (useJce) {
			return JceVideoFactory.getQuality();
		}

		// Reached whenever the flag is false, which holds throughout this class.
		return CeVideoFactory.getQuality();
	}

}
