package fi.eldelin.fuugo.template.api.mediaitem;

import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

/**
 * A read-only view of one content entry. Extra metadata comes from getProperty(), keyed by
 * Property, and URLs come from getResource(), keyed by Resource.
 */
public interface MediaItem {

	/**
	 * Returns MediaItem properties - mostly additional meta data
	 * 
	 * @return String
	 */
	String getProperty(Property key);

	/**
	 * Retrieves MediaItem's id
	 * 
	 * @return String
	 */
	public abstract String getId();

	/**
	 * Returns MediaItem Title
	 * 
	 * @return String
	 */
	public abstract String getName();

	/**
	 * Returns MediaItem Description
	 * 
	 * @return String
	 */
	public abstract String getSummary();

	/**
	 * Return item type - clip, movie, url, playlist etc. See
	 * MediaItem.MediaType
	 * 
	 * @return MediaType
	 */
	public abstract MediaType getMediaType();

	/**
	 * Check if item belongs to type
	 * 
	 * @param type
	 *            MediaType type
	 * @return boolean - true if item belongs to type
	 */
	@Deprecated
	public abstract boolean isMediaType(MediaType type);

	/**
	 * Get resource URL. See MediaItem.Resource.
	 * 
	 * @param resource
	 *            resource type
	 * @return String
	 */
	String getResource(Resource resource);

	/**
	 * Get item's index
	 * 
	 * @return int
	 */
	public abstract int getIndex();

	/**
	 * Checks if item is free or paid content
	 * 
	 * @return boolean - true if item is free
	 */
	public abstract boolean isFree();

	/**
	 * Check if item is playable.
	 * 
	 * @return boolean - true if item is playable
	 */
	boolean isPlayable();

	/**
	 * Return item's raw data
	 */
	@Deprecated
	public abstract Object getRawData();

	/**
	 * Get MediaItem's children of the given type.
	 * 
	 * @param type
	 *            MediaType
	 * @return children bounded by type as Vector
	 */
	Vector<MediaItem> getChildren(MediaType type);

	/**
	 * Check if MediaItem is a live stream.
	 * 
	 * @return boolean - true, if MediaItem is live stream
	 */
	boolean isLiveStream();

	/**
	 * Define suitable playback engine for playing MediaItem
	 * 
	 * @return PlayerType
	 */
	PlayerType getPlayerType();

	/**
	 * Item types
	 */
	public enum MediaType {
		/**
		 * Adding or reordering constants changes ordinal() values, so any code that stores or
		 * compares ordinals must be checked.
		 */
		INVALID, PLAYLIST, CLIP, LIVESTREAM, PROGRAM, MOVIE, SEARCH, SHOW, APPLICATION,
		/** Advertisement video, clickable */
		ADVERTISEMENT,
		/** Advertisement banner, clickable */
		ADVERTISEMENT_ADMOB,
		/** Advertisement HTML5, clickable */
		ADVERTISEMENT_HTML,
		/** Advertisement image, clickable */
		ADVERTISEMENT_IMAGE, RELATED_RSS, RELATED_WEB, RELATED_STATS, FEED,
	}

	/**
	 * Resource types, use this with getResource()
	 */
	public enum Resource {
		/**
		 * Each constant selects one URL variant through getResource(). Sizes of the same kind are
		 * separate constants, such as POSTER and POSTER_LARGE.
		 */
		THUMBNAIL, THUMBNAIL_WIDE, PREVIEW, PREVIEW_WIDE, PREVIEW_LARGE, POSTER, POSTER_LARGE, ICON, CATEGORY, BACKGROUND,
	}

	/**
	 * Property types, use this with getProperty()
	 */
	public enum Property {
		/**
		 * getProperty() returns a String for every key, so callers must parse numeric ones such as
		 * SEASON_NUMBER, EPG_DAYS and DURATION.
		 */
		DESCRIPTION, FIRST_RELEASED, SEASON_NUMBER, LINK, CONTENT_PROVIDER, YOUTUBE_ID, OCTO_URL, URL, URL_HLS, URL_FLV, URL_RTSP, PLATFORM, PLATFORM_ANDROID, ADVERTISEMENT_TYPE, ADVERTISEMENT_ID, PAYWALL_URL, EPG_DAYS, SUBSCRIPTION_ID_TABLE, BUNDLE_ID, ADOBE_PASS_RESOURCE_ID, KEYWORDS, LOGICAL_NUMBER, DURATION
	}

}
