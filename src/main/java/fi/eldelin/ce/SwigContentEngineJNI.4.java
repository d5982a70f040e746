package fi.eldelin.ce;

/**
 * Static native entry points backing the proxy classes in this package. Each call fails with
 * UnsatisfiedLinkError until the native library that defines these symbols is loaded. For instance
 * methods, the leading long is the address of the native object and the matching proxy argument
 * follows it. Passing the proxy as well keeps it reachable during the call, so its finalizer
 * cannot free the native object while native code is still using it. A pointer taken from a proxy
 * that has already been deleted must never be passed in.
 */
public class SwigContentEngineJNI {
  /**
   * Constant and enum values are read from the native side through _get accessors. Java callers
   * should use these values rather than hard-coding numbers that could drift from the native
   * definitions.
   */
  public final static native int Resource_CATEGORY_get();
  public final static native int Resource_RC_NOT_DOWNLOADED_get();
  public final static native int Resource_RC_DOWNLOADING_get();
  public final static native int Resource_RC_DOWNLOADED_get();
  public final static native int Resource_CACHE_POLICY_PERSISTENT_get();
  public final static native int Resource_ICON_get();
  public final static native int Resource_FOREGROUND_get();
  public final static native int Resource_THUMBNAIL_WIDE_get();
  public final static native int Resource_THUMBNAIL_get();
  public final static native int Resource_PREVIEW_get();
  public final static native int Resource_PREVIEW_LARGE_get();
  public final static native int Resource_PREVIEW_WIDE_get();
  public final static native int Resource_VIDEO_get();
  public final static native int Resource_POSTER_get();
  public final static native int Resource_POSTER_LARGE_get();
  public final static native int Resource_OTHER_get();
  /**
   * Getters that return int are raw enum values, to be compared with the _get constants above.
   * Getters that return String hand back a Java string built from native text, so later changes on
   * the native side do not alter a string already returned.
   */
  public final static native int Resource_getCachePolicy(long jarg1, Resource jarg1_);
  public final static native String Resource_getData(long jarg1, Resource jarg1_);
  public final static native int Resource_getDownloadState(long jarg1, Resource jarg1_);
  public final static native String Resource_getPath(long jarg1, Resource jarg1_);
  public final static native int Resource_getProgress(long jarg1, Resource jarg1_);
  public final static native int Resource_getType(long jarg1, Resource jarg1_);
  public final static native String Resource_getUrl(long jarg1, Resource jarg1_);
  public final static native int Resource_getUserInt(long jarg1, Resource jarg1_);
  public final static native boolean Resource_isLoaded(long jarg1, Resource jarg1_);
  public final static native boolean Resource_isPaused(long jarg1, Resource jarg1_);
  /**
   * The two load overloads differ by the boolean inserted before the final String, so the overload
   * suffix picks the native signature. The listener pointer must stay valid for as long as native
   * code may call it back.
   */
  public final static native boolean Resource_load__SWIG_0(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, String jarg5);
  public final static native boolean Resource_load__SWIG_1(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, boolean jarg5, String jarg6);
  public final static native boolean Resource_cancel__SWIG_0(long jarg1, Resource jarg1_);
  public final static native boolean Resource_cancel__SWIG_1(long jarg1, Resource jarg1_, long jarg2, ResourceListener jarg2_);
  public final static native void Resource_pause(long jarg1, Resource jarg1_);
  public final static native void Resource_resume(long jarg1, Resource jarg1_);
  /**
   * One overload also takes a playlist vector, the other only the resource. Once the resource is
   * deleted, no further calls may use its pointer.
   */
  public final static native void Resource_deleteResource__SWIG_0(long jarg1, Resource jarg1_, long jarg2, VectorPlaylist jarg2_);
  public final static native void Resource_deleteResource__SWIG_1(long jarg1, Resource jarg1_);
  /**
   * Static native call with no instance pointer, so it affects every Resource rather than a single
   * one.
   */
  public final static native void Resource_setWorkingDirectory(String jarg1);
  public final static native String SETTINGS_HOMESCREEN_SET_ACTIVE_get();
  public final static native String SPECIAL_FAVORITES_LOGO_FILE_get();
  public final static native String SPECIAL_DOWNLOADED_LOGO_FILE_get();
  public final static native String SPECIAL_RECOMMENDED_LOGO_FILE_get();
  /**
   * Director plumbing for listeners that Java subclasses implement. change_ownership moves
   * responsibility for freeing the native peer between Java and native code. It must match who
   * actually deletes the object, or the peer is freed twice or never.
   */
  public final static native void SearchListener_change_ownership(SearchListener obj, long cptr, boolean own);
  /**
   * Binds a Java listener to its native director so native callbacks reach the Java overrides.
   * mem_own says whether Java owns the native memory. weak_global makes the native side hold only
   * a weak reference, so the Java object can still be collected.
   */
  public final static native void SearchListener_director_connect(SearchListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SearchListener_notifySearchFinished(long jarg1, SearchListener jarg1_, long jarg2, Search jarg2_, boolean jarg3);
  /**
   * Converts a derived-class pointer into its base-class pointer. The base address can differ from
   * the derived one, so a derived pointer must go through this cast before base-class calls use
   * it.
   */
  public final static native long Search_SWIGUpcast(long jarg1);
  /**
   * One overload per result type. The suffix, not the Java parameter type, picks the native
   * function.
   */
  public final static native void Search_addResult__SWIG_0(long jarg1, Search jarg1_, long jarg2, Movie jarg2_);
  public final static native void Search_addResult__SWIG_1(long jarg1, Search jarg1_, long jarg2, LiveStream jarg2_);
  public final static native void Search_addResult__SWIG_2(long jarg1, Search jarg1_, long jarg2, Playlist jarg2_);
  public final static native void Search_addResult__SWIG_3(long jarg1, Search jarg1_, long jarg2, Show jarg2_);
  public final static native void Search_addResult__SWIG_4(long jarg1, Search jarg1_, long jarg2, VectorClip jarg2_);
  public final static native void Search_cancel(long jarg1, Search jarg1_);
  public final static native void Search_clear(long jarg1, Search jarg1_);
  public final static native boolean Search_execute(long jarg1, Search jarg1_, long jarg2, SearchListener jarg2_);
  public final static native long Search_getClipResult(long jarg1, Search jarg1_);
  public final static native String Search_getKeywords(long jarg1, Search jarg1_);
  public final static native long Search_getLiveStreamResult(long jarg1, Search jarg1_);
  public final static native long Search_getMovieResult(long jarg1, Search jarg1_);
  public final static native long Search_getPlaylistResult(long jarg1, Search jarg1_);
  public final static native long Search_getResult(long jarg1, Search jarg1_);
  public final static native int Search_getResultType(long jarg1, Search jarg1_);
  public final static native int Search_getSearchType(long jarg1, Search jarg1_);
  public final static native long Search_getShowResult(long jarg1, Search jarg1_);
  public final static native String Search_getUrl(long jarg1, Search jarg1_);
  public final static native boolean Search_hasMore(long jarg1, Search jarg1_);
  public final static native boolean Search_isSearching(long jarg1, Search jarg1_);
  /**
   * Unlike execute, this continues an existing search. hasMore reports whether a further page is
   * available.
   */
  public final static native boolean Search_loadMore(long jarg1, Search jarg1_, long jarg2, SearchListener jarg2_);
  public final static native void Search_notifySearch(long jarg1, Search jarg1_, boolean jarg2);
  public final static native void Search_setKeywords(long jarg1, Search jarg1_, String jarg2);
  public final static native void Search_setSearching(long jarg1, Search jarg1_, boolean jarg2);
  public final static native void Search_setUrl(long jarg1, Search jarg1_, String jarg2);
  public final static native int SectionManagerListener_OK_get();
  public final static native void SectionManagerListener_change_ownership(SectionManagerListener obj, long cptr, boolean own);
  public final static native void SectionManagerListener_director_connect(SectionManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SectionManagerListener_notifySectionsLoaded(long jarg1, SectionManagerListener jarg1_, int jarg2);
  /**
   * Direct getters and setters for the manager's member fields. Writing through them skips the
   * manager's own methods, so any rule those methods keep, such as locking or status updates, is
   * not applied.
   */
  public final static native long SectionManager__authentications_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__authentications_set(long jarg1, SectionManager jarg1_, long jarg2);
  /**
   * Accessor for a static field shared by every SectionManager, unlike the per-instance
   * _authentications above.
   */
  public final static native long SectionManager__g_authentications_get();
  public final static native void SectionManager__g_authentications_set(long jarg1);
  public final static native long SectionManager__listener_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__listener_set(long jarg1, SectionManager jarg1_, long jarg2, SectionManagerListener jarg2_);
  public final static native boolean SectionManager__loadingSections_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__loadingSections_set(long jarg1, SectionManager jarg1_, boolean jarg2);
  /**
   * Only the address of the mutex is exposed here. Replacing it while another thread holds or
   * waits on the old one leaves those threads on a different lock.
   */
  public final static native long SectionManager__sectionManagerMutex_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__sectionManagerMutex_set(long jarg1, SectionManager jarg1_, long jarg2);
  public final static native long SectionManager__sectionPages_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__sectionPages_set(long jarg1, SectionManager jarg1_, long jarg2, VectorSectionPage jarg2_);
  public final static native int SectionManager__status_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__status_set(long jarg1, SectionManager jarg1_, int jarg2);
  public final static native void SectionManager_addSectionManagerListener(long jarg1, SectionManager jarg1_, long jarg2, SectionManagerListener jarg2_);
  /**
   * Static URL helpers with no instance pointer. The base URL set here is global, so it applies to
   * every SectionManager.
   */
  public final static native String SectionManager_fixUrl(String jarg1);
  public final static native long SectionManager_getAuthentication(String jarg1);
  public final static native String SectionManager_getBaseUrl();
  public final static native String SectionManager_getGenerated(long jarg1, SectionManager jarg1_);
  public final static native int SectionManager_getRefreshInterval(long jarg1, SectionManager jarg1_);
  public final static native long SectionManager_getSectionPages(long jarg1, SectionManager jarg1_);
  public final static native int SectionManager_getStatus(long jarg1, SectionManager jarg1_);
  public final static native boolean SectionManager_isCacheExpired(long jarg1, SectionManager jarg1_);
  /**
   * Three overloads: no arguments, one string, or two strings. Each shorter overload leaves the
   * missing arguments to the native side.
   */
  public final static native void SectionManager_loadSections__SWIG_0(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager_loadSections__SWIG_1(long jarg1, SectionManager jarg1_, String jarg2);
  public final static native void SectionManager_loadSections__SWIG_2(long jarg1, SectionManager jarg1_, String jarg2, String jarg3);
  public final static native void SectionManager_notifySectionsLoaded(long jarg1, SectionManager jarg1_, int jarg2);
  public final static native boolean SectionManager_parseHomescreen(long jarg1, SectionManager jarg1_, String jarg2, String jarg3);
  public final static native void SectionManager_removeSectionManagerListener(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager_setBaseUrl(String jarg1);
  public final static native void SectionManager_setCacheExpired(long jarg1, SectionManager jarg1_, boolean jarg2);
  public final static native void SectionManager_setGenerated(long jarg1, SectionManager jarg1_, String jarg2);
  public final static native void SectionManager_setRefreshInterval(long jarg1, SectionManager jarg1_, int jarg2);
  public final static native String SectionManager_validateBase(String jarg1);
  public final static native void SectionPage_addSection(long jarg1, SectionPage jarg1_, long jarg2, Section jarg2_);
  public final static native String SectionPage_getName(long jarg1, SectionPage jarg1_);
  public final static native long SectionPage_getSections(long jarg1, SectionPage jarg1_);
  public final static native int SectionPage_getType(long jarg1, SectionPage jarg1_);
  public final static native String SectionPage_getVersion(long jarg1, SectionPage jarg1_);
  public final static native void Section_addAdvertisement(long jarg1, Section jarg1_, long jarg2, Advertisement jarg2_);
  public final static native void Section_addApplication(long jarg1, Section jarg1_, long jarg2, Application jarg2_);
  public final static native void Section_addLiveStream(long jarg1, Section jarg1_, long jarg2, LiveStream jarg2_);
  public final static native void Section_addMovie(long jarg1, Section jarg1_, long jarg2, Movie jarg2_);
  public final static native void Section_addPlaylist(long jarg1, Section jarg1_, long jarg2, Playlist jarg2_);
  public final static native void Section_addRelated(long jarg1, Section jarg1_, long jarg2, Related jarg2_);
  public final static native void Section_addSearch(long jarg1, Section jarg1_, long jarg2, Search jarg2_);
  public final static native void Section_addShow(long jarg1, Section jarg1_, long jarg2, Show jarg2_);
  public final static native void Section_addTag(long jarg1, Section jarg1_, long jarg2, Tag jarg2_);
  public final static native long Section_getAdvertisements(long jarg1, Section jarg1_);
  public final static native long Section_getApplications(long jarg1, Section jarg1_);
  public final static native int Section_getContentType(long jarg1, Section jarg1_);
  public final static native String Section_getContentTypeStr(long jarg1, Section jarg1_);
  public final static native String Section_getDescription(long jarg1, Section jarg1_);
  public final static native int Section_getHeight(long jarg1, Section jarg1_);
  public final static native String Section_getId(long jarg1, Section jarg1_);
  public final static native int Section_getImageHeight(long jarg1, Section jarg1_);
  public final static native int Section_getImageScale(long jarg1, Section jarg1_);
  public final static native int Section_getImageWidth(long jarg1, Section jarg1_);
  public final static native int Section_getImageX(long jarg1, Section jarg1_);
  public final static native int Section_getImageY(long jarg1, Section jarg1_);
  public final static native int Section_getInfoHeight(long jarg1, Section jarg1_);
  public final static native int Section_getInfoWidth(long jarg1, Section jarg1_);
  public final static native int Section_getInfoX(long jarg1, Section jarg1_);
  public final static native int Section_getInfoY(long jarg1, Section jarg1_);
  public final static native long Section_getLiveStreams(long jarg1, Section jarg1_);
  public final static native int Section_getMaxRows(long jarg1, Section jarg1_);
  public final static native long Section_getMovies(long jarg1, Section jarg1_);
  public final static native String Section_getName(long jarg1, Section jarg1_);
  public final static native long Section_getPlaylists(long jarg1, Section jarg1_);
  public final static native long Section_getRelated(long jarg1, Section jarg1_);
  /**
   * Takes an int resource kind, presumably one of the Resource_*_get values. hasResource below
   * checks for the same kind.
   */
  public final static native long Section_getResource(long jarg1, Section jarg1_, int jarg2);
  public final static native long Section_getSearches(long jarg1, Section jarg1_);
  public final static native String Section_getSectionImageType(long jarg1, Section jarg1_);
  public final static native long Section_getShows(long jarg1, Section jarg1_);
  public final static native long Section_getTags(long jarg1, Section jarg1_);
  public final static native int Section_getType(long jarg1, Section jarg1_);
  public final static native int Section_getWidth(long jarg1, Section jarg1_);
  public final static native boolean Section_hasEpg(long jarg1, Section jarg1_);
  public final static native boolean Section_hasResource(long jarg1, Section jarg1_, int jarg2);
  public final static native boolean Section_isDescriptionVisible(long jarg1, Section jarg1_);
  public final static native boolean Section_isTitleVisible(long jarg1, Section jarg1_);
  public final static native void Section_propertyAdd(long jarg1, Section jarg1_, String jarg2, String jarg3);
  /**
   * The third argument is passed alongside the key; it is not shown here what the native side does
   * with it when the key is absent.
   */
  public final static native String Section_propertyGet(long jarg1, Section jarg1_, String jarg2, String jarg3);
  public final static native void Section_setDescription(long jarg1, Section jarg1_, String jarg2);
  public final static native void Section_setMaxRows(long jarg1, Section jarg1_, int jarg2);
  public final static native long Service_SWIGUpcast(long jarg1);
  /**
   * Native comparison operators exposed as named calls: __eq__ is ==, __lt__ is <, __ne__ is !=.
   * Service_equals is a separate native method.
   */
  public final static native boolean Service___eq__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native boolean Service___lt__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native boolean Service___ne__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native boolean Service_equals(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native long Service_getCurrentProgram(long jarg1, Service jarg1_);
  public final static native String Service_getName(long jarg1, Service jarg1_);
  public final static native int Service_getOriginalNetwork(long jarg1, Service jarg1_);
  /**
   * Overload 0 takes a boolean flag; overload 1 takes two int arguments.
   */
  public final static native long Service_getPrograms__SWIG_0(long jarg1, Service jarg1_, boolean jarg2);
  public final static native long Service_getPrograms__SWIG_1(long jarg1, Service jarg1_, int jarg2, int jarg3);
  public final static native String Service_getProtocolType(long jarg1, Service jarg1_);
  public final static native long Service_getQuality(long jarg1, Service jarg1_);
  public final static native int Service_getServiceId(long jarg1, Service jarg1_);
  public final static native long Service_getSourceID(long jarg1, Service jarg1_);
  public final static native int Service_getStreamType(long jarg1, Service jarg1_);
  public final static native void Service_setChannelNumber(long jarg1, Service jarg1_, long jarg2);
  public final static native void Service_setQuality(long jarg1, Service jarg1_, long jarg2);
  public final static native long Show_SWIGUpcast(long jarg1);
  public final static native void Show_addSeason(long jarg1, Show jarg1_, long jarg2, Playlist jarg2_);
  public final static native long Show_getSeasons(long jarg1, Show jarg1_);
  public final static native boolean Show_loadData(long jarg1, Show jarg1_);
  public final static native boolean SocialMediaMessageHandler_NotifyParent(long jarg1, SocialMediaMessageHandler jarg1_);
  public final static native boolean SocialMediaMessageHandler_hasParentNotificationData(long jarg1, SocialMediaMessageHandler jarg1_);
  public final static native long SocialMediaMessageHandler_parseErrors(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
  public final static native long SocialMediaMessageHandler_parseResponse(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
  public final static native void SocialMediaMessageHandler_sendMessageToListeners(long jarg1, SocialMediaMessageHandler jarg1_, long jarg2, Message jarg2_, long jarg3);
  public final static native long SocialMediaPluginListener_SWIGUpcast(long jarg1);
  public final static native void SocialMediaPluginListener_change_ownership(SocialMediaPluginListener obj, long cptr, boolean own);
  public final static native void SocialMediaPluginListener_director_connect(SocialMediaPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native int SocialMediaPluginListener_getAvType(long jarg1, SocialMediaPluginListener jarg1_);
  /**
   * Methods ending in SwigExplicit... call the native base-class implementation directly, with no
   * virtual dispatch. A director uses them when the Java subclass does not override a method,
   * which avoids calling back into Java in an endless loop.
   */
  public final static native int SocialMediaPluginListener_getAvTypeSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_);
  public final static native void SocialMediaPluginListener_notifyLoginFirstStepCompleted(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, boolean jarg4);
  public final static native void SocialMediaPluginListener_notifyLoginFirstStepCompletedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, boolean jarg4);
  public final static native void SocialMediaPluginListener_notifyMessagesReceived(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorMessage jarg3_);
  public final static native void SocialMediaPluginListener_notifyMessagesReceivedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorMessage jarg3_);
  public final static native void SocialMediaPluginListener_notifyRecommendationsFetched(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorRecommender jarg3_);
  public final static native void SocialMediaPluginListener_notifyRecommendationsFetchedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorRecommender jarg3_);
  public final static native void SocialMediaPluginListener_notifyStatusUpdated(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, MessagePostStatus jarg3_);
  public final static native void SocialMediaPluginListener_notifyStatusUpdatedSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, MessagePostStatus jarg3_);
  public final static native void SocialMediaPluginListener_notifyUserLoggedIn(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, String jarg4);
  public final static native void SocialMediaPluginListener_notifyUserLoggedInSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3, String jarg4);
  public final static native void SocialMediaPluginListener_notifyUserLoggedOut(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3);
  public final static native void SocialMediaPluginListener_notifyUserLoggedOutSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, long jarg2, Plugin jarg2_, String jarg3);
  public final static native String SocialMediaPluginListener_obtainUserAuthorization(long jarg1, SocialMediaPluginListener jarg1_, String jarg2);
  public final static native String SocialMediaPluginListener_obtainUserAuthorizationSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, String jarg2);
  public final static native void SocialMediaPluginListener_setAvType(long jarg1, SocialMediaPluginListener jarg1_, int jarg2);
  public final static native void SocialMediaPluginListener_setAvTypeSwigExplicitSocialMediaPluginListener(long jarg1, SocialMediaPluginListener jarg1_, int jarg2);
  public final static native long SocialMediaPlugin_SWIGUpcast(long jarg1);
  public final static native void SocialMediaPlugin_addSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
  public final static native boolean SocialMediaPlugin_configure(long jarg1, SocialMediaPlugin jarg1_, long jarg2);
  public final static native void SocialMediaPlugin_doCurrentUserLogout(long jarg1, SocialMediaPlugin jarg1_, boolean jarg2);
  public final static native boolean SocialMediaPlugin_finalizeLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  /**
   * Default-argument overloads. __SWIG_0 passes every argument, __SWIG_1 drops the trailing
   * String, and __SWIG_2 also drops the boolean, so the native defaults fill in what is missing.
   */
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3, String jarg4);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, int jarg2);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3, String jarg4);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
  /**
   * Same default-argument pattern as the count methods, but these return a native pointer to the
   * results instead of a count.
   */
  public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3, String jarg4);
  public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3);
  public final static native long SocialMediaPlugin_getRecommendationsForContentType__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, int jarg2);
  public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3, String jarg4);
  public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
  public final static native long SocialMediaPlugin_getRecommendationsForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
  public final static native int SocialMediaPlugin_getType(long jarg1, SocialMediaPlugin jarg1_);
  public final static native String SocialMediaPlugin_getUserId(long jarg1, SocialMediaPlugin jarg1_);
  public final static native String SocialMediaPlugin_getUserImage(long jarg1, SocialMediaPlugin jarg1_);
  public final static native String SocialMediaPlugin_getUserName(long jarg1, SocialMediaPlugin jarg1_);
  public final static native boolean SocialMediaPlugin_isLoggedIn(long jarg1, SocialMediaPlugin jarg1_);
  public final static native long SocialMediaPlugin_receiveMessages(long jarg1, SocialMediaPlugin jarg1_);
  public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_1(long jarg1, SocialMediaPlugin jarg1_);
  public final static native void SocialMediaPlugin_removeSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
  public final static native boolean SocialMediaPlugin_sendComment(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
  public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, String jarg3);
  public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
  public final static native boolean SocialMediaPlugin_sendStatus(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
  public final static native boolean SocialMediaPlugin_startLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  public final static native long StreamingPluginListener_SWIGUpcast(long jarg1);
  public final static native void StreamingPluginListener_change_ownership(StreamingPluginListener obj, long cptr, boolean own);
  public final static native void StreamingPluginListener_director_connect(StreamingPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The long after each proxy argument is that object's native address, and it must be live during
   * the call.
   */
  public final static native void StreamingPluginListener_notifyClipCreated(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);
}
