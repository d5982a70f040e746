/*
 * Exposes named String keys and values, plus one int, for the native content engine, each read
 * once through a SwigContentEngineJNI getter when the interface is first initialized. The fields
 * are assigned from method calls, so they are not compile-time constants: callers read them at run
 * time instead of inlining them, and they cannot serve as switch case labels. The first access to
 * any field runs every getter in declaration order, so all of those native getters must be
 * callable at that moment. If one throws, that access fails with ExceptionInInitializerError and
 * later accesses fail with NoClassDefFoundError.
 */
package fi.eldelin.ce;

/**
 * Every member is implicitly public static final, so the repeated modifiers change nothing, and
 * once initialized no value can be reassigned from Java.
 */
public interface SwigContentEngineConstants {
	/**
	 * The ceSystem names are keys only; the values stored under them are read and written
	 * elsewhere, so a key string here carries no type, range or default.
	 */
	public final static String ceSystemLastShownService = SwigContentEngineJNI
			.CE_SYSTEM_LAST_SHOWN_SERVICE_get();
	public final static String ceSystemLastShownPlaylist = SwigContentEngineJNI
			.CE_SYSTEM_LAST_SHOWN_PLAYLIST_get();
	public final static String ceSystemLastShownClip = SwigContentEngineJNI
			.CE_SYSTEM_LAST_SHOWN_CLIP_get();
	public final static String ceSystemLocation = SwigContentEngineJNI
			.CE_SYSTEM_LOCATION_get();
	public final static String ceSystemDataDirectory = SwigContentEngineJNI
			.CE_SYSTEM_DATA_DIRECTORY_get();
	public final static String ceSystemLibraryDirectory = SwigContentEngineJNI
			.CE_SYSTEM_LIBRARY_DIRECTORY_get();
	public final static String ceSystemPlayerVolume = SwigContentEngineJNI
			.CE_SYSTEM_PLAYER_VOLUME_get();
	public final static String ceSystemPlayerMute = SwigContentEngineJNI
			.CE_SYSTEM_PLAYER_MUTE_get();
	public final static String ceSystemReminderNotificationTime = SwigContentEngineJNI
			.CE_SYSTEM_REMINDER_NOTIFICATION_TIME_get();
	public final static String ceSystemReceiverAddress = SwigContentEngineJNI
			.CE_SYSTEM_RECEIVER_ADDRESS_get();
	public final static String ceEsgLanguage = SwigContentEngineJNI
			.CE_ESG_LANGUAGE_get();
	/**
	 * The cePlaylist values are fetched independently, and nothing in Java checks that they are
	 * distinct or non-null; code that branches on them needs equals chains or a map rather than
	 * switch.
	 */
	public final static String cePlaylistFavorite = SwigContentEngineJNI
			.CE_PLAYLIST_FAVORITE_get();
	public final static String cePlaylistRecommended = SwigContentEngineJNI
			.CE_PLAYLIST_RECOMMENDED_get();
	public final static String cePlaylistDownloads = SwigContentEngineJNI
			.CE_PLAYLIST_DOWNLOADS_get();
	public final static String cePlaylistPreview = SwigContentEngineJNI
			.CE_PLAYLIST_PREVIEW_get();
	/**
	 * Like every member here these are String references, so comparisons against strings obtained
	 * elsewhere need equals; == is only sure to hold when both sides come from this same field.
	 */
	public final static String ceTagsCatalog = SwigContentEngineJNI
			.CE_TAGS_CATALOG_get();
	public final static String ceTagsProvider = SwigContentEngineJNI
			.CE_TAGS_PROVIDER_get();
	/**
	 * These logo file names come from native code at run time, so a different native build can
	 * change them without recompiling any Java caller.
	 */
	public final static String specialDownloadedLogoFile = SwigContentEngineJNI
			.SPECIAL_DOWNLOADED_LOGO_FILE_get();
	public final static String specialFavoritesLogoFile = SwigContentEngineJNI
			.SPECIAL_FAVORITES_LOGO_FILE_get();
	public final static String specialRecommendedLogoFile = SwigContentEngineJNI
			.SPECIAL_RECOMMENDED_LOGO_FILE_get();
	/**
	 * homescreenDefaultUrl is held as a plain String; nothing here parses or validates it, so a
	 * malformed value would only show up where it is used.
	 */
	public final static String homescreenInitialId = SwigContentEngineJNI
			.HOMESCREEN_INITIAL_ID_get();
	public final static String homescreenDefaultUrl = SwigContentEngineJNI
			.HOMESCREEN_DEFAULT_URL_get();
	public final static String ceUserJson = SwigContentEngineJNI
			.CE_USER_JSON_get();
	public final static String settingsHomescreenSetActive = SwigContentEngineJNI
			.SETTINGS_HOMESCREEN_SET_ACTIVE_get();
	/**
	 * From propertyId on, most names start with property; each is the text of a key, and parts
	 * such as Int or Date in a name do not change that the field itself is a String.
	 */
	public final static String propertyId = SwigContentEngineJNI
			.PROPERTY_ID_get();
	public final static String propertyLink = SwigContentEngineJNI
			.PROPERTY_LINK_get();
	public final static String propertyImageThumbnail = SwigContentEngineJNI
			.PROPERTY_IMAGE_THUMBNAIL_get();
	public final static String propertyImageThumbnailWide = SwigContentEngineJNI
			.PROPERTY_IMAGE_THUMBNAIL_WIDE_get();
	public final static String propertyImagePreview = SwigContentEngineJNI
			.PROPERTY_IMAGE_PREVIEW_get();
	public final static String propertyImagePreviewWide = SwigContentEngineJNI
			.PROPERTY_IMAGE_PREVIEW_WIDE_get();
	public final static String propertyImagePreviewLarge = SwigContentEngineJNI
			.PROPERTY_IMAGE_PREVIEW_LARGE_get();
	public final static String propertyImagePoster = SwigContentEngineJNI
			.PROPERTY_IMAGE_POSTER_get();
	public final static String propertyImagePosterLarge = SwigContentEngineJNI
			.PROPERTY_IMAGE_POSTER_LARGE_get();
	public final static String propertyImageIcon = SwigContentEngineJNI
			.PROPERTY_IMAGE_ICON_get();
	public final static String propertyImageCategory = SwigContentEngineJNI
			.PROPERTY_IMAGE_CATEGORY_get();
	public final static String propertyImageBackground = SwigContentEngineJNI
			.PROPERTY_IMAGE_BACKGROUND_get();
	public final static String propertyImageForeground = SwigContentEngineJNI
			.PROPERTY_IMAGE_FOREGROUND_get();
	public final static String propertyTitle = SwigContentEngineJNI
			.PROPERTY_TITLE_get();
	public final static String propertyDescription = SwigContentEngineJNI
			.PROPERTY_DESCRIPTION_get();
	public final static String propertyKeywords = SwigContentEngineJNI
			.PROPERTY_KEYWORDS_get();
	public final static String propertyDuration = SwigContentEngineJNI
			.PROPERTY_DURATION_get();
	/**
	 * propertyUrlFlv, propertyUrlHls and propertyUrlRtsp are three separate keys, and no order of
	 * preference between them is defined here.
	 */
	public final static String propertyUrlFlv = SwigContentEngineJNI
			.PROPERTY_URL_FLV_get();
	public final static String propertyUrlHls = SwigContentEngineJNI
			.PROPERTY_URL_HLS_get();
	public final static String propertyUrlRtsp = SwigContentEngineJNI
			.PROPERTY_URL_RTSP_get();
	public final static String propertyContentProvider = SwigContentEngineJNI
			.PROPERTY_CONTENT_PROVIDER_get();
	public final static String propertyLanguage = SwigContentEngineJNI
			.PROPERTY_LANGUAGE_get();
	public final static String propertyStartTime = SwigContentEngineJNI
			.PROPERTY_START_TIME_get();
	public final static String propertyEndTime = SwigContentEngineJNI
			.PROPERTY_END_TIME_get();
	public final static String propertyDatePublished = SwigContentEngineJNI
			.PROPERTY_DATE_PUBLISHED_get();
	public final static String propertyDateUpdated = SwigContentEngineJNI
			.PROPERTY_DATE_UPDATED_get();
	public final static String propertyFirstReleased = SwigContentEngineJNI
			.PROPERTY_FIRST_RELEASED_get();
	/**
	 * Keys ending in Int, here and from propertySeasonInt to propertyEndtimeInt, are still
	 * Strings; any numeric parsing of the stored values happens outside this interface.
	 */
	public final static String propertyEpgDaysInt = SwigContentEngineJNI
			.PROPERTY_EPG_DAYS_INT_get();
	public final static String propertyEpgDaysPastInt = SwigContentEngineJNI
			.PROPERTY_EPG_DAYS_PAST_INT_get();
	public final static String propertyEpgUrl = SwigContentEngineJNI
			.PROPERTY_EPG_URL_get();
	public final static String propertyEpgId = SwigContentEngineJNI
			.PROPERTY_EPG_ID_get();
	public final static String propertyPlatform = SwigContentEngineJNI
			.PROPERTY_PLATFORM_get();
	/**
	 * propertyPlatformAndroid, propertyPlatformIos and propertyPlatformWeb follow propertyPlatform
	 * but are fetched by their own getters, so nothing here fixes how they relate to it.
	 */
	public final static String propertyPlatformAndroid = SwigContentEngineJNI
			.PROPERTY_PLATFORM_ANDROID_get();
	public final static String propertyPlatformIos = SwigContentEngineJNI
			.PROPERTY_PLATFORM_IOS_get();
	public final static String propertyPlatformWeb = SwigContentEngineJNI
			.PROPERTY_PLATFORM_WEB_get();
	public final static String propertyAdvertisementType = SwigContentEngineJNI
			.PROPERTY_ADVERTISEMENT_TYPE_get();
	/**
	 * The contentProvider values sit among the property keys but share their own prefix; their
	 * place in this file only sets the order in which their getters run.
	 */
	public final static String contentProviderYoutube = SwigContentEngineJNI
			.CONTENT_PROVIDER_YOUTUBE_get();
	public final static String contentProviderPrirono = SwigContentEngineJNI
			.CONTENT_PROVIDER_PRIRONO_get();
	public final static String contentProviderVerimatrix = SwigContentEngineJNI
			.CONTENT_PROVIDER_VERIMATRIX_get();
	public final static String propertyAuthenticationId = SwigContentEngineJNI
			.PROPERTY_AUTHENTICATION_ID_get();
	public final static String propertySubscription = SwigContentEngineJNI
			.PROPERTY_SUBSCRIPTION_get();
	public final static String propertyBundleId = SwigContentEngineJNI
			.PROPERTY_BUNDLE_ID_get();
	public final static String propertySeasonInt = SwigContentEngineJNI
			.PROPERTY_SEASON_INT_get();
	public final static String propertyEpisodeInt = SwigContentEngineJNI
			.PROPERTY_EPISODE_INT_get();
	public final static String propertyDurationInt = SwigContentEngineJNI
			.PROPERTY_DURATION_INT_get();
	public final static String propertyStarttimeInt = SwigContentEngineJNI
			.PROPERTY_STARTTIME_INT_get();
	public final static String propertyEndtimeInt = SwigContentEngineJNI
			.PROPERTY_ENDTIME_INT_get();
	/**
	 * propertyValueTrue is text, not a boolean, so comparing a stored value to it is a
	 * case-sensitive string comparison when done with equals.
	 */
	public final static String propertyValueTrue = SwigContentEngineJNI
			.PROPERTY_VALUE_TRUE_get();
	public final static String propertyHasDetails = SwigContentEngineJNI
			.PROPERTY_HAS_DETAILS_get();
	public final static String propertyRelatedType = SwigContentEngineJNI
			.PROPERTY_RELATED_TYPE_get();
	public final static String propertyRelatedTypeWeb = SwigContentEngineJNI
			.PROPERTY_RELATED_TYPE_WEB_get();
	public final static String propertyRelatedUrl = SwigContentEngineJNI
			.PROPERTY_RELATED_URL_get();
	public final static String propertyIsPlaying = SwigContentEngineJNI
			.PROPERTY_IS_PLAYING_get();
	public final static String propertyIsUpdated = SwigContentEngineJNI
			.PROPERTY_IS_UPDATED_get();
	public final static String propertyIsPlayable = SwigContentEngineJNI
			.PROPERTY_IS_PLAYABLE_get();
	public final static String propertyIsProtected = SwigContentEngineJNI
			.PROPERTY_IS_PROTECTED_get();
	public final static String propertyChannelNumber = SwigContentEngineJNI
			.PROPERTY_CHANNEL_NUMBER_get();
	public final static String propertyLogicalNumber = SwigContentEngineJNI
			.PROPERTY_LOGICAL_NUMBER_get();
	public final static String propertyPersistence = SwigContentEngineJNI
			.PROPERTY_PERSISTENCE_get();
	public final static String propertyIsFavorite = SwigContentEngineJNI
			.PROPERTY_IS_FAVORITE_get();
	public final static String propertyRating = SwigContentEngineJNI
			.PROPERTY_RATING_get();
	public final static String propertyStringid = SwigContentEngineJNI
			.PROPERTY_STRINGID_get();
	public final static String propertyDownloadTime = SwigContentEngineJNI
			.PROPERTY_DOWNLOAD_TIME_get();
	public final static String propertyFavoritedDate = SwigContentEngineJNI
			.PROPERTY_FAVORITED_DATE_get();
	public final static String propertyUploader = SwigContentEngineJNI
			.PROPERTY_UPLOADER_get();
	public final static String propertyUploaderUri = SwigContentEngineJNI
			.PROPERTY_UPLOADER_URI_get();
	public final static String propertyPublishedDate = SwigContentEngineJNI
			.PROPERTY_PUBLISHED_DATE_get();
	public final static String propertyUriFriendly = SwigContentEngineJNI
			.PROPERTY_URI_FRIENDLY_get();
	public final static String propertyUriHttp = SwigContentEngineJNI
			.PROPERTY_URI_HTTP_get();
	public final static String propertyUriH263 = SwigContentEngineJNI
			.PROPERTY_URI_H263_get();
	public final static String propertyUriMpeg4 = SwigContentEngineJNI
			.PROPERTY_URI_MPEG4_get();
	public final static String propertyViewCount = SwigContentEngineJNI
			.PROPERTY_VIEW_COUNT_get();
	/**
	 * messageStatusDuplicate is the one member with a message prefix; it is a String like the
	 * property keys and is read in the same initializer pass.
	 */
	public final static String messageStatusDuplicate = SwigContentEngineJNI
			.MESSAGE_STATUS_DUPLICATE_get();
	/**
	 * These build fields report values from the loaded native library rather than from the Java
	 * classes, so they reflect whichever native build was linked.
	 */
	public final static String ceVersion = SwigContentEngineJNI.CE_VERSION_get();
	/**
	 * ceVersionCode is the only int member; because it is read through a call, it is still not a
	 * constant expression and is fixed only after initialization.
	 */
	public final static int ceVersionCode = SwigContentEngineJNI
			.CE_VERSION_CODE_get();
	public final static String ceVariant = SwigContentEngineJNI.CE_VARIANT_get();
	public final static String ceOs = SwigContentEngineJNI.CE_OS_get();
	/**
	 * ceBuildDate is the last getter called during initialization, so a failure in any earlier
	 * getter means it is never reached.
	 */
	public final static String ceBuildDate = SwigContentEngineJNI.CE_BUILD_DATE_get();
}
