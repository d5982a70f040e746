package fi.eldelin.ce;

/**
 * Static bridge between the native engine and Java. The upper half holds the director dispatchers
 * that native code calls to reach a Java listener. The lower half declares the native entry points
 * that Java calls into. Dispatchers do no work of their own: they wrap raw pointers, map ints to
 * enums and forward the call.
 */
public class SwigContentEngineJNI {
  static {
    // Runs once, when the class is loaded, so module setup is finished before any dispatcher or
    // native method here can be reached.
    swig_module_init();
  }

  // ---------------------------------- Directors Dispatch ---------------------------------------

	public static void SwigDirector_PlayerListener_pictureReceived(PlayerListener self, long jarg1) {
		// This is the pattern used by most dispatchers. A zero pointer becomes null, and any other
		// value becomes a wrapper built with the ownership flag false. By the SWIG convention that
		// leaves freeing the object to the native side, so a listener that keeps the wrapper past
		// the callback relies on the native object still existing.
		self.pictureReceived((jarg1 == 0) ? null : new FFPic(jarg1, false));
	}

	public static void SwigDirector_PlayerListener_playerStarted(PlayerListener self) {
		self.playerStarted();
	}

	public static void SwigDirector_PlayerListener_playerError(PlayerListener self) {
		self.playerError();
	}

	public static void SwigDirector_PlayerListener_playerStopped(PlayerListener self) {
		self.playerStopped();
	}

	public static void SwigDirector_PlayerListener_playerBlocked(PlayerListener self) {
		self.playerBlocked();
	}

	public static void SwigDirector_PlayerListener_playerUnblocked(PlayerListener self) {
		self.playerUnblocked();
	}

	public static void SwigDirector_PlayerListener_playerPlaying(PlayerListener self) {
		self.playerPlaying();
	}

	public static void SwigDirector_PlayerListener_playerBuffering(PlayerListener self) {
		self.playerBuffering();
	}

	public static void SwigDirector_PluginListener_notifyDiscover(PluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		// Unlike most dispatchers, the result vector is wrapped without a zero check, so the
		// listener always gets a non-null VectorStr, even when jresults is zero. The same holds
		// for notifySearch, notifyMessagesReceived, notifyRecommendationsFetched and both Wi-Fi
		// network lists. The first argument is cast to Plugin, and if downcastedPluginFactory
		// yields any other type the cast throws ClassCastException.
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	public static void SwigDirector_PluginListener_notifyStatistics(PluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	public static void SwigDirector_PluginListener_notifyPlayer(PluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	public static void SwigDirector_PluginListener_pluginStateChanged(PluginListener self, long plugin, int oldState, int newState) {
		// Both states arrive as raw ints and are mapped through swigToEnum. The native side must
		// only send values that Plugin.PluginState defines.
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	public static void SwigDirector_PluginListener_notifyServiceUpdate(PluginListener self, long jenv, long services) {
		// A zero services pointer reaches the listener as null, not as an empty vector.
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	public static void SwigDirector_PluginListener_notifyProgramUpdate(PluginListener self, long jenv, long service, long programs) {
		// Service and program list are null-checked separately, so either can be null while the
		// other is set. Listeners must test both.
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	public static void SwigDirector_PluginListener_notifyReminder(PluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	public static void SwigDirector_PluginListener_notifySearch(PluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	public static void SwigDirector_PluginListener_notifyProgramStarted(PluginListener self, long jenv, long service, long program) {
		// Same independent null handling as the program update: for example, a known service with
		// a zero program pointer arrives as (service, null).
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_PluginListener_notifyProgramEnded(PluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_PluginListener_notifyCurrentProgram(PluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_PlaylistListener_notifyPlaylistUpdated(PlaylistListener self, long playlist) {
		self.notifyPlaylistUpdated((playlist == 0) ? null : new Playlist(playlist, false));
	}

	public static void SwigDirector_PlaylistListener_notifyPlaylistError(PlaylistListener self, long playlist, String error_msg, int error_code) {
		self.notifyPlaylistError((playlist == 0) ? null : new Playlist(playlist, false), error_msg, error_code);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyDiscover(SocialMediaPluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyStatistics(SocialMediaPluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyPlayer(SocialMediaPluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	public static void SwigDirector_SocialMediaPluginListener_pluginStateChanged(SocialMediaPluginListener self, long plugin, int oldState, int newState) {
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyServiceUpdate(SocialMediaPluginListener self, long jenv, long services) {
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyProgramUpdate(SocialMediaPluginListener self, long jenv, long service, long programs) {
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyReminder(SocialMediaPluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifySearch(SocialMediaPluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyProgramStarted(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyProgramEnded(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyCurrentProgram(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyMessagesReceived(SocialMediaPluginListener self, long plugin, long messages) {
		self.notifyMessagesReceived((Plugin) downcastedPluginFactory(plugin), new VectorMessage(messages, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyStatusUpdated(SocialMediaPluginListener self, long plugin, long status) {
		self.notifyStatusUpdated((Plugin) downcastedPluginFactory(plugin), (status == 0) ? null : new MessagePostStatus(status, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyRecommendationsFetched(SocialMediaPluginListener self, long plugin, long recommenders) {
		self.notifyRecommendationsFetched((Plugin) downcastedPluginFactory(plugin), new VectorRecommender(recommenders, false));
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyLoginFirstStepCompleted(SocialMediaPluginListener self, long plugin, String verification_url, boolean connected) {
		self.notifyLoginFirstStepCompleted((Plugin) downcastedPluginFactory(plugin), verification_url, connected);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedIn(SocialMediaPluginListener self, long plugin, String username, String email) {
		self.notifyUserLoggedIn((Plugin) downcastedPluginFactory(plugin), username, email);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedOut(SocialMediaPluginListener self, long plugin, String username) {
		self.notifyUserLoggedOut((Plugin) downcastedPluginFactory(plugin), username);
	}

	public static String SwigDirector_SocialMediaPluginListener_obtainUserAuthorization(SocialMediaPluginListener self, String token) {
		// One of the few dispatchers that returns a value. The listener's string goes straight
		// back to the native caller, and it may be null if the listener returns null.
		return self.obtainUserAuthorization(token);
	}

	public static void SwigDirector_SocialMediaPluginListener_setAvType(SocialMediaPluginListener self, int type) {
		// The native int is mapped with swigToEnum and must be a value that AvContent.AvType
		// defines.
		self.setAvType(AvContent.AvType.swigToEnum(type));
	}

	public static int SwigDirector_SocialMediaPluginListener_getAvType(SocialMediaPluginListener self) {
		// swigValue() is called directly on the listener's result, so getAvType must never return
		// null, or a NullPointerException is thrown here.
		return self.getAvType().swigValue();
	}

	public static void SwigDirector_StreamingPluginListener_notifyDiscover(StreamingPluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyStatistics(StreamingPluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	public static void SwigDirector_StreamingPluginListener_notifyPlayer(StreamingPluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	public static void SwigDirector_StreamingPluginListener_pluginStateChanged(StreamingPluginListener self, long plugin, int oldState, int newState) {
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	public static void SwigDirector_StreamingPluginListener_notifyServiceUpdate(StreamingPluginListener self, long jenv, long services) {
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyProgramUpdate(StreamingPluginListener self, long jenv, long service, long programs) {
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifyReminder(StreamingPluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifySearch(StreamingPluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyProgramStarted(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifyProgramEnded(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifyCurrentProgram(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifySearchClips(StreamingPluginListener self, long plugin, long clips) {
		self.notifySearchClips((Plugin) downcastedPluginFactory(plugin), (clips == 0) ? null : new Playlist(clips, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifySearchPlaylists(StreamingPluginListener self, long plugin, int offset, int count, long playlists) {
		// offset and count pass through unchanged. Only the playlist vector is null-checked.
		self.notifySearchPlaylists((Plugin) downcastedPluginFactory(plugin), offset, count, (playlists == 0) ? null : new VectorPlaylist(playlists, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyPlaylistUpdate(StreamingPluginListener self, long plugin, long playlist, int offset, int count, long clips) {
		self.notifyPlaylistUpdate((Plugin) downcastedPluginFactory(plugin), (playlist == 0) ? null : new Playlist(playlist, false), offset, count, (clips == 0) ? null : new VectorClip(clips, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyImageLoaded(StreamingPluginListener self, long plugin, long clip) {
		self.notifyImageLoaded((Plugin) downcastedPluginFactory(plugin), (clip == 0) ? null : new Clip(clip, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyClipPlayingEnded(StreamingPluginListener self, long plugin, long clip) {
		self.notifyClipPlayingEnded((Plugin) downcastedPluginFactory(plugin), (clip == 0) ? null : new Clip(clip, false));
	}

	public static void SwigDirector_StreamingPluginListener_notifyPlaylistError(StreamingPluginListener self, long plugin, long playlist, String error_msg, int error_code) {
		self.notifyPlaylistError((Plugin) downcastedPluginFactory(plugin), (playlist == 0) ? null : new Playlist(playlist, false), error_msg, error_code);
	}

	public static void SwigDirector_StreamingPluginListener_notifyClipCreated(StreamingPluginListener self, long plugin, long url, String error_msg, boolean playable) {
		// The url pointer is wrapped as a Clip, and zero gives null. error_msg and playable are
		// forwarded as they arrive.
		self.notifyClipCreated((Plugin) downcastedPluginFactory(plugin), (url == 0) ? null : new Clip(url, false), error_msg, playable);
	}

	public static void SwigDirector_ResourceListener_notifyResourceLoaded(ResourceListener self, int id, long resource, boolean success) {
		// id is forwarded as a plain int, so a listener can match the event to its request even
		// when the resource pointer is zero and arrives as null.
		self.notifyResourceLoaded(id, (resource == 0) ? null : new Resource(resource, false), success);
	}

	public static void SwigDirector_ResourceListener_notifyResourceProgress(ResourceListener self, int id, long resource, int bytesLoaded, int bytesTotal, int percent) {
		// The byte counts and percent are passed through as ints. This dispatcher neither derives
		// nor checks them against each other.
		self.notifyResourceProgress(id, (resource == 0) ? null : new Resource(resource, false), bytesLoaded, bytesTotal, percent);
	}

	public static void SwigDirector_OptionListener_optionChanged(OptionListener self, long name) {
		self.optionChanged((name == 0) ? null : new Option(name, false));
	}

	public static void SwigDirector_AccountManagerListener_loginFinished(AccountManagerListener self, boolean success, long session) {
		// success and session are independent: a session wrapper can be null whether or not
		// success is true.
		self.loginFinished(success, (session == 0) ? null : new AccountSession(session, false));
	}

	public static void SwigDirector_AccountManagerListener_logoutFinished(AccountManagerListener self, boolean success, long session) {
		self.logoutFinished(success, (session == 0) ? null : new AccountSession(session, false));
	}

	public static void SwigDirector_AccountManagerListener_authorizeClient(AccountManagerListener self, boolean success, String client_id) {
		self.authorizeClient(success, client_id);
	}

	public static void SwigDirector_AccountManagerListener_createAccountFinished(AccountManagerListener self, boolean success, long session, String message) {
		self.createAccountFinished(success, (session == 0) ? null : new AccountSession(session, false), message);
	}

	public static void SwigDirector_AccountManagerListener_deleteAccountFinished(AccountManagerListener self, boolean success, long session, String message) {
		self.deleteAccountFinished(success, (session == 0) ? null : new AccountSession(session, false), message);
	}

	public static void SwigDirector_AccountManagerListener_changePasswordFinished(AccountManagerListener self, boolean success, String message) {
		self.changePasswordFinished(success, message);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyServiceDiscoveryInfo(WifiReceiverControlListener self, int method, String address) {
		// method is mapped with WifiServiceDiscoveryMethod.swigToEnum and must be a value that
		// enum defines.
		self.notifyServiceDiscoveryInfo(WifiServiceDiscoveryMethod.swigToEnum(method), address);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyAddressSet(WifiReceiverControlListener self, boolean success) {
		self.notifyAddressSet(success);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyNetworksList(WifiReceiverControlListener self, long networks) {
		// networks is wrapped without a zero check, so the listener always receives a
		// VectorWifiApInfo object.
		self.notifyNetworksList(new VectorWifiApInfo(networks, false));
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyConfiguration(WifiReceiverControlListener self, int mode, String ssid, int method, long networks) {
		// mode and method map onto two separate enums, WifiMode and WifiEncryptionMethod. Each int
		// must be valid for its own enum.
		self.notifyConfiguration(WifiMode.swigToEnum(mode), ssid, WifiEncryptionMethod.swigToEnum(method), new VectorWifiApInfo(networks, false));
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointAdded(WifiReceiverControlListener self, boolean success) {
		self.notifyAccessPointAdded(success);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointDeleted(WifiReceiverControlListener self, boolean success) {
		self.notifyAccessPointDeleted(success);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyIdleTimeoutSet(WifiReceiverControlListener self, boolean success) {
		self.notifyIdleTimeoutSet(success);
	}

	public static void SwigDirector_WifiReceiverControlListener_notifyUsbNetworkModeEnabled(WifiReceiverControlListener self, boolean success) {
		self.notifyUsbNetworkModeEnabled(success);
	}

	public static void SwigDirector_SectionManagerListener_notifySectionsLoaded(SectionManagerListener self, int rc) {
		// The result code comes in as an int and must match a SectionManagerListener.ResultCode
		// value.
		self.notifySectionsLoaded(SectionManagerListener.ResultCode.swigToEnum(rc));
	}

	public static void SwigDirector_LiveStreamListener_notifyLiveStreamUpdated(LiveStreamListener self, long sender, boolean finished) {
		// A zero sender becomes null, so listeners cannot rely on the sender to identify the
		// stream. finished is forwarded as it arrives.
		self.notifyLiveStreamUpdated((sender == 0) ? null : new LiveStream(sender, false), finished);
	}

	public static void SwigDirector_LiveStreamListener_notifyProgramsLoaded(LiveStreamListener self, long sender, String sender_id, boolean finished) {
		self.notifyProgramsLoaded((sender == 0) ? null : new LiveStream(sender, false), sender_id, finished);
	}

	public static void SwigDirector_SearchListener_notifySearchFinished(SearchListener self, long sender, boolean complete) {
		self.notifySearchFinished((sender == 0) ? null : new Search(sender, false), complete);
	}

	public static void SwigDirector_ContentListener_eventReceived(ContentListener self, long sender, boolean complete, String id) {
		self.eventReceived((sender == 0) ? null : new Content(sender, false), complete, id);
	}

  
  // ----------------------------------------------------------------------------------------------

  public final static native void AccountManagerListener_loginFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  /**
   * Native entry points for AccountManagerListener. Each takes the native callback pointer and the
   * Java listener. A session is passed both as its raw pointer and as its wrapper, so the wrapper
   * stays reachable until the call returns.
   */
  public final static native void AccountManagerListener_logoutFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  public final static native void AccountManagerListener_authorizeClient(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  public final static native void AccountManagerListener_createAccountFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_deleteAccountFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_changePasswordFinished(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  /**
   * take_or_release picks the direction of the ownership change for the native object behind cptr:
   * true takes it, false releases it.
   */
  public final static native void AccountManagerListener_change_ownership(AccountManagerListener obj, long cptr, boolean take_or_release);
  /**
   * Links the native director to this Java object. mem_own says whether the wrapper owns the
   * native memory. weak_global says whether the native side keeps only a weak reference, which
   * lets the Java object be garbage-collected.
   */
  public final static native void AccountManagerListener_director_connect(AccountManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The SwigExplicit variants run the native base implementation instead of dispatching back to
   * Java. That way a Java override that calls super does not re-enter itself.
   */
  public final static native void AccountManagerListener_loginFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  public final static native void AccountManagerListener_authorizeClientSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  public final static native void AccountManagerListener_createAccountFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_deleteAccountFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_changePasswordFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);

}
