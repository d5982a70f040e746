package fi.eldelin.ce;

/**
 * JNI bridge class for the content engine. Declares the native entry points for account management,
 * audience monitoring, authentication, content items, broadcast plugins, build information, shared
 * constants and content engine operations.
 */
public class SwigContentEngineJNI {

	/**
	 * All entries here are static natives, so any call before the native library is loaded and
	 * linked throws UnsatisfiedLinkError. Each long jargN is a raw native address. The proxy
	 * object passed beside it keeps that Java wrapper reachable until the call returns, so its
	 * finalizer cannot free the native object mid-call. The Explicit form runs the native base
	 * implementation directly rather than dispatching back into a Java override, so an override
	 * that delegates to its superclass does not recurse into itself.
	 */
	public final static native void AccountManagerListener_logoutFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
	/**
	 * Constant getters take no object and read the value from the native library on every call.
	 * Java code must not hard-code these numbers, or it will drift from the native side when the
	 * library changes them.
	 */
	public final static native long AccountManager_ACCOUNT_CREATE_get();
	public final static native long AccountManager_ACCOUNT_DELETE_get();
	public final static native long AccountManager_CHANGE_PASSWORD_get();
	public final static native long AccountManager_LOGIN_AUTHORIZATION_get();
	public final static native long AccountManager_LOGIN_PASSWD_get();
	public final static native long AccountManager_REMING_PASSWORD_get();
	public final static native long AccountManager_RESET_PASSWORD_get();
	public final static native boolean AccountManager_changePassword(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_, String jarg3, String jarg4);
	public final static native boolean AccountManager_createAccount(long jarg1, AccountManager jarg1_, String jarg2);
	public final static native boolean AccountManager_deleteAccount(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native String AccountManager_getAccountAttributes(long jarg1, AccountManager jarg1_);
	public final static native long AccountManager_getCurrentSession(long jarg1, AccountManager jarg1_);
	public final static native long AccountManager_getSupportedFeatures(long jarg1, AccountManager jarg1_);
	public final static native void AccountManager_loginWithAuthorize(long jarg1, AccountManager jarg1_);
	public final static native void AccountManager_loginWithPassword(long jarg1, AccountManager jarg1_, String jarg2, String jarg3);
	public final static native void AccountManager_loginWithSavedSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native void AccountManager_logout(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native long AccountManager_readSavedSession(long jarg1, AccountManager jarg1_);
	public final static native void AccountManager_saveSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native void AccountManager_setListener(long jarg1, AccountManager jarg1_, long jarg2, AccountManagerListener jarg2_);
	public final static native void AccountManager_verifyClient(long jarg1, AccountManager jarg1_, String jarg2);
	public final static native String AccountSession_getUserId(long jarg1, AccountSession jarg1_);
	public final static native String AccountSession_getUserImage(long jarg1, AccountSession jarg1_);
	public final static native String AccountSession_getUserName(long jarg1, AccountSession jarg1_);
	/**
	 * Upcasts turn a derived-class address into the base-class address. Under native multiple
	 * inheritance the two can differ, so passing the derived address straight to a base-class
	 * entry point would point at the wrong subobject.
	 */
	public final static native long Advertisement_SWIGUpcast(long jarg1);
	public final static native int AmEvent_BROWSE_get();
	public final static native String AmEvent_getName(long jarg1, AmEvent jarg1_);
	public final static native int AmEvent_getType(long jarg1, AmEvent jarg1_);
	public final static native long Application_SWIGUpcast(long jarg1);
	/**
	 * Each get/set pair exposes one public native member. The getter returns the member's address
	 * rather than a copy, and the setter overwrites the member inside the monitor.
	 */
	public final static native long AudienceMonitor_evBROWSE_get(long jarg1, AudienceMonitor jarg1_);
	public final static native void AudienceMonitor_evBROWSE_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	public final static native long AudienceMonitor_evPLAY_START_get(long jarg1, AudienceMonitor jarg1_);
	public final static native void AudienceMonitor_evPLAY_START_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	public final static native long AudienceMonitor_evPLAY_STOP_get(long jarg1, AudienceMonitor jarg1_);
	public final static native void AudienceMonitor_evPLAY_STOP_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	public final static native long AudienceMonitor_evSEARCH_get(long jarg1, AudienceMonitor jarg1_);
	public final static native void AudienceMonitor_evSEARCH_set(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	public final static native String AudienceMonitor_getParameter(long jarg1, AudienceMonitor jarg1_, String jarg2);
	/**
	 * A __SWIG_n suffix marks one native overload, since Java natives cannot share a name with
	 * differing JNI signatures. This form carries a content item with the event; _1 sends the
	 * event alone.
	 */
	public final static native void AudienceMonitor_notifyAmEvent__SWIG_0(long jarg1, AudienceMonitor jarg1_, long jarg2, AvContent jarg2_, long jarg3, AmEvent jarg3_);
	public final static native void AudienceMonitor_notifyAmEvent__SWIG_1(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	/**
	 * The listener arrives as a bare address with no proxy beside it. Nothing in this call keeps
	 * its Java owner reachable, so the caller must hold a reference for as long as the listener
	 * stays registered, and unregister it with the same address.
	 */
	public final static native void AudienceMonitor_registerAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
	public final static native void AudienceMonitor_setParameter(long jarg1, AudienceMonitor jarg1_, String jarg2, String jarg3);
	public final static native void AudienceMonitor_unregisterAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
	public final static native String Authentication_getFailureUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getId(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getLoginUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getProtocol(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getSuccessUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getTicketUrl(long jarg1, Authentication jarg1_);
	public final static native int AvContent_AV_TYPE_UNKNOWN_get();
	public final static native int AvContent_STREAM_TYPE_UNKNOWN_get();
	public final static native long AvContent_SWIGUpcast(long jarg1);
	/**
	 * URL_ANY is one of the int selectors accepted by the getUrl overloads below. Read it through
	 * this getter rather than assuming its number.
	 */
	public final static native int AvContent_URL_ANY_get();
	/**
	 * Equality and ordering are decided by the native operators, not by Java object identity. Two
	 * distinct proxies can compare equal here when they wrap equal native items.
	 */
	public final static native boolean AvContent___eq__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
	public final static native boolean AvContent___lt__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
	public final static native int AvContent__avType_get(long jarg1, AvContent jarg1_);
	public final static native void AvContent__avType_set(long jarg1, AvContent jarg1_, int jarg2);
	public final static native int AvContent__streamType_get(long jarg1, AvContent jarg1_);
	public final static native void AvContent__streamType_set(long jarg1, AvContent jarg1_, int jarg2);
	public final static native void AvContent_addTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
	public final static native void AvContent_addTags(long jarg1, AvContent jarg1_, long jarg2, VectorTag jarg2_);
	public final static native int AvContent_getAvType(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getChannelNumber(long jarg1, AvContent jarg1_);
	public final static native String AvContent_getDate(long jarg1, AvContent jarg1_, int jarg2);
	public final static native long AvContent_getDownloadedTime(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getDuration(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getFavoritedTime(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getGenres(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getLogicalNumber(long jarg1, AvContent jarg1_);
	public final static native String AvContent_getLogoUri(long jarg1, AvContent jarg1_);
	public final static native String AvContent_getName(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getParentalRating(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_getPersistence(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getProvider(long jarg1, AvContent jarg1_);
	public final static native int AvContent_getRecommendationsCount(long jarg1, AvContent jarg1_);
	public final static native int AvContent_getStreamType(long jarg1, AvContent jarg1_);
	public final static native String AvContent_getStringId(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getTags(long jarg1, AvContent jarg1_);
	/**
	 * The first overload takes one int selector and the second takes two. Each maps to its own
	 * native overload.
	 */
	public final static native String AvContent_getUrl__SWIG_0(long jarg1, AvContent jarg1_, int jarg2);
	public final static native String AvContent_getUrl__SWIG_1(long jarg1, AvContent jarg1_, int jarg2, int jarg3);
	public final static native boolean AvContent_hasTag__SWIG_0(long jarg1, AvContent jarg1_, String jarg2);
	public final static native boolean AvContent_hasTag__SWIG_1(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
	public final static native boolean AvContent_isBlockedByParentalControl(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_isFavorite(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_isPlayable(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_isPlaying(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_isProtected(long jarg1, AvContent jarg1_);
	public final static native boolean AvContent_isStateUpdated(long jarg1, AvContent jarg1_);
	public final static native void AvContent_removeTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
	public final static native void AvContent_setDownloadedTime(long jarg1, AvContent jarg1_, long jarg2);
	public final static native void AvContent_setDuration(long jarg1, AvContent jarg1_, long jarg2);
	/**
	 * Two overloads: _0 takes an extra long after the flag, while _1 sets the flag alone.
	 */
	public final static native void AvContent_setFavorite__SWIG_0(long jarg1, AvContent jarg1_, boolean jarg2, long jarg3);
	public final static native void AvContent_setFavorite__SWIG_1(long jarg1, AvContent jarg1_, boolean jarg2);
	public final static native void AvContent_setLogoUri(long jarg1, AvContent jarg1_, String jarg2);
	public final static native void AvContent_setName(long jarg1, AvContent jarg1_, String jarg2);
	public final static native void AvContent_setPersistence(long jarg1, AvContent jarg1_, boolean jarg2);
	public final static native void AvContent_setPlayable(long jarg1, AvContent jarg1_, boolean jarg2);
	public final static native void AvContent_setPlaying(long jarg1, AvContent jarg1_, boolean jarg2);
	public final static native void AvContent_setProvider(long jarg1, AvContent jarg1_, long jarg2, Provider jarg2_);
	public final static native void AvContent_setRecommendationsCount(long jarg1, AvContent jarg1_, int jarg2);
	public final static native void AvContent_setStateUpdated(long jarg1, AvContent jarg1_, boolean jarg2);
	public final static native long BroadcastPlugin_SWIGUpcast(long jarg1);
	public final static native void BroadcastPlugin_allowUpdates(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_close(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_closeEsgDataFeeds(long jarg1, BroadcastPlugin jarg1_);
	/**
	 * The listener is handed over as a Java object with no address, unlike most arguments here.
	 * The native side receives the object itself, and the long it returns is the address of the
	 * created player. The secondary and teletext forms share this signature.
	 */
	public final static native long BroadcastPlugin_createPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	public final static native long BroadcastPlugin_createSecondaryPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	public final static native long BroadcastPlugin_createTeletextPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	/**
	 * Secondary players have a matching destroy entry that reports success as a boolean. Only the
	 * secondary form has one among these three create calls.
	 */
	public final static native boolean BroadcastPlugin_destroySecondaryPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, Player jarg2_);
	/**
	 * The two discover forms differ only by the trailing boolean, which _1 leaves out.
	 */
	public final static native boolean BroadcastPlugin_discover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, int jarg3, int jarg4, boolean jarg5);
	public final static native boolean BroadcastPlugin_discover__SWIG_1(long jarg1, BroadcastPlugin jarg1_, String jarg2, int jarg3, int jarg4);
	public final static native boolean BroadcastPlugin_discover_cancel(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_esgUpdateEnable(long jarg1, BroadcastPlugin jarg1_, boolean jarg2);
	public final static native void BroadcastPlugin_flush(long jarg1, BroadcastPlugin jarg1_);
	public final static native long BroadcastPlugin_getCountriesAndFlags(long jarg1, BroadcastPlugin jarg1_);
	public final static native long BroadcastPlugin_getDevices(long jarg1, BroadcastPlugin jarg1_);
	public final static native String BroadcastPlugin_getPreferredAudioLanguage(long jarg1, BroadcastPlugin jarg1_);
	public final static native String BroadcastPlugin_getPreferredSubtitleLanguage(long jarg1, BroadcastPlugin jarg1_);
	public final static native long BroadcastPlugin_getProgram(long jarg1, BroadcastPlugin jarg1_, int jarg2);
	public final static native long BroadcastPlugin_getPrograms(long jarg1, BroadcastPlugin jarg1_);
	public final static native long BroadcastPlugin_getProgramsWithTitles(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorStr jarg2_);
	public final static native long BroadcastPlugin_getRecorder(long jarg1, BroadcastPlugin jarg1_);
	public final static native long BroadcastPlugin_getServices(long jarg1, BroadcastPlugin jarg1_);
	public final static native int BroadcastPlugin_getTimeshiftDuration(long jarg1, BroadcastPlugin jarg1_);
	public final static native int BroadcastPlugin_getType(long jarg1, BroadcastPlugin jarg1_);
	/**
	 * init has a form taking two strings and a form with no arguments. Both report the result as a
	 * boolean.
	 */
	public final static native boolean BroadcastPlugin_init__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, String jarg3);
	public final static native boolean BroadcastPlugin_init__SWIG_1(long jarg1, BroadcastPlugin jarg1_);
	public final static native boolean BroadcastPlugin_isPreferredAudioTypeMultiChannel(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_openEsgDataFeeds(long jarg1, BroadcastPlugin jarg1_);
	public final static native boolean BroadcastPlugin_requestDiscover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, boolean jarg3);
	public final static native boolean BroadcastPlugin_requestDiscover__SWIG_1(long jarg1, BroadcastPlugin jarg1_, String jarg2);
	/**
	 * The two search forms differ in return type: the string-vector form returns an address, while
	 * the Tag form returns nothing.
	 */
	public final static native long BroadcastPlugin_search__SWIG_0(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorStr jarg2_);
	public final static native void BroadcastPlugin_search__SWIG_1(long jarg1, BroadcastPlugin jarg1_, long jarg2, Tag jarg2_);
	public final static native void BroadcastPlugin_setPlayableStatus(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorService jarg2_);
	public final static native void BroadcastPlugin_setRecordingsPath(long jarg1, BroadcastPlugin jarg1_, String jarg2);
	public final static native void BroadcastPlugin_setServiceOrder(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorService jarg2_);
	public final static native void BroadcastPlugin_update(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_updateFavoritePlaylist(long jarg1, BroadcastPlugin jarg1_, long jarg2, Playlist jarg2_);
	public final static native String BuildVersion_buildDate_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_buildDate_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_os_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_os_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_variant_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_variant_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_version_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_version_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String CE_BUILD_DATE_get();
	public final static native String CE_ESG_LANGUAGE_get();
	public final static native String CE_OS_get();
	public final static native String CE_PLAYLIST_DOWNLOADS_get();
	public final static native String CE_PLAYLIST_FAVORITE_get();
	public final static native String CE_PLAYLIST_PREVIEW_get();
	public final static native String CE_PLAYLIST_RECOMMENDED_get();
	/**
	 * Stream formats and transports are int codes, while the playlist, system and tag keys above
	 * and below are strings. Mixing them across the two groups is a type error only at the native
	 * level, so keep each in its own group.
	 */
	public final static native int CE_STREAM_FORMAT_H263_get();
	public final static native int CE_STREAM_FORMAT_MPEG4_get();
	public final static native int CE_STREAM_FORMAT_NONE_get();
	public final static native int CE_STREAM_TRANSPORT_HTTP_get();
	public final static native int CE_STREAM_TRANSPORT_NONE_get();
	public final static native int CE_STREAM_TRANSPORT_RTSP_get();
	public final static native String CE_SYSTEM_DATA_DIRECTORY_get();
	public final static native String CE_SYSTEM_LAST_SHOWN_CLIP_get();
	public final static native String CE_SYSTEM_LAST_SHOWN_PLAYLIST_get();
	public final static native String CE_SYSTEM_LAST_SHOWN_SERVICE_get();
	public final static native String CE_SYSTEM_LIBRARY_DIRECTORY_get();
	public final static native String CE_SYSTEM_LOCATION_get();
	public final static native String CE_SYSTEM_PLAYER_MUTE_get();
	public final static native String CE_SYSTEM_PLAYER_VOLUME_get();
	public final static native String CE_SYSTEM_RECEIVER_ADDRESS_get();
	public final static native String CE_SYSTEM_REMINDER_NOTIFICATION_TIME_get();
	public final static native String CE_TAGS_CATALOG_get();
	public final static native String CE_TAGS_PROVIDER_get();
	public final static native String CE_USER_JSON_get();
	public final static native String CE_VARIANT_get();
	/**
	 * The version is exposed twice: as an int code suited to numeric comparison, and as a display
	 * string.
	 */
	public final static native int CE_VERSION_CODE_get();
	public final static native String CE_VERSION_get();
	public final static native String CONTENT_PROVIDER_PRIRONO_get();
	public final static native String CONTENT_PROVIDER_VERIMATRIX_get();
	public final static native String CONTENT_PROVIDER_YOUTUBE_get();
	public final static native long Canvas_getHeight(long jarg1, Canvas jarg1_);
	public final static native long Canvas_getWidth(long jarg1, Canvas jarg1_);
	public final static native long Canvas_getWindowId(long jarg1, Canvas jarg1_);
	public final static native void Canvas_setHeight(long jarg1, Canvas jarg1_, long jarg2);
	public final static native void Canvas_setWidth(long jarg1, Canvas jarg1_, long jarg2);
	public final static native int Clip_CLIP_URI_FRIENDLY_get();
	public final static native long Clip_SWIGUpcast(long jarg1);
	public final static native boolean Clip___eq__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
	public final static native boolean Clip___lt__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
	public final static native long Clip_download(long jarg1, Clip jarg1_);
	public final static native String Clip_getDate(long jarg1, Clip jarg1_, int jarg2);
	public final static native long Clip_getDownloadedTime(long jarg1, Clip jarg1_);
	public final static native long Clip_getFavoritedTime(long jarg1, Clip jarg1_);
	public final static native long Clip_getOriginalPlaylist(long jarg1, Clip jarg1_);
	public final static native double Clip_getRating(long jarg1, Clip jarg1_);
	public final static native int Clip_getReferenceCount(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlH263(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlHttp(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlMpeg4(long jarg1, Clip jarg1_);
	public final static native String Clip_getStringId(long jarg1, Clip jarg1_);
	public final static native String Clip_getUploader(long jarg1, Clip jarg1_);
	public final static native String Clip_getUploaderUri(long jarg1, Clip jarg1_);
	public final static native String Clip_getUri(long jarg1, Clip jarg1_, int jarg2);
	public final static native long Clip_getViewCount(long jarg1, Clip jarg1_);
	public final static native boolean Clip_isDownloadable(long jarg1, Clip jarg1_);
	public final static native boolean Clip_isFavorite(long jarg1, Clip jarg1_);
	public final static native void Clip_referenceAdd(long jarg1, Clip jarg1_);
	public final static native boolean Clip_referenceRemove__SWIG_0(long jarg1, Clip jarg1_, long jarg2, VectorPlaylist jarg2_);
	public final static native boolean Clip_referenceRemove__SWIG_1(long jarg1, Clip jarg1_);
	public final static native void Clip_setDownloadedTime(long jarg1, Clip jarg1_, long jarg2);
	public final static native void Clip_setFavorite__SWIG_0(long jarg1, Clip jarg1_, boolean jarg2, long jarg3);
	public final static native void Clip_setFavorite__SWIG_1(long jarg1, Clip jarg1_, boolean jarg2);
	public final static native void Clip_setOriginalPlaylist(long jarg1, Clip jarg1_, long jarg2, Playlist jarg2_);
	public final static native void ContentEngine_addOptionGroup(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
	/**
	 * The listener is a bare address with no proxy, so the caller keeps its Java owner alive for
	 * as long as it stays registered under the given property name.
	 */
	public final static native void ContentEngine_addPropertyListener(long jarg1, ContentEngine jarg1_, String jarg2, long jarg3);
	public final static native long ContentEngine_avProperties__get(long jarg1, ContentEngine jarg1_);
	/**
	 * The setter takes a bare address with no proxy beside it, so nothing here keeps the object
	 * behind it reachable for the duration of the call.
	 */
	public final static native void ContentEngine_avProperties__set(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native void ContentEngine_cancelAll(long jarg1, ContentEngine jarg1_);
	public final static native void ContentEngine_close(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_createFriendlyUri(long jarg1, ContentEngine jarg1_, String jarg2);
	/**
	 * The plugin travels with its proxy, but the third argument is a bare long passed straight
	 * through.
	 */
	public final static native long ContentEngine_createPool(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_, long jarg3);
	/**
	 * The item to delete is given as a bare long, not as an AvContent proxy pair.
	 */
	public final static native void ContentEngine_dbDeleteAvcontent(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native void ContentEngine_dbInsertReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
	public final static native long ContentEngine_findPlugin(long jarg1, ContentEngine jarg1_, String jarg2);
	public final static native void ContentEngine_flush(long jarg1, ContentEngine jarg1_);
	public final static native void ContentEngine_flushPools(long jarg1, ContentEngine jarg1_, boolean jarg2);
	/**
	 * freeInstance takes no object address. It acts on whatever instance the native side currently
	 * holds, not on one passed in.
	 */
	public final static native void ContentEngine_freeInstance();
	public final static native long ContentEngine_getAudienceMonitor(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getCatalogs(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_getDefaultHomescreenId(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_getDefaultHomescreenUrl(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getFavoritePrograms(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getFirstService(long jarg1, ContentEngine jarg1_);
	/**
	 * getInstance is static and comes in three overloads: no arguments, three strings, or two
	 * strings. Each returns the address of the engine instance.
	 */
	public final static native long ContentEngine_getInstance__SWIG_0();
	public final static native long ContentEngine_getInstance__SWIG_1(String jarg1, String jarg2, String jarg3);
	public final static native long ContentEngine_getInstance__SWIG_2(String jarg1, String jarg2);
	/**
	 * Static helper that converts an ISO 639-2 terminology code to its bibliographic form, for
	 * example "deu" to "ger" or "fra" to "fre". Codes that are the same in both forms, such as
	 * "eng", map to themselves.
	 */
	public final static native String ContentEngine_getIso6392bFromIso6392t(String jarg1);
	public final static native long ContentEngine_getLastShownClip(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLastShownPlaylist(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLastShownService(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLiveStreams(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
	public final static native long ContentEngine_getLogoUpdater(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getOptions(long jarg1, ContentEngine jarg1_);
	/**
	 * The second argument is a bare long rather than a proxy pair, so the caller supplies the raw
	 * value directly.
	 */
	public final static native boolean ContentEngine_getParentalControlStatus(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native long ContentEngine_getPlaylist(long jarg1, ContentEngine jarg1_, String jarg2);
	/**
	 * The plugin-and-string-vector form and the tag-vector form are separate native overloads that
	 * share one Java name on the proxy side.
	 */
	public final static native long ContentEngine_getPlaylists__SWIG_0(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
	public final static native long ContentEngine_getPlaylists__SWIG_1(long jarg1, ContentEngine jarg1_, long jarg2, VectorTag jarg2_);
	public final static native long ContentEngine_getPluginsOfType(long jarg1, ContentEngine jarg1_, int jarg2);
	public final static native long ContentEngine_getPlugins__SWIG_0(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getPlugins__SWIG_1(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
	public final static native long ContentEngine_getProperties(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_getProperty(long jarg1, ContentEngine jarg1_, String jarg2);
}
