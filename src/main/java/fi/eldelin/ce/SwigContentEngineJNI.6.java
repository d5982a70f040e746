package fi.eldelin.ce;

// Native declarations of the content engine's JNI bridge: the vector wrapper types, WifiApInfo
// accessors, WifiReceiverControl and its listener, and the delete and constructor entry points
// for the content engine's types.
public class SwigContentEngineJNI {
	/**
	 * Pattern used by every instance method here: the first long is the native object's address
	 * and the following reference is its Java wrapper. The wrapper is passed along so it stays
	 * reachable, and so cannot be finalized and its native object freed, while the native call is
	 * still using that address.
	 */
	public final static native void VectorSearch_reserve(long jarg1,
			VectorSearch jarg1_, long jarg2);
	/**
	 * Each delete_ entry point frees the native object behind the handle. A handle may be deleted
	 * only once. Passing it again afterwards, to delete_ or to any other method here, works on
	 * freed memory.
	 */
	public final static native void delete_VectorSearch(long jarg1);
	
	/**
	 * The index is an int while size returns a long, so elements past Integer.MAX_VALUE cannot be
	 * reached through set or get. The element comes as an address plus its wrapper, the same
	 * pairing as the vector.
	 */
	public final static native void VectorSearch_set(long jarg1,
			VectorSearch jarg1_, int jarg2, long jarg3, Search jarg3_);

	/**
	 * Constructor overloads use a numeric suffix: __SWIG_0 takes no argument and __SWIG_1 takes a
	 * single long. Either returns an address that must later go to the matching delete_ entry
	 * point.
	 */
	public final static native long new_VectorSearch__SWIG_0();
	public final static native long VectorSearch_size(long jarg1,
			VectorSearch jarg1_);
	public final static native long new_VectorSearch__SWIG_1(long jarg1);
	/**
	 * The requested count is a long, while element indices elsewhere are ints.
	 */
	public final static native void VectorStr_reserve(long jarg1,
			VectorStr jarg1_, long jarg2);
	public final static native long VectorStr_capacity(long jarg1,
			VectorStr jarg1_);
	public final static native void delete_VectorStr(long jarg1);
	public final static native boolean VectorStr_isEmpty(long jarg1,
			VectorStr jarg1_);
	public final static native void VectorStr_clear(long jarg1,
			VectorStr jarg1_);
	public final static native void VectorStr_set(long jarg1,
			VectorStr jarg1_, int jarg2, String jarg3);
	/**
	 * Strings cross the boundary as Java String values, not handles. This get returns a converted
	 * copy, while the object-typed vectors return a raw long address from get.
	 */
	public final static native String VectorStr_get(long jarg1,
			VectorStr jarg1_, int jarg2);
	public final static native void VectorStr_add(long jarg1,
			VectorStr jarg1_, String jarg2);
	public final static native long new_VectorStr__SWIG_0();
	public final static native long VectorStr_size(long jarg1,
			VectorStr jarg1_);
	public final static native long new_VectorStr__SWIG_1(long jarg1);
	public final static native void VectorService_reserve(long jarg1,
			VectorService jarg1_, long jarg2);
	public final static native long VectorService_capacity(long jarg1,
			VectorService jarg1_);
	public final static native void delete_VectorService(long jarg1);
	public final static native boolean VectorService_isEmpty(long jarg1,
			VectorService jarg1_);
	public final static native void VectorService_clear(long jarg1,
			VectorService jarg1_);
	public final static native void VectorService_set(long jarg1,
			VectorService jarg1_, int jarg2, long jarg3, Service jarg3_);
	/**
	 * Returns a bare address, not a Java object, so the caller has to build the Service wrapper
	 * around it. An address of 0 is not checked here.
	 */
	public final static native long VectorService_get(long jarg1,
			VectorService jarg1_, int jarg2);
	public final static native void VectorService_add(long jarg1,
			VectorService jarg1_, long jarg2, Service jarg2_);
	public final static native long new_VectorService__SWIG_0();
	public final static native long VectorService_size(long jarg1,
			VectorService jarg1_);
	public final static native long new_VectorService__SWIG_1(long jarg1);
	public final static native void VectorSection_reserve(long jarg1,
			VectorSection jarg1_, long jarg2);
	public final static native long VectorSection_capacity(long jarg1,
			VectorSection jarg1_);
	public final static native void delete_VectorSection(long jarg1);
	public final static native boolean VectorSection_isEmpty(long jarg1,
			VectorSection jarg1_);
	public final static native void VectorSection_clear(long jarg1,
			VectorSection jarg1_);
	public final static native void VectorSection_set(long jarg1,
			VectorSection jarg1_, int jarg2, long jarg3, Section jarg3_);
	public final static native long VectorSection_get(long jarg1,
			VectorSection jarg1_, int jarg2);
	public final static native void VectorSection_add(long jarg1,
			VectorSection jarg1_, long jarg2, Section jarg2_);
	public final static native long new_VectorSection__SWIG_0();
	public final static native long VectorSection_size(long jarg1,
			VectorSection jarg1_);
	public final static native long new_VectorSection__SWIG_1(long jarg1);
	public final static native void VectorSectionPage_reserve(long jarg1,
			VectorSectionPage jarg1_, long jarg2);
	public final static native long VectorSectionPage_capacity(long jarg1,
			VectorSectionPage jarg1_);
	public final static native void delete_VectorSectionPage(long jarg1);
	public final static native boolean VectorSectionPage_isEmpty(long jarg1,
			VectorSectionPage jarg1_);
	public final static native void VectorSectionPage_clear(long jarg1,
			VectorSectionPage jarg1_);
	public final static native void VectorSectionPage_set(long jarg1,
			VectorSectionPage jarg1_, int jarg2, long jarg3, SectionPage jarg3_);
	public final static native long VectorSectionPage_get(long jarg1,
			VectorSectionPage jarg1_, int jarg2);
	public final static native void VectorSectionPage_add(long jarg1,
			VectorSectionPage jarg1_, long jarg2, SectionPage jarg2_);
	public final static native long new_VectorSectionPage__SWIG_0();
	public final static native long VectorSectionPage_size(long jarg1,
			VectorSectionPage jarg1_);
	public final static native long new_VectorSectionPage__SWIG_1(long jarg1);
	public final static native void VectorWifiApInfo_reserve(long jarg1,
			VectorWifiApInfo jarg1_, long jarg2);
	public final static native long VectorWifiApInfo_capacity(long jarg1,
			VectorWifiApInfo jarg1_);
	public final static native void delete_VectorWifiApInfo(long jarg1);
	public final static native boolean VectorWifiApInfo_isEmpty(long jarg1,
			VectorWifiApInfo jarg1_);
	public final static native void VectorWifiApInfo_clear(long jarg1,
			VectorWifiApInfo jarg1_);
	public final static native void VectorWifiApInfo_set(long jarg1,
			VectorWifiApInfo jarg1_, int jarg2, long jarg3, WifiApInfo jarg3_);
	public final static native long VectorWifiApInfo_get(long jarg1,
			VectorWifiApInfo jarg1_, int jarg2);
	public final static native void VectorWifiApInfo_add(long jarg1,
			VectorWifiApInfo jarg1_, long jarg2, WifiApInfo jarg2_);
	public final static native long new_VectorWifiApInfo__SWIG_0();
	public final static native long VectorWifiApInfo_size(long jarg1,
			VectorWifiApInfo jarg1_);
	public final static native long new_VectorWifiApInfo__SWIG_1(long jarg1);
	public final static native void VectorSubscription_reserve(long jarg1,
			VectorSubscription jarg1_, long jarg2);
	public final static native long VectorSubscription_capacity(long jarg1,
			VectorSubscription jarg1_);
	public final static native boolean VectorSubscription_isEmpty(long jarg1,
			VectorSubscription jarg1_);
	public final static native long new_VectorSubscription__SWIG_0();
	public final static native long new_VectorSubscription__SWIG_1(long jarg1);
	public final static native void VectorSubscription_clear(long jarg1,
			VectorSubscription jarg1_);
	public final static native void VectorSubscription_set(long jarg1,
			VectorSubscription jarg1_, int jarg2, long jarg3, Subscription jarg3_);
	public final static native long VectorSubscription_get(long jarg1,
			VectorSubscription jarg1_, int jarg2);
	public final static native void VectorSubscription_add(long jarg1,
			VectorSubscription jarg1_, long jarg2, Subscription jarg2_);
	public final static native long VectorSubscription_size(long jarg1,
			VectorSubscription jarg1_);
	public final static native void delete_VectorSubscription(long jarg1);
	public final static native void VectorTag_reserve(long jarg1,
			VectorTag jarg1_, long jarg2);
	public final static native long VectorTag_capacity(long jarg1,
			VectorTag jarg1_);
	public final static native void delete_VectorTag(long jarg1);
	public final static native boolean VectorTag_isEmpty(long jarg1,
			VectorTag jarg1_);
	public final static native void VectorTag_clear(long jarg1,
			VectorTag jarg1_);
	public final static native void VectorTag_set(long jarg1,
			VectorTag jarg1_, int jarg2, long jarg3, Tag jarg3_);
	public final static native long VectorTag_get(long jarg1,
			VectorTag jarg1_, int jarg2);
	public final static native void VectorTag_add(long jarg1,
			VectorTag jarg1_, long jarg2, Tag jarg2_);
	public final static native long new_VectorTag__SWIG_0();
	public final static native long VectorTag_size(long jarg1,
			VectorTag jarg1_);
	public final static native long new_VectorTag__SWIG_1(long jarg1);
	public final static native void VectorShow_reserve(long jarg1,
			VectorShow jarg1_, long jarg2);
	public final static native long VectorShow_capacity(long jarg1,
			VectorShow jarg1_);
	public final static native boolean VectorShow_isEmpty(long jarg1,
			VectorShow jarg1_);
	public final static native void VectorShow_clear(long jarg1,
			VectorShow jarg1_);
	public final static native void VectorShow_set(long jarg1,
			VectorShow jarg1_, int jarg2, long jarg3, Show jarg3_);
	public final static native long VectorShow_get(long jarg1,
			VectorShow jarg1_, int jarg2);
	public final static native void VectorShow_add(long jarg1,
			VectorShow jarg1_, long jarg2, Show jarg2_);
	public final static native long VectorShow_size(long jarg1,
			VectorShow jarg1_);

	/**
	 * The WifiApInfo accessors read and write the native struct directly on each call. No copy is
	 * held in Java, so a value read reflects native state at the moment of the call.
	 */
	public final static native long new_WifiApInfo();
	public final static native void delete_WifiApInfo(long jarg1);
	public final static native int WifiApInfo_channel_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_channel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_encryptionMethod_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_encryptionMethod_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_mode_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_mode_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_signalLevel_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_signalLevel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	/**
	 * The ssid is converted between a Java String and native text on every get and set.
	 */
	public final static native String WifiApInfo_ssid_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_ssid_set(long jarg1, WifiApInfo jarg1_, String jarg2);

	public final static native void delete_Advertisement(long jarg1);
	public final static native void delete_AudienceMonitor(long jarg1);
	/**
	 * Six String parameters in a fixed order. Swapping two of them still compiles because they
	 * share one type, so call sites must follow this exact order.
	 */
	public final static native long new_Authentication(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
	public final static native void delete_Authentication(long jarg1);
	public final static native long new_BuildVersion();
	public final static native long new_Canvas(long jarg1);
	public final static native void delete_Canvas(long jarg1);
	public final static native void delete_Content(long jarg1);
	public final static native void delete_ContentEngine(long jarg1);
	public final static native void delete_ContentListener(long jarg1);

	public final static native void delete_Device(long jarg1);
	public final static native void delete_FFPic(long jarg1);
	public final static native void delete_LiveStream(long jarg1);
	public final static native void delete_LogoDatabase(long jarg1);
	public final static native void delete_LogoUpdater(long jarg1);
	public final static native void delete_MapStringString(long jarg1);
	public final static native void delete_Message(long jarg1);
	public final static native void delete_MessagePostStatus(long jarg1);
	public final static native void delete_Movie(long jarg1);
	public final static native void delete_Player(long jarg1);
	public final static native void delete_PlayerListener(long jarg1);
	public final static native void delete_Playlist(long jarg1);
	public final static native void delete_PlaylistListener(long jarg1);
	public final static native void delete_Plugin(long jarg1);
	public final static native void delete_PluginListener(long jarg1);
	public final static native void delete_Provider(long jarg1);
	public final static native void delete_ReceiverControl(long jarg1);
	public final static native void delete_ReceiverControlListener(long jarg1);
	public final static native void delete_ReceiverInfo(long jarg1);
	public final static native void delete_Recommender(long jarg1);
	public final static native void delete_Related(long jarg1);
	public final static native void delete_ResourceListener(long jarg1);
	public final static native void delete_Search(long jarg1);
	public final static native void delete_SearchListener(long jarg1);
	public final static native void delete_AccountManagerListener(long jarg1);
	public final static native void delete_AccountSession(long jarg1);
	public final static native void delete_Application(long jarg1);
	public final static native long new_AmEvent(int jarg1, String jarg2);
	public final static native void delete_AvContent(long jarg1);
	public final static native void delete_BroadcastPlugin(long jarg1);
	public final static native void delete_Clip(long jarg1);
	public final static native void delete_StreamingPlugin(long jarg1);
	public final static native void delete_SocialMediaPlugin(long jarg1);
	public final static native void delete_SocialMediaMessageHandler(long jarg1);
	public final static native void delete_Service(long jarg1);
	public final static native void delete_Show(long jarg1);
	public final static native long new_VectorAvContent__SWIG_0();
	public final static native long new_VectorAvContent__SWIG_1(long jarg1);
	public final static native void delete_VectorAvContent(long jarg1);

	public final static native long new_ReceiverInfo();
	public final static native long new_ReceiverControlListener();
	public final static native long new_WifiReceiverControlListener();
	public final static native void delete_WifiReceiverControlListener(long jarg1);
	/**
	 * Binds a Java listener to its native counterpart so that native virtual calls on the listener
	 * are forwarded into the overriding Java methods. The long is the native address of the
	 * listener being bound. The two booleans pass through unchanged.
	 */
	public final static native void WifiReceiverControlListener_director_connect(WifiReceiverControlListener jarg1, long jarg2, boolean jarg3, boolean jarg4);
	/**
	 * Moves ownership of the native listener between Java and native code, and the boolean picks
	 * the direction. Whichever side does not own the object must not free it, or the same native
	 * listener is released twice.
	 */
	public final static native void WifiReceiverControlListener_change_ownership(WifiReceiverControlListener jarg1, long jarg2, boolean jarg3);
	public final static native void WifiReceiverControlListener_notifyAccessPointAdded(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	/**
	 * Each SwigExplicit variant runs the native base implementation directly instead of
	 * dispatching through the Java override. A Java subclass can therefore reach the default
	 * behaviour without the call looping back into its own override.
	 */
	public final static native void WifiReceiverControlListener_notifyAccessPointAddedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAccessPointDeleted(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAccessPointDeletedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAddressSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAddressSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	/**
	 * Carries two ints, a String and a vector of access points. The vector arrives as an address
	 * plus its wrapper, like any other object argument.
	 */
	public final static native void WifiReceiverControlListener_notifyConfiguration(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
	public final static native void WifiReceiverControlListener_notifyConfigurationSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
	public final static native void WifiReceiverControlListener_notifyIdleTimeoutSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyIdleTimeoutSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	/**
	 * The network list is handed over as a VectorWifiApInfo address plus wrapper.
	 */
	public final static native void WifiReceiverControlListener_notifyNetworksList(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
	public final static native void WifiReceiverControlListener_notifyNetworksListSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
	public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfo(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
	public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfoSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
	public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabled(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabledSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native long new_ReceiverControl(long jarg1);
	/**
	 * Takes a single native address. Nothing on the Java side checks what that address points to.
	 */
	public final static native long new_WifiReceiverControl(long jarg1);
	public final static native void delete_WifiReceiverControl(long jarg1);
	/**
	 * Each WifiReceiverControl operation returns only a boolean. The listener declares a matching
	 * notify entry point for most of them, for example setAddress and notifyAddressSet.
	 */
	public final static native boolean WifiReceiverControl_setAddress(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3);
	public final static native boolean WifiReceiverControl_isFeatureSupported(long jarg1, WifiReceiverControl jarg1_, int jarg2);
	public final static native boolean WifiReceiverControl_setIdleTimeout(long jarg1, WifiReceiverControl jarg1_, int jarg2);
	public final static native boolean WifiReceiverControl_getServiceDiscoveryInfo(long jarg1, WifiReceiverControl jarg1_);
	public final static native boolean WifiReceiverControl_setUsbNetworkModeEnabled(long jarg1, WifiReceiverControl jarg1_, boolean jarg2);
	public final static native boolean WifiReceiverControl_listNetworks(long jarg1, WifiReceiverControl jarg1_);
	public final static native boolean WifiReceiverControl_deleteAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2);
	/**
	 * Two Strings around an int. Both text parameters share one type, so their order is not
	 * checked by the compiler.
	 */
	public final static native boolean WifiReceiverControl_addAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3, String jarg4);
	public final static native boolean WifiReceiverControl_getConfiguration(long jarg1, WifiReceiverControl jarg1_);
	public final static native long new_MessagePostStatus__SWIG_0();
	public final static native long new_MessagePostStatus__SWIG_1(String jarg1);
	public final static native long new_Message__SWIG_0();
	public final static native long new_Message__SWIG_1(String jarg1);
	/**
	 * The parameter is declared as Object, so the Java compiler accepts any argument. The returned
	 * long is a native address, not a wrapper.
	 */
	public final static native long surfaceToNativeWindow(Object jarg1);
	public final static native long new_FFPic();
	public final static native long new_Device(long jarg1);
	public final static native long new_MapStringString__SWIG_0();
	/**
	 * Builds a map from an existing one, passed as an address plus its wrapper so the source map
	 * stays alive during the call.
	 */
	public final static native long new_MapStringString__SWIG_1(long jarg1, MapStringString jarg1_);

	public final static native long new_Option();
	public final static native void delete_Option(long jarg1);
	public final static native long new_OptionListener();
	public final static native void delete_OptionListener(long jarg1);
	public final static native long new_OptionGroup();
	public final static native void delete_OptionGroup(long jarg1);
	/**
	 * Three overloads taking two ints, one int or none. The suffix, not the argument count, names
	 * the native overload.
	 */
	public final static native long new_ParentalRating__SWIG_0(int jarg1, int jarg2);
	public final static native long new_ParentalRating__SWIG_1(int jarg1);
	public final static native long new_ParentalRating__SWIG_2();
	public final static native void delete_ParentalRating(long jarg1);


	/**
	 * The content constructors, such as LiveStream, Related, Clip, AvContent, Movie and
	 * Advertisement, take a leading long and then a Plugin as address plus wrapper. Some add a
	 * trailing int.
	 */
	public final static native long new_LiveStream(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_LiveStreamListener();

	public final static native long new_Related(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_VectorRelated__SWIG_0();
	public final static native long new_VectorRelated__SWIG_1(long jarg1);
	public final static native void delete_VectorRelated(long jarg1);

	public final static native long new_ContentListener();

	public final static native long new_PluginListener();

	public final static native long new_LogoDatabase();
	public final static native long new_LogoUpdater();
	/**
	 * The two Clip overloads differ only in the trailing int.
	 */
	public final static native long new_Clip__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_Clip__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);

	public final static native long new_VectorClip__SWIG_0();
	public final static native long new_VectorClip__SWIG_1(long jarg1);
	public final static native void delete_VectorClip(long jarg1);
	public final static native long new_StreamingPluginListener();
	public final static native void delete_StreamingPluginListener(long jarg1);
	/**
	 * The StreamingPlugin and Tag each arrive as address plus wrapper, followed by two Strings and
	 * a boolean.
	 */
	public final static native long new_Provider(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, String jarg3, String jarg4, boolean jarg5);
	public final static native long new_VectorProvider__SWIG_0();
	public final static native long new_VectorProvider__SWIG_1(long jarg1);
	public final static native void delete_VectorProvider(long jarg1);


	public final static native void delete_VectorProgram(long jarg1);


	/**
	 * Three String parameters; as with Authentication and Section, the compiler cannot catch
	 * arguments passed in the wrong order.
	 */
	public final static native long new_SectionPage(String jarg1, String jarg2, String jarg3);
	public final static native void delete_SectionPage(long jarg1);
	public final static native void delete_SectionManagerListener(long jarg1);
	public final static native void delete_SectionManager(long jarg1);
	/**
	 * Five String parameters in a fixed order, with no type checking between positions.
	 */
	public final static native long new_Section(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
	public final static native void delete_Section(long jarg1);
	public final static native void delete_Subscription(long jarg1);
	public final static native void delete_Tag(long jarg1);
	public final static native void delete_User(long jarg1);
	public final static native void delete_VectorRecommender(long jarg1);
	public final static native void delete_VectorPlugin(long jarg1);
	/**
	 * One overload takes an int and the other takes nothing.
	 */
	public final static native long new_SocialMediaPluginListener__SWIG_0(int jarg1);
	public final static native long new_SocialMediaPluginListener__SWIG_1();
	public final static native void delete_SocialMediaPluginListener(long jarg1);

	public final static native long new_Program(long jarg1, long jarg2, Plugin jarg2_);
	public final static native void delete_Program(long jarg1);
	public final static native long new_SectionManagerListener();
	public final static native long new_SectionManager();
	public final static native long new_Subscription();
	public final static native long new_User();
	public final static native long new_VectorMessage__SWIG_0();
	public final static native long new_VectorMessage__SWIG_1(long jarg1);
	public final static native void delete_VectorMessage(long jarg1);
	public final static native long new_VectorApplication__SWIG_0();
	public final static native long new_VectorApplication__SWIG_1(long jarg1);
	public final static native void delete_VectorApplication(long jarg1);
	public final static native long new_VectorAdvertisement__SWIG_0();
	public final static native long new_VectorAdvertisement__SWIG_1(long jarg1);
	public final static native void delete_VectorAdvertisement(long jarg1);
	public final static native long new_VectorOption__SWIG_0();
	public final static native long new_VectorOption__SWIG_1(long jarg1);
	public final static native void delete_VectorOption(long jarg1);
	public final static native long new_VectorOptionGroup__SWIG_0();
	public final static native long new_VectorOptionGroup__SWIG_1(long jarg1);
	public final static native void delete_VectorOptionGroup(long jarg1);
	public final static native long new_VectorPlugin__SWIG_0();
	public final static native long new_VectorPlugin__SWIG_1(long jarg1);
	public final static native long new_VectorRecommender__SWIG_0();
	public final static native long new_VectorRecommender__SWIG_1(long jarg1);
	public final static native long new_VectorProgram__SWIG_0();
	public final static native long new_VectorProgram__SWIG_1(long jarg1);
	public final static native long new_VectorContent__SWIG_0();
	public final static native long new_VectorContent__SWIG_1(long jarg1);
	public final static native void delete_VectorContent(long jarg1);
	public final static native long new_VectorLiveStream__SWIG_0();
	public final static native long new_VectorLiveStream__SWIG_1(long jarg1);
	public final static native void delete_VectorLiveStream(long jarg1);
	public final static native long new_VectorDevice__SWIG_0();
	public final static native long new_VectorDevice__SWIG_1(long jarg1);
	public final static native void delete_VectorDevice(long jarg1);
	public final static native long new_VectorMovie__SWIG_0();
	public final static native long new_VectorMovie__SWIG_1(long jarg1);
	public final static native void delete_VectorMovie(long jarg1);
	public final static native long new_VectorShow__SWIG_0();
	public final static native long new_VectorShow__SWIG_1(long jarg1);
	public final static native void delete_VectorShow(long jarg1);
	public final static native long new_VectorPlaylist__SWIG_0();
	public final static native long new_VectorPlaylist__SWIG_1(long jarg1);
	public final static native void delete_VectorPlaylist(long jarg1);
	
	public final static native long new_AccountManagerListener();
	public final static native long new_AccountSession(long jarg1, AccountManager jarg1_);

	/**
	 * Returns Object, so the caller has to cast the result to the expected plugin wrapper type. A
	 * wrong cast fails only at run time with ClassCastException.
	 */
	public final static native Object downcastedPluginFactory(long _plugptr);

	public final static native long new_Search(long jarg1, Plugin jarg2, String jarg3, String jarg4, String jarg5);
	public final static native long new_SearchListener();
	public final static native long new_AvContent__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_AvContent__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);
	public final static native long new_Movie(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_Content(long jarg1, long jarg2, Plugin jarg2_);

	public final static native void delete_LiveStreamListener(long jarg1);
	public final static native long new_Show(long jarg1, long jarg2, Plugin jarg2_);
	public final static native void delete_AmEvent(long jarg1);
	public final static native long new_Advertisement(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_Application(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	/**
	 * The Playlist overloads differ only in the trailing long.
	 */
	public final static native long new_Playlist__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, long jarg3);
	public final static native long new_Playlist__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);

	/**
	 * Both services are passed as address plus wrapper, so neither can be collected during the
	 * comparison. The result is a plain boolean.
	 */
	public final static native boolean _compare_services(long jarg1, Service jarg1_, long jarg2, Service jarg2_);


	public final static native long new_PlayerListener();
	public final static native long new_PlaylistListener();
	public final static native long new_Recommender(long jarg1, long jarg2, Plugin jarg2_);
	public final static native long new_ResourceListener();
	public final static native long new_AudienceMonitor();

	public final static native void delete_BuildVersion(long jarg1);

	/**
	 * Private, so this native setup entry point can only be called from inside this class.
	 */
	private final static native void swig_module_init();
}
