package fi.eldelin.ce;

/**
 * Native bindings for the content engine, all static, with no state. The JVM links each method by
 * the JNI symbol Java_fi_eldelin_ce_SwigContentEngineJNI_<name>, where every underscore in the name
 * is escaped as "_1". Renaming a method, the class or the package therefore still compiles but
 * throws UnsatisfiedLinkError on first call. The same error comes from calling anything here
 * before the native library is loaded.
 */
public class SwigContentEngineJNI {

  /**
   * Methods ending in SwigExplicitStreamingPluginListener call the native base-class body directly
   * and skip virtual dispatch. A Java subclass that does not override a notify method ends up
   * here, so the call does not bounce back into Java and recurse forever. In each pair, the long
   * is the native address and the object after it is its Java proxy. The proxy is passed only to
   * keep it reachable, so it cannot be finalized and free the native object while the call runs.
   */
  public final static native void StreamingPluginListener_notifyClipCreatedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);

  public final static native void StreamingPluginListener_notifyPlaylistUpdateSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);

  public final static native void StreamingPluginListener_notifyPlaylistErrorSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);

  public final static native void StreamingPluginListener_notifySearchClipsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);

  public final static native void StreamingPluginListener_notifySearchPlaylistsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);

  public final static native void StreamingPluginListener_notifyClipPlayingEndedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  public final static native void StreamingPluginListener_notifyImageLoadedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  /**
   * The plain notify methods dispatch virtually. When the listener is a Java subclass they may
   * call its Java override, so they must not be used from inside that same override.
   */
  public final static native void StreamingPluginListener_notifyPlaylistUpdate(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);

  public final static native void StreamingPluginListener_notifyPlaylistError(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);

  public final static native void StreamingPluginListener_notifySearchClips(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);

  public final static native void StreamingPluginListener_notifySearchPlaylists(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);

  public final static native void StreamingPluginListener_notifyClipPlayingEnded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  public final static native void StreamingPluginListener_notifyImageLoaded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  /**
   * Turns a StreamingPlugin address into its base-class address. With multiple inheritance the two
   * can differ, so reusing the raw long as a base pointer is not equivalent.
   */
  public final static native long StreamingPlugin_SWIGUpcast(long jarg1);

  public final static native void StreamingPlugin_addPlaylist(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);

  /**
   * Registration is kept natively. Passing jarg2_ protects the listener proxy only for the length
   * of this call, not while it stays registered. The Java side must keep its own reference until
   * removeStreamingPluginListener is called.
   */
  public final static native void StreamingPlugin_addStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_, String jarg3);

  /**
   * createClip2 is a separate native name, not one of the numbered createClip overloads.
   */
  public final static native long StreamingPlugin_createClip2(long jarg1, StreamingPlugin jarg1_, long jarg2);

  /**
   * The __SWIG_n suffixes mark overloads of one native name. The number only tells them apart and
   * implies no order or priority. __SWIG_0 returns a boolean, while __SWIG_1 returns a native
   * address.
   */
  public final static native long StreamingPlugin_createClip__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2);

  public final static native boolean StreamingPlugin_createClip__SWIG_0(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Playlist jarg3_);

  public final static native long StreamingPlugin_createMovie(long jarg1, StreamingPlugin jarg1_, long jarg2);

  public final static native long StreamingPlugin_createShow(long jarg1, StreamingPlugin jarg1_, long jarg2, String jarg3);

  public final static native void StreamingPlugin_removeStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_);

  public final static native void StreamingPlugin_removeClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * Four overloads of search, picked by argument types. __SWIG_0 to __SWIG_2 return a native
   * address, and __SWIG_3 returns nothing.
   */
  public final static native long StreamingPlugin_search__SWIG_0(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Clip jarg3_);

  public final static native long StreamingPlugin_search__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, VectorStr jarg3_);

  public final static native long StreamingPlugin_search__SWIG_2(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_, long jarg3, VectorStr jarg3_);

  public final static native void StreamingPlugin_search__SWIG_3(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_);

  public final static native void StreamingPlugin_searchForPlaylists(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, long jarg3, VectorStr jarg3_);

  /**
   * The plugin type is an int here, whereas Subscription_getType returns a String. The two are not
   * interchangeable.
   */
  public final static native int StreamingPlugin_getType(long jarg1, StreamingPlugin jarg1_);

  /**
   * Takes the playlist proxy together with its address, so the playlist stays reachable for the
   * duration of the call.
   */
  public final static native void StreamingPlugin_release(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);

  public final static native String StreamingPlugin_createFriendlyUri(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * A returned long is a raw native address, and 0 stands for a null pointer. The wrapping proxy
   * class decides whether Java owns and frees it.
   */
  public final static native long StreamingPlugin_getClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);

  public final static native void StreamingPlugin_cancelFetchLiveStreamDetails(long jarg1, StreamingPlugin jarg1_, long jarg2, LiveStream jarg2_);

  public final static native long StreamingPlugin_getLiveStreams(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_createLiveStream(long jarg1, StreamingPlugin jarg1_, String jarg2);

  public final static native long StreamingPlugin_createPlaylist__SWIG_0(long jarg1, StreamingPlugin jarg1_, long jarg2);

  /**
   * Returns a boolean result and takes a LiveStreamListener as its last argument.
   * cancelFetchLiveStreamDetails takes the same LiveStream.
   */
  public final static native boolean StreamingPlugin_fetchLiveStreamDetails(long jarg1, StreamingPlugin jarg1_, long jarg2, LiveStream jarg2_, long jarg3, LiveStreamListener jarg3_);

  public final static native int StreamingPlugin_getCurrentClipCount(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_getPlaylists(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_createPlaylist__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * jarg3 has no proxy beside it, so nothing here keeps an owning Java object alive for it. The
   * same holds for the bare long arguments of createClip2, createMovie, createShow and
   * createPlaylist__SWIG_0.
   */
  public final static native long StreamingPlugin_createPlayer(long jarg1, StreamingPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);

  public final static native String Subscription_getId(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getTitle(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getDescription(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getIosSku(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getAndroidSku(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getType(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getBundleId(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getAuthInfo(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getDetailsUrl(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getImageUrl(long jarg1, Subscription jarg1_);

  /**
   * Price, expiration date and time left all come back as Strings. Any parsing into numbers or
   * times is left to the caller.
   */
  public final static native String Subscription_getPrice(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getExpirationDate(long jarg1, Subscription jarg1_);

  public final static native boolean Subscription_hasMessage(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageTitle(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageBody(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageType(long jarg1, Subscription jarg1_);

  public final static native boolean Subscription_isAvailable(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getHash(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getTimeLeft(long jarg1, Subscription jarg1_);

  /**
   * Adds a pair of Strings to the subscription. User_propertyAdd has the same shape for a User.
   */
  public final static native void Subscription_propertyAdd(long jarg1, Subscription jarg1_, String jarg2, String jarg3);

  /**
   * Both tags are passed with their proxies, so neither can be freed during the comparison.
   */
  public final static native boolean Tag_compareTags(long jarg1, Tag jarg1_, long jarg2, Tag jarg2_);

  /**
   * Takes no object argument, so it needs no proxy and can be called before any native object
   * exists.
   */
  public final static native long TagFactory_getInstance();

  public final static native long TagFactory_getTag(long jarg1, TagFactory jarg1_, String jarg2, String jarg3, String jarg4);

  public final static native void TagFactory_clearTags(long jarg1, TagFactory jarg1_);

  public final static native String Tag_getId(long jarg1, Tag jarg1_);

  public final static native String Tag_getName(long jarg1, Tag jarg1_);

  public final static native String Tag_getLogoUri(long jarg1, Tag jarg1_);

  public final static native void Tag_setId(long jarg1, Tag jarg1_, String jarg2);

  public final static native void Tag_setName(long jarg1, Tag jarg1_, String jarg2);

  public final static native void Tag_setLogoUri(long jarg1, Tag jarg1_, String jarg2);

  public final static native boolean Tag_hasResource(long jarg1, Tag jarg1_, int jarg2);

  public final static native long Tag_getResource(long jarg1, Tag jarg1_, int jarg2);

  /**
   * Static, with no "this" argument. It takes the vector alone and returns the address of a
   * vector.
   */
  public final static native long Tag_sortTags(long jarg1, VectorTag jarg1_);

  /**
   * getUser, createUser, createUserV2 and checkUserResponse are static and carry no User address.
   * They can run before a User proxy exists.
   */
  public final static native long User_getUser();

  public final static native long User_createUser(String jarg1);

  public final static native long User_createUserV2(String jarg1);

  /**
   * Takes a String and returns a String, with no native object involved.
   */
  public final static native String User_checkUserResponse(String jarg1);

  public final static native String User_getUsername(long jarg1, User jarg1_);

  public final static native long User_getValidSubscriptions(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  /**
   * The update interval and the tracker buffer size and commit interval also arrive as Strings.
   * Convert them before using them as numbers.
   */
  public final static native String User_getUpdateInterval(long jarg1, User jarg1_);

  public final static native boolean User_hasValidSubscription(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native String User_getTrackerBufferSize(long jarg1, User jarg1_);

  public final static native String User_getTrackerCommitInterval(long jarg1, User jarg1_);

  public final static native boolean User_hasMessage(long jarg1, User jarg1_);

  public final static native String User_getMessageTitle(long jarg1, User jarg1_);

  public final static native String User_getMessageBody(long jarg1, User jarg1_);

  public final static native String User_getMessageType(long jarg1, User jarg1_);

  /**
   * Reports its outcome only through the returned boolean.
   */
  public final static native boolean User_init(long jarg1, User jarg1_, String jarg2);

  public final static native void User_save(long jarg1, User jarg1_);

  public final static native void User_logOut(long jarg1, User jarg1_);

  public final static native long User_getSubscriptions(long jarg1, User jarg1_);

  public final static native void User_setSubscriptions(long jarg1, User jarg1_, long jarg2, VectorSubscription jarg2_);

  public final static native int User_getSubscriptionStatus(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native String User_getAndroidPublisherLicenseKey(long jarg1, User jarg1_);

  public final static native String User_getAuthenticationId(long jarg1, User jarg1_);

  public final static native long User_getSubscriptionWithIosSku(long jarg1, User jarg1_, String jarg2);

  public final static native long User_getSubscriptionsForContent(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native void User_propertyAdd(long jarg1, User jarg1_, String jarg2, String jarg3);

  /**
   * Every Vector* group below wraps a native vector with the same eight operations. size and
   * capacity come back as long, and capacity is never below size. isEmpty matches size() == 0.
   */
  public final static native long VectorPlugin_size(long jarg1, VectorPlugin jarg1_);

  public final static native long VectorPlugin_capacity(long jarg1, VectorPlugin jarg1_);

  /**
   * Reserving never shrinks the vector. A request beyond the vector's maximum size fails natively.
   */
  public final static native void VectorPlugin_reserve(long jarg1, VectorPlugin jarg1_, long jarg2);

  public final static native boolean VectorPlugin_isEmpty(long jarg1, VectorPlugin jarg1_);

  /**
   * clear drops every element but may keep the reserved capacity.
   */
  public final static native void VectorPlugin_clear(long jarg1, VectorPlugin jarg1_);

  /**
   * add appends at the end, so size grows by one.
   */
  public final static native void VectorPlugin_add(long jarg1, VectorPlugin jarg1_, long jarg2, Plugin jarg2_);

  /**
   * The index is an int while size is a long, so only the first Integer.MAX_VALUE elements can be
   * reached through get and set. For example, a vector of size 3 takes indices 0 to 2.
   */
  public final static native long VectorPlugin_get(long jarg1, VectorPlugin jarg1_, int jarg2);

  /**
   * set replaces the element at an existing index and does not grow the vector. Use add to append.
   */
  public final static native void VectorPlugin_set(long jarg1, VectorPlugin jarg1_, int jarg2, long jarg3, Plugin jarg3_);

  public final static native long VectorMovie_size(long jarg1, VectorMovie jarg1_);

  public final static native long VectorMovie_capacity(long jarg1, VectorMovie jarg1_);

  public final static native void VectorMovie_reserve(long jarg1, VectorMovie jarg1_, long jarg2);

  public final static native boolean VectorMovie_isEmpty(long jarg1, VectorMovie jarg1_);

  public final static native void VectorMovie_clear(long jarg1, VectorMovie jarg1_);

  public final static native void VectorMovie_add(long jarg1, VectorMovie jarg1_, long jarg2, Movie jarg2_);

  public final static native long VectorMovie_get(long jarg1, VectorMovie jarg1_, int jarg2);

  public final static native void VectorMovie_set(long jarg1, VectorMovie jarg1_, int jarg2, long jarg3, Movie jarg3_);

  public final static native long VectorOption_size(long jarg1, VectorOption jarg1_);

  public final static native long VectorOption_capacity(long jarg1, VectorOption jarg1_);

  public final static native void VectorOption_reserve(long jarg1, VectorOption jarg1_, long jarg2);

  public final static native boolean VectorOption_isEmpty(long jarg1, VectorOption jarg1_);

  public final static native void VectorOption_clear(long jarg1, VectorOption jarg1_);

  public final static native void VectorOption_add(long jarg1, VectorOption jarg1_, long jarg2, Option jarg2_);

  public final static native long VectorOption_get(long jarg1, VectorOption jarg1_, int jarg2);

  public final static native void VectorOption_set(long jarg1, VectorOption jarg1_, int jarg2, long jarg3, Option jarg3_);

  public final static native long VectorOptionGroup_size(long jarg1, VectorOptionGroup jarg1_);

  public final static native long VectorOptionGroup_capacity(long jarg1, VectorOptionGroup jarg1_);

  public final static native void VectorOptionGroup_reserve(long jarg1, VectorOptionGroup jarg1_, long jarg2);

  public final static native boolean VectorOptionGroup_isEmpty(long jarg1, VectorOptionGroup jarg1_);

  public final static native void VectorOptionGroup_clear(long jarg1, VectorOptionGroup jarg1_);

  public final static native void VectorOptionGroup_add(long jarg1, VectorOptionGroup jarg1_, long jarg2, OptionGroup jarg2_);

  public final static native long VectorOptionGroup_get(long jarg1, VectorOptionGroup jarg1_, int jarg2);

  public final static native void VectorOptionGroup_set(long jarg1, VectorOptionGroup jarg1_, int jarg2, long jarg3, OptionGroup jarg3_);

  public final static native long VectorProvider_size(long jarg1, VectorProvider jarg1_);

  public final static native long VectorProvider_capacity(long jarg1, VectorProvider jarg1_);

  public final static native void VectorProvider_reserve(long jarg1, VectorProvider jarg1_, long jarg2);

  public final static native boolean VectorProvider_isEmpty(long jarg1, VectorProvider jarg1_);

  public final static native void VectorProvider_clear(long jarg1, VectorProvider jarg1_);

  public final static native void VectorProvider_add(long jarg1, VectorProvider jarg1_, long jarg2, Provider jarg2_);

  public final static native long VectorProvider_get(long jarg1, VectorProvider jarg1_, int jarg2);

  public final static native void VectorProvider_set(long jarg1, VectorProvider jarg1_, int jarg2, long jarg3, Provider jarg3_);

  public final static native long VectorContent_size(long jarg1, VectorContent jarg1_);

  public final static native long VectorContent_capacity(long jarg1, VectorContent jarg1_);

  public final static native void VectorContent_reserve(long jarg1, VectorContent jarg1_, long jarg2);

  public final static native boolean VectorContent_isEmpty(long jarg1, VectorContent jarg1_);

  public final static native void VectorContent_clear(long jarg1, VectorContent jarg1_);

  public final static native void VectorContent_add(long jarg1, VectorContent jarg1_, long jarg2, Content jarg2_);

  public final static native long VectorContent_get(long jarg1, VectorContent jarg1_, int jarg2);

  public final static native void VectorContent_set(long jarg1, VectorContent jarg1_, int jarg2, long jarg3, Content jarg3_);

  public final static native long VectorLiveStream_size(long jarg1, VectorLiveStream jarg1_);

  public final static native long VectorLiveStream_capacity(long jarg1, VectorLiveStream jarg1_);

  public final static native void VectorLiveStream_reserve(long jarg1, VectorLiveStream jarg1_, long jarg2);

  public final static native boolean VectorLiveStream_isEmpty(long jarg1, VectorLiveStream jarg1_);

  public final static native void VectorLiveStream_clear(long jarg1, VectorLiveStream jarg1_);

  public final static native void VectorLiveStream_add(long jarg1, VectorLiveStream jarg1_, long jarg2, LiveStream jarg2_);

  public final static native long VectorLiveStream_get(long jarg1, VectorLiveStream jarg1_, int jarg2);

  public final static native void VectorLiveStream_set(long jarg1, VectorLiveStream jarg1_, int jarg2, long jarg3, LiveStream jarg3_);

  public final static native long VectorClip_size(long jarg1, VectorClip jarg1_);

  public final static native long VectorClip_capacity(long jarg1, VectorClip jarg1_);

  public final static native void VectorClip_reserve(long jarg1, VectorClip jarg1_, long jarg2);

  public final static native boolean VectorClip_isEmpty(long jarg1, VectorClip jarg1_);

  public final static native void VectorClip_clear(long jarg1, VectorClip jarg1_);

  public final static native void VectorClip_add(long jarg1, VectorClip jarg1_, long jarg2, Clip jarg2_);

  public final static native long VectorClip_get(long jarg1, VectorClip jarg1_, int jarg2);

  public final static native void VectorClip_set(long jarg1, VectorClip jarg1_, int jarg2, long jarg3, Clip jarg3_);

  public final static native long VectorDevice_size(long jarg1, VectorDevice jarg1_);

  public final static native long VectorDevice_capacity(long jarg1, VectorDevice jarg1_);

  public final static native void VectorDevice_reserve(long jarg1, VectorDevice jarg1_, long jarg2);

  public final static native boolean VectorDevice_isEmpty(long jarg1, VectorDevice jarg1_);

  public final static native void VectorDevice_clear(long jarg1, VectorDevice jarg1_);

  public final static native void VectorDevice_add(long jarg1, VectorDevice jarg1_, long jarg2, Device jarg2_);

  public final static native long VectorDevice_get(long jarg1, VectorDevice jarg1_, int jarg2);

  public final static native void VectorDevice_set(long jarg1, VectorDevice jarg1_, int jarg2, long jarg3, Device jarg3_);

  public final static native long VectorMessage_size(long jarg1, VectorMessage jarg1_);

  public final static native long VectorMessage_capacity(long jarg1, VectorMessage jarg1_);

  public final static native void VectorMessage_reserve(long jarg1, VectorMessage jarg1_, long jarg2);

  public final static native boolean VectorMessage_isEmpty(long jarg1, VectorMessage jarg1_);

  public final static native void VectorMessage_clear(long jarg1, VectorMessage jarg1_);

  public final static native void VectorMessage_add(long jarg1, VectorMessage jarg1_, long jarg2, Message jarg2_);

  public final static native long VectorMessage_get(long jarg1, VectorMessage jarg1_, int jarg2);

  public final static native void VectorMessage_set(long jarg1, VectorMessage jarg1_, int jarg2, long jarg3, Message jarg3_);

  public final static native long VectorPlaylist_size(long jarg1, VectorPlaylist jarg1_);

  public final static native long VectorPlaylist_capacity(long jarg1, VectorPlaylist jarg1_);

  public final static native void VectorPlaylist_reserve(long jarg1, VectorPlaylist jarg1_, long jarg2);

  public final static native boolean VectorPlaylist_isEmpty(long jarg1, VectorPlaylist jarg1_);

  public final static native void VectorPlaylist_clear(long jarg1, VectorPlaylist jarg1_);

  public final static native void VectorPlaylist_add(long jarg1, VectorPlaylist jarg1_, long jarg2, Playlist jarg2_);

  public final static native long VectorPlaylist_get(long jarg1, VectorPlaylist jarg1_, int jarg2);

  public final static native void VectorPlaylist_set(long jarg1, VectorPlaylist jarg1_, int jarg2, long jarg3, Playlist jarg3_);

  public final static native long VectorApplication_size(long jarg1, VectorApplication jarg1_);

  public final static native long VectorApplication_capacity(long jarg1, VectorApplication jarg1_);

  public final static native void VectorApplication_reserve(long jarg1, VectorApplication jarg1_, long jarg2);

  public final static native boolean VectorApplication_isEmpty(long jarg1, VectorApplication jarg1_);

  public final static native void VectorApplication_clear(long jarg1, VectorApplication jarg1_);

  public final static native void VectorApplication_add(long jarg1, VectorApplication jarg1_, long jarg2, Application jarg2_);

  public final static native long VectorApplication_get(long jarg1, VectorApplication jarg1_, int jarg2);

  public final static native void VectorApplication_set(long jarg1, VectorApplication jarg1_, int jarg2, long jarg3, Application jarg3_);

  public final static native long VectorProgram_size(long jarg1, VectorProgram jarg1_);

  public final static native long VectorProgram_capacity(long jarg1, VectorProgram jarg1_);

  public final static native void VectorProgram_reserve(long jarg1, VectorProgram jarg1_, long jarg2);

  public final static native boolean VectorProgram_isEmpty(long jarg1, VectorProgram jarg1_);

  public final static native void VectorProgram_clear(long jarg1, VectorProgram jarg1_);

  public final static native void VectorProgram_add(long jarg1, VectorProgram jarg1_, long jarg2, Program jarg2_);

  public final static native long VectorProgram_get(long jarg1, VectorProgram jarg1_, int jarg2);

  public final static native void VectorProgram_set(long jarg1, VectorProgram jarg1_, int jarg2, long jarg3, Program jarg3_);

  public final static native long VectorAdvertisement_size(long jarg1, VectorAdvertisement jarg1_);

  public final static native long VectorAdvertisement_capacity(long jarg1, VectorAdvertisement jarg1_);

  public final static native void VectorAdvertisement_reserve(long jarg1, VectorAdvertisement jarg1_, long jarg2);

  public final static native boolean VectorAdvertisement_isEmpty(long jarg1, VectorAdvertisement jarg1_);

  public final static native void VectorAdvertisement_clear(long jarg1, VectorAdvertisement jarg1_);

  public final static native void VectorAdvertisement_add(long jarg1, VectorAdvertisement jarg1_, long jarg2, Advertisement jarg2_);

  public final static native long VectorAdvertisement_get(long jarg1, VectorAdvertisement jarg1_, int jarg2);

  public final static native void VectorAdvertisement_set(long jarg1, VectorAdvertisement jarg1_, int jarg2, long jarg3, Advertisement jarg3_);

  public final static native long VectorAvContent_size(long jarg1, VectorAvContent jarg1_);

  public final static native long VectorAvContent_capacity(long jarg1, VectorAvContent jarg1_);

  public final static native void VectorAvContent_reserve(long jarg1, VectorAvContent jarg1_, long jarg2);

  public final static native boolean VectorAvContent_isEmpty(long jarg1, VectorAvContent jarg1_);

  public final static native void VectorAvContent_clear(long jarg1, VectorAvContent jarg1_);

  public final static native void VectorAvContent_add(long jarg1, VectorAvContent jarg1_, long jarg2, AvContent jarg2_);

  public final static native long VectorAvContent_get(long jarg1, VectorAvContent jarg1_, int jarg2);

  public final static native void VectorAvContent_set(long jarg1, VectorAvContent jarg1_, int jarg2, long jarg3, AvContent jarg3_);

  public final static native long VectorRelated_size(long jarg1, VectorRelated jarg1_);

  public final static native long VectorRelated_capacity(long jarg1, VectorRelated jarg1_);

  public final static native void VectorRelated_reserve(long jarg1, VectorRelated jarg1_, long jarg2);

  public final static native boolean VectorRelated_isEmpty(long jarg1, VectorRelated jarg1_);

  public final static native void VectorRelated_clear(long jarg1, VectorRelated jarg1_);

  public final static native void VectorRelated_add(long jarg1, VectorRelated jarg1_, long jarg2, Related jarg2_);

  public final static native long VectorRelated_get(long jarg1, VectorRelated jarg1_, int jarg2);

  public final static native void VectorRelated_set(long jarg1, VectorRelated jarg1_, int jarg2, long jarg3, Related jarg3_);

  public final static native long VectorRecommender_size(long jarg1, VectorRecommender jarg1_);

  public final static native long VectorRecommender_capacity(long jarg1, VectorRecommender jarg1_);

  public final static native void VectorRecommender_reserve(long jarg1, VectorRecommender jarg1_, long jarg2);

  public final static native boolean VectorRecommender_isEmpty(long jarg1, VectorRecommender jarg1_);

  public final static native void VectorRecommender_clear(long jarg1, VectorRecommender jarg1_);

  public final static native void VectorRecommender_add(long jarg1, VectorRecommender jarg1_, long jarg2, Recommender jarg2_);

  public final static native long VectorRecommender_get(long jarg1, VectorRecommender jarg1_, int jarg2);

  public final static native void VectorRecommender_set(long jarg1, VectorRecommender jarg1_, int jarg2, long jarg3, Recommender jarg3_);

  /**
   * The VectorSearch entries follow the same conventions as the other vectors, with an int index
   * for get and a long for capacity.
   */
  public final static native long VectorSearch_capacity(long jarg1, VectorSearch jarg1_);

  public final static native boolean VectorSearch_isEmpty(long jarg1, VectorSearch jarg1_);

  public final static native void VectorSearch_clear(long jarg1, VectorSearch jarg1_);

  public final static native void VectorSearch_add(long jarg1, VectorSearch jarg1_, long jarg2, Search jarg2_);

  public final static native long VectorSearch_get(long jarg1, VectorSearch jarg1_, int jarg2);

}
