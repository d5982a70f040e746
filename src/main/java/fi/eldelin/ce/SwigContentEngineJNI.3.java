package fi.eldelin.ce;

/**
 * Raw JNI entry points behind the fi.eldelin.ce proxy classes. There is no static initializer here,
 * so every call throws UnsatisfiedLinkError until the native library that exports these symbols
 * has been loaded. Each method binds to its native symbol by the class name, package and method
 * name. Renaming any of them, or moving the class, breaks that binding, and the failure shows only
 * at the first call, not at compile time.
 */
public class SwigContentEngineJNI {
  /**
   * Static C++ member with no object address. Its result is a raw long, not a proxy address.
   */
  public final static native long ContentEngine_getVersion();
  /**
   * Instance calls pass the C++ object address in jarg1 and its Java proxy in jarg1_. The proxy
   * argument keeps the wrapper reachable for the whole call, so the garbage collector cannot
   * finalize it and free the native object halfway through. jarg1 must be the live address held by
   * that same proxy. Nothing on the Java side checks that, so an address taken from a deleted
   * proxy goes straight to native code. A returned long is likewise a native address, and whether
   * Java then owns that object depends on how the proxy wraps it.
   */
  public final static native long ContentEngine_getProviderObjects(long jarg1, ContentEngine jarg1_);
  public final static native long ContentEngine_getProviders(long jarg1, ContentEngine jarg1_);
  public final static native long ContentEngine_getTags(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native void ContentEngine_update(long jarg1, ContentEngine jarg1_);
  public final static native boolean ContentEngine_initializeProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
  public final static native boolean ContentEngine_setProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
  public final static native String ContentEngine_getSystemProperty(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native long ContentEngine_getSystemPropertyKeys(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_loadPluginOptions(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_storeOptionValues(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_loadOptionValues(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
  public final static native long ContentEngine_getUpdater(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_setDefaultHomescreenUrl(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native void ContentEngine_setDefaultHomescreenId(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native void ContentEngine_setLastShownService(long jarg1, ContentEngine jarg1_, long jarg2, Service jarg2_);
  public final static native void ContentEngine_setLastShownClip(long jarg1, ContentEngine jarg1_, long jarg2, Clip jarg2_);
  public final static native void ContentEngine_setLastShownPlaylist(long jarg1, ContentEngine jarg1_, long jarg2, Playlist jarg2_);
  public final static native boolean ContentEngine_isFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_);
  public final static native void ContentEngine_setFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_, boolean jarg3);
  public final static native void ContentEngine_setDemoTime(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native String ContentEngine_getTime(long jarg1, ContentEngine jarg1_, boolean jarg2);
  /**
   * This is the numeric counterpart of getTime. Both take the same boolean flag.
   */
  public final static native long ContentEngine_getTimeI(long jarg1, ContentEngine jarg1_, boolean jarg2);
  public final static native long ContentEngine_getServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
  public final static native long ContentEngine_sortServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorService jarg2_, boolean jarg3, boolean jarg4);
  public final static native long ContentEngine_updateReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
  public final static native boolean ContentEngine_isReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_);
  public final static native void ContentEngine_removeReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
  public final static native long ContentEngine_getPropertyKeys(long jarg1, ContentEngine jarg1_);
  /**
   * Both setDebug entries are static and take no object address. The one-argument form is a
   * separate native overload, not a wrapper around the two-argument one.
   */
  public final static native void ContentEngine_setDebug__SWIG_0(boolean jarg1, boolean jarg2);
  public final static native void ContentEngine_setDebug__SWIG_1(boolean jarg1);
  public final static native void ContentEngine_notifyFileSizeChanged(long jarg1, ContentEngine jarg1_, String jarg2);
  /**
   * This is the string form of the version, separate from the numeric getVersion above.
   */
  public final static native String ContentEngine_getVersionString();
  /**
   * These constants are read from native code on each call. They are not Java compile-time
   * constants, so they can't be used as case labels or in annotations. Their values exist only in
   * the loaded library.
   */
  public final static native String HOMESCREEN_DEFAULT_URL_get();
  public final static native String HOMESCREEN_INITIAL_ID_get();
  public final static native String PROPERTY_BUNDLE_ID_get();
  public final static native String PROPERTY_ID_get();
  public final static native String PROPERTY_AUTHENTICATION_ID_get();
  public final static native String PROPERTY_PLATFORM_get();
  public final static native String PROPERTY_PLATFORM_ANDROID_get();
  public final static native String PROPERTY_PLATFORM_IOS_get();
  public final static native String PROPERTY_PLATFORM_WEB_get();
  public final static native String PROPERTY_PERSISTENCE_get();
  public final static native String PROPERTY_TITLE_get();
  public final static native String PROPERTY_DESCRIPTION_get();
  public final static native String PROPERTY_IMAGE_PREVIEW_get();
  public final static native String PROPERTY_IMAGE_CATEGORY_get();
  public final static native String PROPERTY_IMAGE_THUMBNAIL_get();
  public final static native String PROPERTY_IMAGE_THUMBNAIL_WIDE_get();
  public final static native String PROPERTY_IMAGE_ICON_get();
  public final static native String PROPERTY_IMAGE_PREVIEW_WIDE_get();
  public final static native String PROPERTY_IMAGE_PREVIEW_LARGE_get();
  public final static native String PROPERTY_IMAGE_POSTER_get();
  public final static native String PROPERTY_IMAGE_POSTER_LARGE_get();
  public final static native String PROPERTY_IMAGE_FOREGROUND_get();
  public final static native String PROPERTY_IMAGE_BACKGROUND_get();
  public final static native String PROPERTY_LINK_get();
  public final static native String PROPERTY_IS_PROTECTED_get();
  public final static native String PROPERTY_IS_PLAYABLE_get();
  public final static native String PROPERTY_DURATION_get();
  public final static native String PROPERTY_RATING_get();
  public final static native String PROPERTY_FIRST_RELEASED_get();
  public final static native String PROPERTY_DATE_PUBLISHED_get();
  public final static native String PROPERTY_DATE_UPDATED_get();
  public final static native String PROPERTY_SEASON_INT_get();
  public final static native String PROPERTY_EPISODE_INT_get();
  public final static native String PROPERTY_VIEW_COUNT_get();
  public final static native String PROPERTY_IS_FAVORITE_get();
  public final static native String PROPERTY_IS_PLAYING_get();
  public final static native String PROPERTY_DOWNLOAD_TIME_get();
  public final static native String PROPERTY_IS_UPDATED_get();
  public final static native String PROPERTY_HAS_DETAILS_get();
  public final static native String PROPERTY_START_TIME_get();
  public final static native String PROPERTY_END_TIME_get();
  public final static native String PROPERTY_KEYWORDS_get();
  public final static native String PROPERTY_LANGUAGE_get();
  public final static native String PROPERTY_CHANNEL_NUMBER_get();
  public final static native String PROPERTY_SUBSCRIPTION_get();
  public final static native String PROPERTY_UPLOADER_URI_get();
  public final static native String PROPERTY_URI_HTTP_get();
  public final static native String PROPERTY_URI_H263_get();
  public final static native String PROPERTY_URI_MPEG4_get();
  public final static native String PROPERTY_URI_FRIENDLY_get();
  public final static native String PROPERTY_URL_FLV_get();
  public final static native String PROPERTY_URL_HLS_get();
  public final static native String PROPERTY_URL_RTSP_get();
  public final static native String PROPERTY_EPG_URL_get();
  public final static native String PROPERTY_EPG_DAYS_INT_get();
  public final static native String PROPERTY_EPG_DAYS_PAST_INT_get();
  public final static native String PROPERTY_EPG_ID_get();
  public final static native String PROPERTY_RELATED_URL_get();
  public final static native String PROPERTY_RELATED_TYPE_get();
  public final static native String PROPERTY_RELATED_TYPE_WEB_get();
  public final static native String PROPERTY_LOGICAL_NUMBER_get();
  public final static native String PROPERTY_ADVERTISEMENT_TYPE_get();
  public final static native String PROPERTY_UPLOADER_get();
  public final static native String PROPERTY_DURATION_INT_get();
  public final static native String PROPERTY_STARTTIME_INT_get();
  public final static native String PROPERTY_ENDTIME_INT_get();
  public final static native String PROPERTY_STRINGID_get();
  public final static native String PROPERTY_VALUE_TRUE_get();
  public final static native String PROPERTY_FAVORITED_DATE_get();
  public final static native String PROPERTY_PUBLISHED_DATE_get();
  public final static native String PROPERTY_CONTENT_PROVIDER_get();
  public final static native int PROTOCOL_TYPE_UNDEFINED_get();
  /**
   * This links a Java subclass instance to its C++ director, so C++ virtual calls on cptr run the
   * Java overrides. mem_own decides whether the Java proxy owns the C++ object. When weak_global
   * is true, native code holds only a weak reference to obj. The application must then keep its
   * own strong reference, or callbacks stop reaching the listener once it is collected.
   */
  public final static native void ContentListener_director_connect(ContentListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * This moves ownership of cptr between the Java proxy and native code without creating a new
   * object. After ownership is released, the Java side must not delete the native object itself.
   */
  public final static native void ContentListener_change_ownership(ContentListener obj, long cptr, boolean take_or_release);
  public final static native void ContentListener_eventReceived(long jarg1, ContentListener jarg1_, long jarg2, Content jarg2_, boolean jarg3, String jarg4);
  /**
   * Enum-like values arrive as plain ints from native code. Java cannot check them against a fixed
   * set, so compare them with the values these getters return rather than with literal numbers.
   */
  public final static native int Content_CONTENT_TYPE_UNKNOWN_get();
  public final static native long Content_getHash(long jarg1, Content jarg1_);
  public final static native String Content_getTitle(long jarg1, Content jarg1_);
  public final static native String Content_getDescription(long jarg1, Content jarg1_);
  public final static native int Content_getIntProperty(long jarg1, Content jarg1_, String jarg2);
  public final static native boolean Content_getBoolProperty(long jarg1, Content jarg1_, String jarg2);
  public final static native String Content_propertyGet(long jarg1, Content jarg1_, String jarg2, String jarg3);
  public final static native void Content_propertyAdd(long jarg1, Content jarg1_, String jarg2, String jarg3);
  public final static native void Content_removeListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_);
  public final static native void Content_addListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_);
  public final static native void Content_notifyListeners(long jarg1, Content jarg1_, boolean jarg2, String jarg3);
  public final static native long Content_getId(long jarg1, Content jarg1_);
  public final static native String Content_getLink(long jarg1, Content jarg1_);
  public final static native boolean Content_requiresSubscription(long jarg1, Content jarg1_);
  public final static native long Content_getSubscriptionIds(long jarg1, Content jarg1_);
  public final static native int Content_getType(long jarg1, Content jarg1_);
  public final static native long Content_getPlugin(long jarg1, Content jarg1_);
  public final static native long Content_getAuthentication(long jarg1, Content jarg1_);
  public final static native void Content_setAuthentication(long jarg1, Content jarg1_, long jarg2, Authentication jarg2_);
  public final static native int Content_getObjectId(long jarg1, Content jarg1_);
  public final static native boolean Content_loadData(long jarg1, Content jarg1_);
  public final static native boolean Content_hasData(long jarg1, Content jarg1_);
  public final static native long Content_getRelated(long jarg1, Content jarg1_);
  public final static native void Content_addRelated(long jarg1, Content jarg1_, long jarg2, Related jarg2_);
  public final static native long Content_getResource(long jarg1, Content jarg1_, int jarg2);
  public final static native boolean Content_hasResource(long jarg1, Content jarg1_, int jarg2);
  public final static native boolean Content_hasAnyImage(long jarg1, Content jarg1_);
  public final static native long Content_getShow(long jarg1, Content jarg1_);
  public final static native void Content_setShow(long jarg1, Content jarg1_, long jarg2, Show jarg2_);
  /**
   * jarg2 is a bare address with no proxy passed alongside it. Nothing here keeps the object it
   * points to alive, so the caller must keep that object reachable until the call returns.
   */
  public final static native void Content_addProperties(long jarg1, Content jarg1_, long jarg2);
  /**
   * Static, so it acts without any Content instance.
   */
  public final static native void Content_printData();
  public final static native void Content_setTitle(long jarg1, Content jarg1_, String jarg2);
  public final static native void Content_setDescription(long jarg1, Content jarg1_, String jarg2);
  public final static native void Content_setHasData(long jarg1, Content jarg1_, boolean jarg2);
  public final static native void Content_setIntProperty(long jarg1, Content jarg1_, String jarg2, int jarg3);
  public final static native void Content_setBoolProperty(long jarg1, Content jarg1_, String jarg2, boolean jarg3);
  public final static native long Device_openReceiverControl(long jarg1, Device jarg1_, long jarg2, ReceiverControlListener jarg2_);
  public final static native void Device_closeReceiverControl(long jarg1, Device jarg1_, long jarg2, ReceiverControl jarg2_);
  public final static native void Device_closeFirmwareControl(long jarg1, Device jarg1_, long jarg2);
  /**
   * jarg2 has no proxy argument. The caller is responsible for keeping whatever it addresses valid
   * during the call.
   */
  public final static native long Device_openFirmwareControl(long jarg1, Device jarg1_, long jarg2);
  public final static native String Device_getName(long jarg1, Device jarg1_);
  public final static native long Device_openWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControlListener jarg2_);
  public final static native void Device_closeWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControl jarg2_);
  public final static native String MESSAGE_STATUS_DUPLICATE_get();
  public final static native void ParentalRating_setValue(long jarg1, ParentalRating jarg1_, int jarg2);
  public final static native void ParentalRating_setSystem(long jarg1, ParentalRating jarg1_, int jarg2);
  public final static native int ParentalRating_getValue(long jarg1, ParentalRating jarg1_);
  public final static native int ParentalRating_getSystem(long jarg1, ParentalRating jarg1_);
  public final static native int ParentalRating_UNKNOWN_get();
  public final static native int ENCRYPTION_NONE_get();
  /**
   * The data field and datasize are set independently through separate calls. Keep the two
   * consistent whenever either one changes.
   */
  public final static native void FFPic_data_set(long jarg1, FFPic jarg1_, String jarg2);
  public final static native String FFPic_data_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_datasize_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_datasize_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_num_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_num_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_den_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_den_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_pts_set(long jarg1, FFPic jarg1_, double jarg2);
  public final static native double FFPic_pts_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_w_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_w_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_h_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_h_get(long jarg1, FFPic jarg1_);
  /**
   * priv, export_renderer and dealloc_picture are native addresses carried in a long. Java cannot
   * dereference them and can only store them or pass them back.
   */
  public final static native void FFPic_priv_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_priv_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_export_renderer_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_export_renderer_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_dealloc_picture_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_dealloc_picture_get(long jarg1, FFPic jarg1_);
  public final static native int FF_IMAGETYPE_RGB32_get();
  public final static native int FF_IMAGETYPE_YV12_get();
  public final static native void LiveStreamListener_director_connect(LiveStreamListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LiveStreamListener_change_ownership(LiveStreamListener obj, long cptr, boolean take_or_release);
  /**
   * This converts a derived-class address into the matching base-class address. Under C++ multiple
   * inheritance the two can differ by an offset. A derived pointer handed unconverted to
   * base-class methods would then point at the wrong part of the object.
   */
  public final static native long LiveStream_SWIGUpcast(long jarg1);
  /**
   * The jarg2 address travels without a proxy, so its lifetime is the caller's responsibility.
   */
  public final static native void LiveStream_notifyProgramsLoaded(long jarg1, LiveStream jarg1_, long jarg2, boolean jarg3);
  public final static native void LiveStream_addListener(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  public final static native void LiveStream_removeListener(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  public final static native void LiveStream_cancelLoad(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3);
  public final static native void LiveStream_setDetails(long jarg1, LiveStream jarg1_, boolean jarg2);
  public final static native String LiveStream_getDetailsUrl(long jarg1, LiveStream jarg1_);
  public final static native boolean LiveStream_hasDetails(long jarg1, LiveStream jarg1_);
  public final static native boolean LiveStream_fetchDetails(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  public final static native void LiveStream_cancelFetchDetails(long jarg1, LiveStream jarg1_);
  public final static native String LiveStream_getStringId(long jarg1, LiveStream jarg1_);
  public final static native void LiveStream_clearPrograms(long jarg1, LiveStream jarg1_);
  /**
   * The four getPrograms entries are distinct C++ overloads, chosen by suffix. The suffix numbers
   * do not imply any order or priority.
   */
  public final static native long LiveStream_getPrograms__SWIG_0(long jarg1, LiveStream jarg1_);
  public final static native long LiveStream_getPrograms__SWIG_1(long jarg1, LiveStream jarg1_, String jarg2);
  public final static native boolean LiveStream_parsePrograms(long jarg1, LiveStream jarg1_, String jarg2, long jarg3);
  public final static native void LiveStream_loadPrograms(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3);
  public final static native long LiveStream_getPrograms__SWIG_2(long jarg1, LiveStream jarg1_, int jarg2, int jarg3, boolean jarg4);
  public final static native long LiveStream_getPrograms__SWIG_3(long jarg1, LiveStream jarg1_, int jarg2, int jarg3);
  public final static native long Movie_SWIGUpcast(long jarg1);
  public final static native String Message_getMessage(long jarg1, Message jarg1_);
  public final static native String Message_getResponse(long jarg1, Message jarg1_);
  public final static native void Message_setMessage(long jarg1, Message jarg1_, String jarg2);
  public final static native void Message_setResponse(long jarg1, Message jarg1_, String jarg2);
  public final static native long MessagePostStatus_SWIGUpcast(long jarg1);
  public final static native long MessagePostStatus_getAvContent(long jarg1, MessagePostStatus jarg1_);
  public final static native void MessagePostStatus_setAvContent(long jarg1, MessagePostStatus jarg1_, long jarg2, AvContent jarg2_);
  public final static native void MapStringString_set(long jarg1, MapStringString jarg1_, String jarg2, String jarg3);
  public final static native String MapStringString_get(long jarg1, MapStringString jarg1_, String jarg2);
  /**
   * Presence is tested separately from get, so a caller can tell a missing key apart from a stored
   * value before reading it.
   */
  public final static native boolean MapStringString_has_key(long jarg1, MapStringString jarg1_, String jarg2);
  public final static native long MapStringString_getKeys(long jarg1, MapStringString jarg1_);
  public final static native long MapStringString_size(long jarg1, MapStringString jarg1_);
  public final static native void MapStringString_clear(long jarg1, MapStringString jarg1_);
  public final static native boolean MapStringString_empty(long jarg1, MapStringString jarg1_);
  public final static native void MapStringString_del(long jarg1, MapStringString jarg1_, String jarg2);
  public final static native long OptionGroup_SWIGUpcast(long jarg1);
  public final static native void OptionGroup_init(long jarg1, OptionGroup jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native boolean OptionGroup_isOptionGroup(long jarg1, OptionGroup jarg1_);
  public final static native long OptionGroup_getOptions(long jarg1, OptionGroup jarg1_);
  public final static native long OptionGroup_getOption(long jarg1, OptionGroup jarg1_, String jarg2);
  public final static native void OptionGroup_addOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
  public final static native void OptionGroup_removeOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
  /**
   * Equality goes through the C++ operators, not Java equals or reference identity. Two proxies
   * holding different addresses can therefore still compare equal. != is its own native call and
   * is not derived from == in Java.
   */
  public final static native boolean OptionGroup___eq__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
  public final static native boolean OptionGroup___ne__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
  public final static native void OptionListener_director_connect(OptionListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OptionListener_change_ownership(OptionListener obj, long cptr, boolean take_or_release);
  public final static native int Option_OPTION_TYPE_NOTYPE_get();
  public final static native int Option_OPTION_CATEGORY_NOCATEGORY_get();
  /**
   * Static lookups keyed by an int, with no Option instance needed.
   */
  public final static native String Option_getOptionCategoryString(int jarg1);
  public final static native String Option_getTypeString(int jarg1);
  public final static native String Option_boolToString(long jarg1, Option jarg1_);
  public final static native String Option_intToString(long jarg1, Option jarg1_);
  /**
   * The six-argument init is a separate overload that omits the trailing boolean. Which default
   * the native side applies for it is not visible here.
   */
  public final static native void Option_init__SWIG_0(long jarg1, Option jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6, boolean jarg7);
  public final static native void Option_init__SWIG_1(long jarg1, Option jarg1_, int jarg2, int jarg3, String jarg4, String jarg5, String jarg6);
  public final static native int Option_getType(long jarg1, Option jarg1_);
  public final static native int Option_getCategory(long jarg1, Option jarg1_);
  public final static native String Option_getId(long jarg1, Option jarg1_);
  public final static native void Option_setId(long jarg1, Option jarg1_, String jarg2);
  public final static native String Option_getOwnerId(long jarg1, Option jarg1_);
  public final static native void Option_setOwnerId(long jarg1, Option jarg1_, String jarg2);
  public final static native String Option_getDescription(long jarg1, Option jarg1_);
  public final static native void Option_setDescription(long jarg1, Option jarg1_, String jarg2);
  public final static native String Option_getStringValue(long jarg1, Option jarg1_);
  public final static native int Option_getIntegerValue(long jarg1, Option jarg1_);
  public final static native boolean Option_getBooleanValue(long jarg1, Option jarg1_);
  /**
   * Both void getValue forms take a bare address and return nothing. Any value they produce can
   * only come back through the memory at jarg2.
   */
  public final static native void Option_getValue__SWIG_1(long jarg1, Option jarg1_, long jarg2);
  public final static native String Option_getValue__SWIG_0(long jarg1, Option jarg1_);
  public final static native void Option_getValue__SWIG_2(long jarg1, Option jarg1_, long jarg2);
  public final static native void Option_setValue__SWIG_0(long jarg1, Option jarg1_, String jarg2);
  public final static native void Option_setValue__SWIG_1(long jarg1, Option jarg1_, boolean jarg2);
  public final static native void Option_setValue__SWIG_2(long jarg1, Option jarg1_, int jarg2);
  public final static native boolean Option_isDisabled(long jarg1, Option jarg1_);
  public final static native void Option_setDisabled(long jarg1, Option jarg1_, boolean jarg2);
  public final static native long Option_getPossibleIntValuesList(long jarg1, Option jarg1_);
  /**
   * The value list comes in as a bare address, while the string-list setter below also takes a
   * VectorStr proxy. Here the caller alone must keep the list alive for the call.
   */
  public final static native void Option_setPossibleIntValuesList(long jarg1, Option jarg1_, long jarg2);
  public final static native long Option_getPossibleStringValuesList(long jarg1, Option jarg1_);
  public final static native void Option_setPossibleStringValuesList(long jarg1, Option jarg1_, long jarg2, VectorStr jarg2_);
  public final static native boolean Option_isOptionGroup(long jarg1, Option jarg1_);
  public final static native void Option_addOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
  public final static native void Option_removeOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
  public final static native void OptionListener_optionChanged(long jarg1, OptionListener jarg1_, long jarg2, Option jarg2_);
  /**
   * This uses C++ operator semantics, independent of Java equals and hashCode.
   */
  public final static native boolean Option___eq__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
  public final static native boolean Option___ne__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
  /**
   * The SwigExplicit variant calls the C++ base implementation directly instead of dispatching
   * virtually. A Java subclass that doesn't override the callback is routed here. Using the plain
   * virtual entry point would send the call back into the Java director and recurse without end.
   */
  public final static native void PlayerListener_pictureReceivedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
  public final static native void PlayerListener_pictureReceived(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
  public final static native void PlayerListener_playerBlockedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerBlocked(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_director_connect(PlayerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PlayerListener_change_ownership(PlayerListener obj, long cptr, boolean take_or_release);
  public final static native void LiveStreamListener_notifyLiveStreamUpdated(long jarg1, LiveStreamListener jarg1_, long jarg2, LiveStream jarg2_, boolean jarg3);
  public final static native void LiveStreamListener_notifyProgramsLoaded(long jarg1, LiveStreamListener jarg1_, long jarg2, LiveStream jarg2_, String jarg3, boolean jarg4);
  public final static native void LogoUpdater_updateLogos(long jarg1, LogoUpdater jarg1_, String jarg2, long jarg3, VectorService jarg3_, String jarg4);
  public final static native void LogoUpdater_notifyLogosUpdated(long jarg1, LogoUpdater jarg1_, boolean jarg2, boolean jarg3);
  public final static native void LogoUpdater_cancel(long jarg1, LogoUpdater jarg1_);
  public final static native String LogoDatabase_getFilename__SWIG_0(long jarg1, LogoDatabase jarg1_, long jarg2, AvContent jarg2_);
  /**
   * jarg3 is a bare address with no proxy, so the caller keeps its owner alive.
   */
  public final static native String LogoDatabase_getFilename__SWIG_1(long jarg1, LogoDatabase jarg1_, String jarg2, long jarg3);
  public final static native String LogoDatabase_getFilename__SWIG_2(long jarg1, LogoDatabase jarg1_, String jarg2);
  public final static native void LogoDatabase_setPath(long jarg1, LogoDatabase jarg1_, String jarg2);
  public final static native void LogoDatabase_setReportingActive(long jarg1, LogoDatabase jarg1_, boolean jarg2);
}
