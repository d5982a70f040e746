/*
 * Connects Java listener objects and the native content engine in both directions. The static
 * SwigDirector_ methods are entered from native code: each takes a Java listener plus raw native
 * pointers, wraps the pointers in proxy objects (most map a pointer of 0 to null), turns int codes
 * into Java enums, and calls the matching listener method. Every other member is a static native
 * declaration that takes a native pointer as a long, usually followed by the Java proxy object
 * that wraps it. Initializing the class runs swig_module_init once, so the native library must
 * already be loaded by then.
 */
package fi.eldelin.ce;

/**
 * Holds no instance state: every member is static, and all real state lives on the native side
 * behind the long values passed in and out. A long of 0 stands for a null native pointer
 * throughout, which is why the dispatch methods test against 0 before building a wrapper.
 */
public class SwigContentEngineJNI {
  static {
    // Runs once, when the JVM initializes this class. The call is itself native and nothing here
    // loads a library, so the library has to be in the JVM beforehand. If it is not, the
    // UnsatisfiedLinkError leaves the static initializer as is. The JVM then marks the class
    // erroneous, so every later use throws NoClassDefFoundError and class initialization is not
    // tried again.
    swig_module_init();
  }

  // ---------------------------------- Directors Dispatch ---------------------------------------

	public static void SwigDirector_PlayerListener_pictureReceived(PlayerListener self, long jarg1) {
		// Native code enters here with the listener and the picture's native address. An address
		// of 0 reaches the listener as null. Otherwise the listener gets a fresh FFPic built with
		// false as its second argument, which under SWIG's proxy convention marks the wrapper as
		// not owning the picture. The native side therefore keeps the job of freeing it, and
		// keeping the wrapper after this call returns relies on the picture outliving it.
		self.pictureReceived((jarg1 == 0) ? null : new FFPic(jarg1, false));
	}

	/**
	 * The player callbacks without arguments share this shape: native code passes only the Java
	 * listener, and the call is forwarded unchanged. Nothing here catches exceptions, so anything
	 * the listener throws goes back to the native caller as a pending Java exception.
	 */
	public static void SwigDirector_PlayerListener_playerStarted(PlayerListener self) {
		self.playerStarted();
	}

	/**
	 * No error code or message crosses the boundary here, so the listener learns only that an
	 * error happened and must find any detail through its own means.
	 */
	public static void SwigDirector_PlayerListener_playerError(PlayerListener self) {
		self.playerError();
	}

	/**
	 * Forwarded like playerStarted. Start and stop reach the listener as two separate calls, not
	 * one call with a flag, so a listener that tracks player state has to handle both methods.
	 */
	public static void SwigDirector_PlayerListener_playerStopped(PlayerListener self) {
		self.playerStopped();
	}

	/**
	 * playerBlocked and playerUnblocked below form a pair of separate entry points. Nothing in
	 * this class checks that they alternate, so a listener that counts them should not assume
	 * strict pairing unless the native side guarantees it.
	 */
	public static void SwigDirector_PlayerListener_playerBlocked(PlayerListener self) {
		self.playerBlocked();
	}

	public static void SwigDirector_PlayerListener_playerUnblocked(PlayerListener self) {
		self.playerUnblocked();
	}

	/**
	 * Like the other argument-free player callbacks, this carries no player or content reference.
	 * A listener serving several players cannot tell from the call alone which one it concerns.
	 */
	public static void SwigDirector_PlayerListener_playerPlaying(PlayerListener self) {
		self.playerPlaying();
	}

	/**
	 * Forwarded unchanged. Buffering and playing arrive as independent calls, and nothing here
	 * enforces an order between them.
	 */
	public static void SwigDirector_PlayerListener_playerBuffering(PlayerListener self) {
		self.playerBuffering();
	}

	/**
	 * The parameter named jenv carries the native plugin pointer: it is handed to
	 * downcastedPluginFactory, which returns an Object that is then cast to Plugin. A null result
	 * passes through as a null Plugin, while an object of another class makes the cast throw
	 * ClassCastException back into native code. The three event counters arrive as long values and
	 * are forwarded unchanged.
	 */
	public static void SwigDirector_PluginListener_notifyDiscover(PluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		// jresults is wrapped without the zero test used for most pointers in this section, so the
		// listener always gets a VectorStr object, never null. The booleans valid and in_progress
		// and the three counters keep their positions from the native signature.
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	/**
	 * activity and recognition_rate arrive as Java short, the signed 16-bit type, and start_time
	 * and updated_time as long. None of them is converted or range-checked before the listener
	 * sees it.
	 */
	public static void SwigDirector_PluginListener_notifyStatistics(PluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	/**
	 * playing and play are both boolean, so swapping them at any call site still compiles. Their
	 * order has to match the listener's declaration exactly, since the compiler cannot catch a
	 * mix-up.
	 */
	public static void SwigDirector_PluginListener_notifyPlayer(PluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	/**
	 * The plugin pointer is named plugin here instead of jenv, but it reaches
	 * downcastedPluginFactory the same way. Both state ints go through
	 * Plugin.PluginState.swigToEnum before the listener runs, old state first, so the listener
	 * only ever sees enum constants. Whatever swigToEnum does with an unknown value also happens
	 * before the listener is called.
	 */
	public static void SwigDirector_PluginListener_pluginStateChanged(PluginListener self, long plugin, int oldState, int newState) {
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	/**
	 * A services pointer of 0 becomes null, so listeners must handle a null VectorService here,
	 * unlike notifyDiscover and notifySearch, whose vectors are never null.
	 */
	public static void SwigDirector_PluginListener_notifyServiceUpdate(PluginListener self, long jenv, long services) {
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	/**
	 * service and programs are tested separately, so four combinations can arrive: both wrappers,
	 * either one null, or both null. For example, service 0 with a nonzero programs pointer gives
	 * (plugin, null, VectorProgram). The programs test is written with != 0 first, but it behaves
	 * the same as the == 0 form used for service.
	 */
	public static void SwigDirector_PluginListener_notifyProgramUpdate(PluginListener self, long jenv, long service, long programs) {
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	/**
	 * The reminder pointer is wrapped as an AvContent, not as a dedicated reminder type, and
	 * becomes null when it is 0.
	 */
	public static void SwigDirector_PluginListener_notifyReminder(PluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	/**
	 * results is wrapped without a zero test, so the listener always receives a VectorAvContent
	 * object here, never null.
	 */
	public static void SwigDirector_PluginListener_notifySearch(PluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	/**
	 * Same null mapping as notifyProgramUpdate, but the second pointer becomes a single Program.
	 * The started, ended and current-program callbacks share this shape and differ only in the
	 * listener method they reach, so a change to the wrapping rule belongs in all three, and in
	 * the copies for the other listener classes.
	 */
	public static void SwigDirector_PluginListener_notifyProgramStarted(PluginListener self, long jenv, long service, long program) {
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	/**
	 * Identical to notifyProgramStarted apart from the target method, so service and program can
	 * each be null independently.
	 */
	public static void SwigDirector_PluginListener_notifyProgramEnded(PluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	/**
	 * Same wrapping as the program-started and program-ended callbacks; a Program of null means
	 * the program pointer was 0.
	 */
	public static void SwigDirector_PluginListener_notifyCurrentProgram(PluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	/**
	 * PlaylistListener callbacks carry no plugin: they name only the playlist, wrapped as a
	 * Playlist or null for 0.
	 */
	public static void SwigDirector_PlaylistListener_notifyPlaylistUpdated(PlaylistListener self, long playlist) {
		self.notifyPlaylistUpdated((playlist == 0) ? null : new Playlist(playlist, false));
	}

	/**
	 * error_msg arrives already turned into a Java String by JNI, and error_code as an int; both
	 * go through untouched. JNI allows a null string, so a listener should not assume error_msg is
	 * non-null.
	 */
	public static void SwigDirector_PlaylistListener_notifyPlaylistError(PlaylistListener self, long playlist, String error_msg, int error_code) {
		self.notifyPlaylistError((playlist == 0) ? null : new Playlist(playlist, false), error_msg, error_code);
	}

	/**
	 * SocialMediaPluginListener repeats every PluginListener callback with the same argument
	 * handling and then adds its own. Each listener class needs its own set of static entry
	 * points, because these methods take the concrete listener type as their first parameter.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyDiscover(SocialMediaPluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	/**
	 * Same conversion as the PluginListener version: two longs, one boolean and two shorts, all
	 * forwarded as received.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyStatistics(SocialMediaPluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	/**
	 * Same argument order as the PluginListener version: playing, then play.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyPlayer(SocialMediaPluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	/**
	 * Converts both state ints with Plugin.PluginState.swigToEnum, exactly as the PluginListener
	 * version does, so all three listener classes report plugin states with the same enum.
	 */
	public static void SwigDirector_SocialMediaPluginListener_pluginStateChanged(SocialMediaPluginListener self, long plugin, int oldState, int newState) {
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	/**
	 * A services pointer of 0 gives a null VectorService, as in the PluginListener version.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyServiceUpdate(SocialMediaPluginListener self, long jenv, long services) {
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	/**
	 * service and programs are null-checked independently, so either can be null on its own.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyProgramUpdate(SocialMediaPluginListener self, long jenv, long service, long programs) {
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	/**
	 * The reminder is wrapped as AvContent, or null for a 0 pointer.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyReminder(SocialMediaPluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	/**
	 * results is wrapped unconditionally, so this listener always receives a non-null
	 * VectorAvContent.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifySearch(SocialMediaPluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	/**
	 * Service and Program are each null when their pointer is 0; the ended and current-program
	 * entries below do the same.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyProgramStarted(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyProgramEnded(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_SocialMediaPluginListener_notifyCurrentProgram(SocialMediaPluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	/**
	 * messages is wrapped without a zero test, so the listener always gets a VectorMessage. The
	 * plugin pointer goes through downcastedPluginFactory as in the other callbacks.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyMessagesReceived(SocialMediaPluginListener self, long plugin, long messages) {
		self.notifyMessagesReceived((Plugin) downcastedPluginFactory(plugin), new VectorMessage(messages, false));
	}

	/**
	 * The status pointer becomes a MessagePostStatus, or null when it is 0.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyStatusUpdated(SocialMediaPluginListener self, long plugin, long status) {
		self.notifyStatusUpdated((Plugin) downcastedPluginFactory(plugin), (status == 0) ? null : new MessagePostStatus(status, false));
	}

	/**
	 * recommenders is wrapped unconditionally, so the listener always receives a VectorRecommender
	 * object.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyRecommendationsFetched(SocialMediaPluginListener self, long plugin, long recommenders) {
		self.notifyRecommendationsFetched((Plugin) downcastedPluginFactory(plugin), new VectorRecommender(recommenders, false));
	}

	/**
	 * verification_url and connected are forwarded as they are; nothing checks that the string is
	 * non-empty or well formed before the listener sees it.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyLoginFirstStepCompleted(SocialMediaPluginListener self, long plugin, String verification_url, boolean connected) {
		self.notifyLoginFirstStepCompleted((Plugin) downcastedPluginFactory(plugin), verification_url, connected);
	}

	/**
	 * username and email arrive as Java Strings converted by JNI and may be null if the native
	 * side passes a null string.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedIn(SocialMediaPluginListener self, long plugin, String username, String email) {
		self.notifyUserLoggedIn((Plugin) downcastedPluginFactory(plugin), username, email);
	}

	/**
	 * Only the username accompanies the logout, not the email given at login.
	 */
	public static void SwigDirector_SocialMediaPluginListener_notifyUserLoggedOut(SocialMediaPluginListener self, long plugin, String username) {
		self.notifyUserLoggedOut((Plugin) downcastedPluginFactory(plugin), username);
	}

	/**
	 * One of only two dispatch methods that return a value. The String the listener returns, null
	 * included, goes back to native code as the result of the call. If the listener throws
	 * instead, native code gets a pending exception and no value.
	 */
	public static String SwigDirector_SocialMediaPluginListener_obtainUserAuthorization(SocialMediaPluginListener self, String token) {
		return self.obtainUserAuthorization(token);
	}

	/**
	 * Converts the native int with AvContent.AvType.swigToEnum before calling the listener, so the
	 * listener never handles the raw number.
	 */
	public static void SwigDirector_SocialMediaPluginListener_setAvType(SocialMediaPluginListener self, int type) {
		self.setAvType(AvContent.AvType.swigToEnum(type));
	}

	/**
	 * Converts the other way: the listener's enum is turned back into an int with swigValue(). If
	 * the listener returns null, calling swigValue throws NullPointerException, which reaches
	 * native code as a pending exception instead of a number, so the listener must always return a
	 * constant here.
	 */
	public static int SwigDirector_SocialMediaPluginListener_getAvType(SocialMediaPluginListener self) {
		return self.getAvType().swigValue();
	}

	/**
	 * StreamingPluginListener repeats the common PluginListener callbacks with identical handling;
	 * jresults is again wrapped without a zero test.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyDiscover(StreamingPluginListener self, long jenv, boolean valid, boolean in_progress, long total_events, long valid_events, long invalid_events, long jresults) {
		self.notifyDiscover((Plugin) downcastedPluginFactory(jenv), valid, in_progress, total_events, valid_events, invalid_events, new VectorStr(jresults, false));
	}

	/**
	 * Forwarded unchanged, with the same long and short types as the other statistics callbacks.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyStatistics(StreamingPluginListener self, long jenv, long start_time, long updated_time, boolean active, short activity, short recognition_rate) {
		self.notifyStatistics((Plugin) downcastedPluginFactory(jenv), start_time, updated_time, active, activity, recognition_rate);
	}

	public static void SwigDirector_StreamingPluginListener_notifyPlayer(StreamingPluginListener self, long jenv, boolean playing, boolean play) {
		self.notifyPlayer((Plugin) downcastedPluginFactory(jenv), playing, play);
	}

	/**
	 * Both plugin states are converted through Plugin.PluginState.swigToEnum, as in the other two
	 * listener classes.
	 */
	public static void SwigDirector_StreamingPluginListener_pluginStateChanged(StreamingPluginListener self, long plugin, int oldState, int newState) {
		self.pluginStateChanged((Plugin) downcastedPluginFactory(plugin), Plugin.PluginState.swigToEnum(oldState), Plugin.PluginState.swigToEnum(newState));
	}

	/**
	 * A services pointer of 0 becomes null.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyServiceUpdate(StreamingPluginListener self, long jenv, long services) {
		self.notifyServiceUpdate((Plugin) downcastedPluginFactory(jenv), (services == 0) ? null : new VectorService(services, false));
	}

	/**
	 * service and programs are each null-checked on their own.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyProgramUpdate(StreamingPluginListener self, long jenv, long service, long programs) {
		self.notifyProgramUpdate((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (programs != 0) ? new VectorProgram(programs, false) : null);
	}

	/**
	 * The reminder arrives as AvContent, or null for 0.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyReminder(StreamingPluginListener self, long jenv, long reminder) {
		self.notifyReminder((Plugin) downcastedPluginFactory(jenv), (reminder == 0) ? null : new AvContent(reminder, false));
	}

	/**
	 * results is wrapped without a zero test, so this listener also always gets a non-null
	 * VectorAvContent.
	 */
	public static void SwigDirector_StreamingPluginListener_notifySearch(StreamingPluginListener self, long jenv, long results) {
		self.notifySearch((Plugin) downcastedPluginFactory(jenv), new VectorAvContent(results, false));
	}

	/**
	 * Same Service and Program mapping as the matching PluginListener callback.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyProgramStarted(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyProgramStarted((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifyProgramEnded(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyProgramEnded((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	public static void SwigDirector_StreamingPluginListener_notifyCurrentProgram(StreamingPluginListener self, long jenv, long service, long program) {
		self.notifyCurrentProgram((Plugin) downcastedPluginFactory(jenv), (service == 0) ? null : new Service(service, false), (program != 0) ? new Program(program, false) : null);
	}

	/**
	 * Clip search results arrive as a single Playlist holding the clips, not as a vector; a
	 * pointer of 0 becomes null.
	 */
	public static void SwigDirector_StreamingPluginListener_notifySearchClips(StreamingPluginListener self, long plugin, long clips) {
		self.notifySearchClips((Plugin) downcastedPluginFactory(plugin), (clips == 0) ? null : new Playlist(clips, false));
	}

	/**
	 * offset and count are ints forwarded unchanged next to a VectorPlaylist that is null when its
	 * pointer is 0. For example, offset 20, count 10 and a zero pointer reach the listener as
	 * (plugin, 20, 10, null).
	 */
	public static void SwigDirector_StreamingPluginListener_notifySearchPlaylists(StreamingPluginListener self, long plugin, int offset, int count, long playlists) {
		self.notifySearchPlaylists((Plugin) downcastedPluginFactory(plugin), offset, count, (playlists == 0) ? null : new VectorPlaylist(playlists, false));
	}

	/**
	 * Combines both rules: playlist and clips are null-checked independently, and offset and count
	 * sit between them in the same order as in the native signature. A call with a valid playlist
	 * and clips of 0 therefore gives (plugin, playlist, offset, count, null).
	 */
	public static void SwigDirector_StreamingPluginListener_notifyPlaylistUpdate(StreamingPluginListener self, long plugin, long playlist, int offset, int count, long clips) {
		self.notifyPlaylistUpdate((Plugin) downcastedPluginFactory(plugin), (playlist == 0) ? null : new Playlist(playlist, false), offset, count, (clips == 0) ? null : new VectorClip(clips, false));
	}

	/**
	 * The clip whose image finished loading is wrapped as a Clip, or null for 0; the image itself
	 * is not passed.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyImageLoaded(StreamingPluginListener self, long plugin, long clip) {
		self.notifyImageLoaded((Plugin) downcastedPluginFactory(plugin), (clip == 0) ? null : new Clip(clip, false));
	}

	/**
	 * Only the clip is passed, wrapped or null, with no position or reason for the end of
	 * playback.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyClipPlayingEnded(StreamingPluginListener self, long plugin, long clip) {
		self.notifyClipPlayingEnded((Plugin) downcastedPluginFactory(plugin), (clip == 0) ? null : new Clip(clip, false));
	}

	/**
	 * Unlike the PlaylistListener version, this one also carries the plugin; the Playlist may be
	 * null, and error_msg and error_code pass through unchanged.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyPlaylistError(StreamingPluginListener self, long plugin, long playlist, String error_msg, int error_code) {
		self.notifyPlaylistError((Plugin) downcastedPluginFactory(plugin), (playlist == 0) ? null : new Playlist(playlist, false), error_msg, error_code);
	}

	/**
	 * The pointer named url is wrapped as a Clip, not a string: 0 gives null, and error_msg and
	 * playable go along unchanged. Read this value by how it is wrapped, not by its parameter
	 * name.
	 */
	public static void SwigDirector_StreamingPluginListener_notifyClipCreated(StreamingPluginListener self, long plugin, long url, String error_msg, boolean playable) {
		self.notifyClipCreated((Plugin) downcastedPluginFactory(plugin), (url == 0) ? null : new Clip(url, false), error_msg, playable);
	}

	/**
	 * The int id comes first and is passed as is; only the resource pointer is wrapped, as a
	 * Resource or null. No plugin takes part in resource callbacks.
	 */
	public static void SwigDirector_ResourceListener_notifyResourceLoaded(ResourceListener self, int id, long resource, boolean success) {
		self.notifyResourceLoaded(id, (resource == 0) ? null : new Resource(resource, false), success);
	}

	/**
	 * bytesLoaded, bytesTotal and percent are separate ints forwarded without being checked
	 * against each other. For example, 512, 2048 and 25 arrive exactly as given, and an
	 * inconsistent triple such as 512, 0 and 100 is passed on as it is. As ints, the byte counts
	 * cannot go above Integer.MAX_VALUE.
	 */
	public static void SwigDirector_ResourceListener_notifyResourceProgress(ResourceListener self, int id, long resource, int bytesLoaded, int bytesTotal, int percent) {
		self.notifyResourceProgress(id, (resource == 0) ? null : new Resource(resource, false), bytesLoaded, bytesTotal, percent);
	}

	/**
	 * The pointer is named name but is wrapped as an Option, or null for 0, so the listener gets
	 * the whole option and not only its name.
	 */
	public static void SwigDirector_OptionListener_optionChanged(OptionListener self, long name) {
		self.optionChanged((name == 0) ? null : new Option(name, false));
	}

	/**
	 * success and the session are independent: the session is null only when its pointer is 0,
	 * whatever the value of success, so a listener cannot infer one from the other.
	 */
	public static void SwigDirector_AccountManagerListener_loginFinished(AccountManagerListener self, boolean success, long session) {
		self.loginFinished(success, (session == 0) ? null : new AccountSession(session, false));
	}

	/**
	 * Same mapping as loginFinished: a session pointer of 0 gives null regardless of success.
	 */
	public static void SwigDirector_AccountManagerListener_logoutFinished(AccountManagerListener self, boolean success, long session) {
		self.logoutFinished(success, (session == 0) ? null : new AccountSession(session, false));
	}

	/**
	 * No session is involved; only the success flag and the client_id string are forwarded.
	 */
	public static void SwigDirector_AccountManagerListener_authorizeClient(AccountManagerListener self, boolean success, String client_id) {
		self.authorizeClient(success, client_id);
	}

	/**
	 * Adds a message string to the loginFinished shape; the session is again null only for a 0
	 * pointer.
	 */
	public static void SwigDirector_AccountManagerListener_createAccountFinished(AccountManagerListener self, boolean success, long session, String message) {
		self.createAccountFinished(success, (session == 0) ? null : new AccountSession(session, false), message);
	}

	/**
	 * Same arguments as createAccountFinished, so a listener can share handling between the two.
	 */
	public static void SwigDirector_AccountManagerListener_deleteAccountFinished(AccountManagerListener self, boolean success, long session, String message) {
		self.deleteAccountFinished(success, (session == 0) ? null : new AccountSession(session, false), message);
	}

	/**
	 * Carries no session, only success and a message, which may be null.
	 */
	public static void SwigDirector_AccountManagerListener_changePasswordFinished(AccountManagerListener self, boolean success, String message) {
		self.changePasswordFinished(success, message);
	}

	/**
	 * method is converted with WifiServiceDiscoveryMethod.swigToEnum, an enum declared on its own
	 * rather than nested in the listener class; address is forwarded as a String.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyServiceDiscoveryInfo(WifiReceiverControlListener self, int method, String address) {
		self.notifyServiceDiscoveryInfo(WifiServiceDiscoveryMethod.swigToEnum(method), address);
	}

	/**
	 * The Wi-Fi control callbacks that report only a success flag all forward the boolean
	 * untouched; this one and those below through notifyUsbNetworkModeEnabled share that shape.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyAddressSet(WifiReceiverControlListener self, boolean success) {
		self.notifyAddressSet(success);
	}

	/**
	 * networks is wrapped without a zero test, so the listener always receives a VectorWifiApInfo
	 * object.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyNetworksList(WifiReceiverControlListener self, long networks) {
		self.notifyNetworksList(new VectorWifiApInfo(networks, false));
	}

	/**
	 * Two enum conversions run in argument order before the call: mode through
	 * WifiMode.swigToEnum, then method through WifiEncryptionMethod.swigToEnum. The networks
	 * vector is wrapped unconditionally, so it is never null.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyConfiguration(WifiReceiverControlListener self, int mode, String ssid, int method, long networks) {
		self.notifyConfiguration(WifiMode.swigToEnum(mode), ssid, WifiEncryptionMethod.swigToEnum(method), new VectorWifiApInfo(networks, false));
	}

	/**
	 * Only the outcome is passed; the listener is not told which access point was added.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointAdded(WifiReceiverControlListener self, boolean success) {
		self.notifyAccessPointAdded(success);
	}

	/**
	 * Like notifyAccessPointAdded, only the success flag reaches the listener.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyAccessPointDeleted(WifiReceiverControlListener self, boolean success) {
		self.notifyAccessPointDeleted(success);
	}

	/**
	 * Forwards the success flag; the timeout value itself is not passed back.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyIdleTimeoutSet(WifiReceiverControlListener self, boolean success) {
		self.notifyIdleTimeoutSet(success);
	}

	/**
	 * Forwards only whether enabling succeeded.
	 */
	public static void SwigDirector_WifiReceiverControlListener_notifyUsbNetworkModeEnabled(WifiReceiverControlListener self, boolean success) {
		self.notifyUsbNetworkModeEnabled(success);
	}

	/**
	 * The result code goes through ResultCode, the enum nested in SectionManagerListener itself.
	 * The only matching constant readable from native code below is SectionManagerListener_OK_get.
	 */
	public static void SwigDirector_SectionManagerListener_notifySectionsLoaded(SectionManagerListener self, int rc) {
		self.notifySectionsLoaded(SectionManagerListener.ResultCode.swigToEnum(rc));
	}

	/**
	 * A new LiveStream wrapper is built on every call, so two callbacks for the same native stream
	 * yield two distinct Java objects, and comparing them with == gives false.
	 */
	public static void SwigDirector_LiveStreamListener_notifyLiveStreamUpdated(LiveStreamListener self, long sender, boolean finished) {
		self.notifyLiveStreamUpdated((sender == 0) ? null : new LiveStream(sender, false), finished);
	}

	/**
	 * sender_id comes as a separate string next to the wrapped LiveStream; finished is forwarded
	 * as is.
	 */
	public static void SwigDirector_LiveStreamListener_notifyProgramsLoaded(LiveStreamListener self, long sender, String sender_id, boolean finished) {
		self.notifyProgramsLoaded((sender == 0) ? null : new LiveStream(sender, false), sender_id, finished);
	}

	/**
	 * The Search wrapper is built per call, or null for 0, and complete is passed unchanged.
	 */
	public static void SwigDirector_SearchListener_notifySearchFinished(SearchListener self, long sender, boolean complete) {
		self.notifySearchFinished((sender == 0) ? null : new Search(sender, false), complete);
	}

	/**
	 * Wraps the sender as Content, or null for 0, and forwards complete and id in that order;
	 * Content_notifyListeners below takes the same boolean and String types.
	 */
	public static void SwigDirector_ContentListener_eventReceived(ContentListener self, long sender, boolean complete, String id) {
		self.eventReceived((sender == 0) ? null : new Content(sender, false), complete, id);
	}

  
  // ----------------------------------------------------------------------------------------------

  public final static native void AccountManagerListener_loginFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  /**
   * Native counterparts of the callbacks above: calling one runs the native listener method on the
   * object at callback. Each takes the raw pointer and then the Java proxy. Because the proxy is
   * an argument, it stays strongly reachable for the whole native call, so cleanup tied to its
   * collection cannot free the pointer mid-call.
   */
  public final static native void AccountManagerListener_logoutFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  public final static native void AccountManagerListener_authorizeClient(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  public final static native void AccountManagerListener_createAccountFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_deleteAccountFinished(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  /**
   * Carries no session, matching the changePasswordFinished dispatch method above.
   */
  public final static native void AccountManagerListener_changePasswordFinished(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  /**
   * Switches ownership of the native listener between Java and native code according to
   * take_or_release; which side later deletes the native object depends on that choice.
   */
  public final static native void AccountManagerListener_change_ownership(AccountManagerListener obj, long cptr, boolean take_or_release);
  /**
   * Links the Java object to the native director at cptr, so that native calls on it come back
   * through the SwigDirector_ methods at the top of this class. mem_own tells whether Java owns
   * the native memory, and weak_global chooses a weak global reference, which lets the Java
   * listener be collected while native code still holds the pointer.
   */
  public final static native void AccountManagerListener_director_connect(AccountManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The SwigExplicit variants call the native base-class method directly instead of dispatching
   * virtually. A Java override that calls super would otherwise come straight back into Java
   * through the director and recurse without end.
   */
  public final static native void AccountManagerListener_loginFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session);
  public final static native void AccountManagerListener_authorizeClientSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);
  public final static native void AccountManagerListener_createAccountFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_deleteAccountFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, long jarg3, AccountSession session, String jarg4);
  public final static native void AccountManagerListener_changePasswordFinishedSwigExplicitAccountManagerListener(long callback, AccountManagerListener obj, boolean jarg2, String jarg3);

	/**
	 * JNI bridge class for the content engine. Declares the native entry points for account management,
	 * audience monitoring, authentication, content items, broadcast plugins, build information, shared
	 * constants and content engine operations.
	 */
	public final static native void AccountManagerListener_logoutFinishedSwigExplicitAccountManagerListener(long jarg1, AccountManagerListener jarg1_, boolean jarg2, long jarg3, AccountSession jarg3_);
	/**
	 * Account constants are read from native code on each call, not cached here, so each read
	 * crosses JNI. They share the long type of getSupportedFeatures' result.
	 */
	public final static native long AccountManager_ACCOUNT_CREATE_get();
	public final static native long AccountManager_ACCOUNT_DELETE_get();
	public final static native long AccountManager_CHANGE_PASSWORD_get();
	public final static native long AccountManager_LOGIN_AUTHORIZATION_get();
	public final static native long AccountManager_LOGIN_PASSWD_get();
	public final static native long AccountManager_REMING_PASSWORD_get();
	public final static native long AccountManager_RESET_PASSWORD_get();
	/**
	 * Takes the manager's pointer and proxy, then the session's, then two strings that JNI
	 * converts for the call. It returns its boolean directly, while the login and logout methods
	 * below return void.
	 */
	public final static native boolean AccountManager_changePassword(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_, String jarg3, String jarg4);
	public final static native boolean AccountManager_createAccount(long jarg1, AccountManager jarg1_, String jarg2);
	public final static native boolean AccountManager_deleteAccount(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native String AccountManager_getAccountAttributes(long jarg1, AccountManager jarg1_);
	/**
	 * Returns a raw pointer that a proxy must wrap; by the convention used throughout this class,
	 * 0 is the null pointer.
	 */
	public final static native long AccountManager_getCurrentSession(long jarg1, AccountManager jarg1_);
	public final static native long AccountManager_getSupportedFeatures(long jarg1, AccountManager jarg1_);
	public final static native void AccountManager_loginWithAuthorize(long jarg1, AccountManager jarg1_);
	/**
	 * Returns nothing; any outcome has to reach Java some other way, and the loginFinished
	 * callbacks above have the matching shape.
	 */
	public final static native void AccountManager_loginWithPassword(long jarg1, AccountManager jarg1_, String jarg2, String jarg3);
	/**
	 * The saved-session methods read and write sessions as pointer and proxy pairs;
	 * readSavedSession returns a raw pointer, which may be 0.
	 */
	public final static native void AccountManager_loginWithSavedSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native void AccountManager_logout(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	public final static native long AccountManager_readSavedSession(long jarg1, AccountManager jarg1_);
	public final static native void AccountManager_saveSession(long jarg1, AccountManager jarg1_, long jarg2, AccountSession jarg2_);
	/**
	 * The listener's proxy keeps it reachable only during this call. Whether it stays reachable
	 * afterwards depends on the weak_global choice made when its director was connected.
	 */
	public final static native void AccountManager_setListener(long jarg1, AccountManager jarg1_, long jarg2, AccountManagerListener jarg2_);
	public final static native void AccountManager_verifyClient(long jarg1, AccountManager jarg1_, String jarg2);
	public final static native String AccountSession_getUserId(long jarg1, AccountSession jarg1_);
	public final static native String AccountSession_getUserImage(long jarg1, AccountSession jarg1_);
	public final static native String AccountSession_getUserName(long jarg1, AccountSession jarg1_);
	/**
	 * Upcast helpers take a pointer to the derived native object and return the pointer to use as
	 * its base class. Under C++ multiple inheritance the two addresses can differ, so the derived
	 * pointer should not stand in for the base one.
	 */
	public final static native long Advertisement_SWIGUpcast(long jarg1);
	public final static native int AmEvent_BROWSE_get();
	/**
	 * AmEvent exposes a name string and an int type; the only type constant declared here is
	 * AmEvent_BROWSE_get.
	 */
	public final static native String AmEvent_getName(long jarg1, AmEvent jarg1_);
	public final static native int AmEvent_getType(long jarg1, AmEvent jarg1_);
	public final static native long Application_SWIGUpcast(long jarg1);
	/**
	 * Field accessors for the monitor's event members: each get returns a raw pointer, and each
	 * set takes the new event as pointer plus proxy.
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
	 * Two overloads, told apart by suffix: SWIG_0 reports an event together with an AvContent,
	 * SWIG_1 the event alone.
	 */
	public final static native void AudienceMonitor_notifyAmEvent__SWIG_0(long jarg1, AudienceMonitor jarg1_, long jarg2, AvContent jarg2_, long jarg3, AmEvent jarg3_);
	public final static native void AudienceMonitor_notifyAmEvent__SWIG_1(long jarg1, AudienceMonitor jarg1_, long jarg2, AmEvent jarg2_);
	/**
	 * The listener here is a bare long with no proxy argument, so nothing in the call keeps a Java
	 * object reachable. Whatever owns that pointer must outlive the registration, and
	 * unregisterAmListener takes the same kind of value.
	 */
	public final static native void AudienceMonitor_registerAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
	public final static native void AudienceMonitor_setParameter(long jarg1, AudienceMonitor jarg1_, String jarg2, String jarg3);
	public final static native void AudienceMonitor_unregisterAmListener(long jarg1, AudienceMonitor jarg1_, long jarg2);
	/**
	 * Authentication exposes only string getters; the matching constructor, new_Authentication
	 * below, takes six strings.
	 */
	public final static native String Authentication_getFailureUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getId(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getLoginUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getProtocol(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getSuccessUrl(long jarg1, Authentication jarg1_);
	public final static native String Authentication_getTicketUrl(long jarg1, Authentication jarg1_);
	/**
	 * Constants read from native code; as method results they are not compile-time constants and
	 * cannot serve as case labels in a switch.
	 */
	public final static native int AvContent_AV_TYPE_UNKNOWN_get();
	public final static native int AvContent_STREAM_TYPE_UNKNOWN_get();
	public final static native long AvContent_SWIGUpcast(long jarg1);
	public final static native int AvContent_URL_ANY_get();
	/**
	 * Native comparison operators exposed as methods: they compare the native objects with the
	 * native operators, not the Java wrappers. Two distinct proxies can compare equal here even
	 * though == on the proxies is false.
	 */
	public final static native boolean AvContent___eq__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
	public final static native boolean AvContent___lt__(long jarg1, AvContent jarg1_, long jarg2, AvContent jarg2_);
	/**
	 * Direct field access on the native object, bypassing getAvType and setters. Setting the field
	 * stores the raw int, with no enum check on this side.
	 */
	public final static native int AvContent__avType_get(long jarg1, AvContent jarg1_);
	public final static native void AvContent__avType_set(long jarg1, AvContent jarg1_, int jarg2);
	public final static native int AvContent__streamType_get(long jarg1, AvContent jarg1_);
	public final static native void AvContent__streamType_set(long jarg1, AvContent jarg1_, int jarg2);
	public final static native void AvContent_addTag(long jarg1, AvContent jarg1_, long jarg2, Tag jarg2_);
	public final static native void AvContent_addTags(long jarg1, AvContent jarg1_, long jarg2, VectorTag jarg2_);
	public final static native int AvContent_getAvType(long jarg1, AvContent jarg1_);
	public final static native long AvContent_getChannelNumber(long jarg1, AvContent jarg1_);
	/**
	 * The int argument selects among dates on the native side; the result comes back as a string.
	 */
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
	 * Two overloads: SWIG_0 takes one int, SWIG_1 two; both return the URL as a String.
	 */
	public final static native String AvContent_getUrl__SWIG_0(long jarg1, AvContent jarg1_, int jarg2);
	public final static native String AvContent_getUrl__SWIG_1(long jarg1, AvContent jarg1_, int jarg2, int jarg3);
	/**
	 * hasTag is overloaded by argument type: SWIG_0 looks up a tag by string, SWIG_1 by a Tag
	 * pointer and proxy.
	 */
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
	 * The favorite setters come in two forms, with and without a trailing long; the same pair
	 * appears for Clip, Playlist and Program.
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
	/**
	 * BroadcastPlugin also has an upcast, so a BroadcastPlugin pointer must go through it before
	 * being used where the base type is expected.
	 */
	public final static native long BroadcastPlugin_SWIGUpcast(long jarg1);
	public final static native void BroadcastPlugin_allowUpdates(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_close(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_closeEsgDataFeeds(long jarg1, BroadcastPlugin jarg1_);
	/**
	 * Returns the new player's pointer. jarg4 and jarg5 are the listener's pointer and proxy, the
	 * same order as jarg4 and jarg4_ in Plugin_createPlayer; only the names differ.
	 */
	public final static native long BroadcastPlugin_createPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	public final static native long BroadcastPlugin_createSecondaryPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	public final static native long BroadcastPlugin_createTeletextPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg5);
	/**
	 * The secondary player goes back as pointer plus proxy, and the boolean result tells whether
	 * it was destroyed.
	 */
	public final static native boolean BroadcastPlugin_destroySecondaryPlayer(long jarg1, BroadcastPlugin jarg1_, long jarg2, Player jarg2_);
	/**
	 * SWIG_1 is SWIG_0 without the trailing boolean, which is how a C++ default argument shows up
	 * through this interface.
	 */
	public final static native boolean BroadcastPlugin_discover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, int jarg3, int jarg4, boolean jarg5);
	public final static native boolean BroadcastPlugin_discover__SWIG_1(long jarg1, BroadcastPlugin jarg1_, String jarg2, int jarg3, int jarg4);
	/**
	 * Cancels discovery and returns a boolean.
	 */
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
	 * init has a form with two strings and one with none.
	 */
	public final static native boolean BroadcastPlugin_init__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, String jarg3);
	public final static native boolean BroadcastPlugin_init__SWIG_1(long jarg1, BroadcastPlugin jarg1_);
	public final static native boolean BroadcastPlugin_isPreferredAudioTypeMultiChannel(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_openEsgDataFeeds(long jarg1, BroadcastPlugin jarg1_);
	public final static native boolean BroadcastPlugin_requestDiscover__SWIG_0(long jarg1, BroadcastPlugin jarg1_, String jarg2, boolean jarg3);
	public final static native boolean BroadcastPlugin_requestDiscover__SWIG_1(long jarg1, BroadcastPlugin jarg1_, String jarg2);
	/**
	 * search is overloaded with different return types: the VectorStr form returns a pointer,
	 * while the Tag form returns void.
	 */
	public final static native long BroadcastPlugin_search__SWIG_0(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorStr jarg2_);
	public final static native void BroadcastPlugin_search__SWIG_1(long jarg1, BroadcastPlugin jarg1_, long jarg2, Tag jarg2_);
	public final static native void BroadcastPlugin_setPlayableStatus(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorService jarg2_);
	public final static native void BroadcastPlugin_setRecordingsPath(long jarg1, BroadcastPlugin jarg1_, String jarg2);
	public final static native void BroadcastPlugin_setServiceOrder(long jarg1, BroadcastPlugin jarg1_, long jarg2, VectorService jarg2_);
	public final static native void BroadcastPlugin_update(long jarg1, BroadcastPlugin jarg1_);
	public final static native void BroadcastPlugin_updateFavoritePlaylist(long jarg1, BroadcastPlugin jarg1_, long jarg2, Playlist jarg2_);
	/**
	 * BuildVersion fields are string get/set pairs on a native struct; each set replaces the
	 * native string with a copy converted from the Java String.
	 */
	public final static native String BuildVersion_buildDate_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_buildDate_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_os_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_os_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_variant_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_variant_set(long jarg1, BuildVersion jarg1_, String jarg2);
	public final static native String BuildVersion_version_get(long jarg1, BuildVersion jarg1_);
	public final static native void BuildVersion_version_set(long jarg1, BuildVersion jarg1_, String jarg2);
	/**
	 * Read-only values fetched from native code on each call. They are defined on the native side,
	 * so nothing here fixes them at compile time, and a switch cannot use them as case labels.
	 */
	public final static native String CE_BUILD_DATE_get();
	public final static native String CE_ESG_LANGUAGE_get();
	public final static native String CE_OS_get();
	public final static native String CE_PLAYLIST_DOWNLOADS_get();
	public final static native String CE_PLAYLIST_FAVORITE_get();
	public final static native String CE_PLAYLIST_PREVIEW_get();
	public final static native String CE_PLAYLIST_RECOMMENDED_get();
	/**
	 * Stream format and transport codes are ints, while the player's support queries further down
	 * return long.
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
	public final static native int CE_VERSION_CODE_get();
	public final static native String CE_VERSION_get();
	/**
	 * Provider names come back as strings, in the same style as the PROPERTY_ keys.
	 */
	public final static native String CONTENT_PROVIDER_PRIRONO_get();
	public final static native String CONTENT_PROVIDER_VERIMATRIX_get();
	public final static native String CONTENT_PROVIDER_YOUTUBE_get();
	/**
	 * Canvas exposes width, height and window id as long; only width and height have setters here.
	 */
	public final static native long Canvas_getHeight(long jarg1, Canvas jarg1_);
	public final static native long Canvas_getWidth(long jarg1, Canvas jarg1_);
	public final static native long Canvas_getWindowId(long jarg1, Canvas jarg1_);
	public final static native void Canvas_setHeight(long jarg1, Canvas jarg1_, long jarg2);
	public final static native void Canvas_setWidth(long jarg1, Canvas jarg1_, long jarg2);
	/**
	 * An int constant for Clip_getUri's int argument shares its naming with
	 * PROPERTY_URI_FRIENDLY_get below.
	 */
	public final static native int Clip_CLIP_URI_FRIENDLY_get();
	public final static native long Clip_SWIGUpcast(long jarg1);
	public final static native boolean Clip___eq__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
	public final static native boolean Clip___lt__(long jarg1, Clip jarg1_, long jarg2, Clip jarg2_);
	/**
	 * Returns a raw long that a proxy must wrap before use.
	 */
	public final static native long Clip_download(long jarg1, Clip jarg1_);
	public final static native String Clip_getDate(long jarg1, Clip jarg1_, int jarg2);
	public final static native long Clip_getDownloadedTime(long jarg1, Clip jarg1_);
	public final static native long Clip_getFavoritedTime(long jarg1, Clip jarg1_);
	public final static native long Clip_getOriginalPlaylist(long jarg1, Clip jarg1_);
	public final static native double Clip_getRating(long jarg1, Clip jarg1_);
	/**
	 * getReferenceCount, referenceAdd and the two referenceRemove overloads work on the clip's
	 * reference count. Both removals return boolean, and one of them also takes a VectorPlaylist.
	 */
	public final static native int Clip_getReferenceCount(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlH263(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlHttp(long jarg1, Clip jarg1_);
	public final static native String Clip_getStreamingUrlMpeg4(long jarg1, Clip jarg1_);
	public final static native String Clip_getStringId(long jarg1, Clip jarg1_);
	public final static native String Clip_getUploader(long jarg1, Clip jarg1_);
	public final static native String Clip_getUploaderUri(long jarg1, Clip jarg1_);
	/**
	 * Clip_getUri takes an int selector, while the three getStreamingUrl methods above each name
	 * their format directly.
	 */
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
	/**
	 * ContentEngine methods all take the engine's pointer and proxy first; only getInstance,
	 * freeInstance, setDebug, getVersion, getVersionString and getIso6392bFromIso6392t do without
	 * them.
	 */
	public final static native void ContentEngine_addOptionGroup(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
	/**
	 * The property listener is passed as a bare long with no proxy, so this call keeps no Java
	 * object reachable.
	 */
	public final static native void ContentEngine_addPropertyListener(long jarg1, ContentEngine jarg1_, String jarg2, long jarg3);
	public final static native long ContentEngine_avProperties__get(long jarg1, ContentEngine jarg1_);
	public final static native void ContentEngine_avProperties__set(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native void ContentEngine_cancelAll(long jarg1, ContentEngine jarg1_);
	public final static native void ContentEngine_close(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_createFriendlyUri(long jarg1, ContentEngine jarg1_, String jarg2);
	/**
	 * The last long argument is passed without a proxy; the result is a raw pointer.
	 */
	public final static native long ContentEngine_createPool(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_, long jarg3);
	public final static native void ContentEngine_dbDeleteAvcontent(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native void ContentEngine_dbInsertReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
	public final static native long ContentEngine_findPlugin(long jarg1, ContentEngine jarg1_, String jarg2);
	public final static native void ContentEngine_flush(long jarg1, ContentEngine jarg1_);
	public final static native void ContentEngine_flushPools(long jarg1, ContentEngine jarg1_, boolean jarg2);
	/**
	 * The getInstance overloads and freeInstance are static natives with no engine pointer: the
	 * no-argument form takes nothing, the others two or three strings, and each returns the
	 * engine's pointer.
	 */
	public final static native void ContentEngine_freeInstance();
	public final static native long ContentEngine_getAudienceMonitor(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getCatalogs(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_getDefaultHomescreenId(long jarg1, ContentEngine jarg1_);
	public final static native String ContentEngine_getDefaultHomescreenUrl(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getFavoritePrograms(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getFirstService(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getInstance__SWIG_0();
	public final static native long ContentEngine_getInstance__SWIG_1(String jarg1, String jarg2, String jarg3);
	public final static native long ContentEngine_getInstance__SWIG_2(String jarg1, String jarg2);
	/**
	 * Static; the names follow the two ISO 639-2 code sets, which differ for some languages, for
	 * example deu and ger for German.
	 */
	public final static native String ContentEngine_getIso6392bFromIso6392t(String jarg1);
	public final static native long ContentEngine_getLastShownClip(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLastShownPlaylist(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLastShownService(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getLiveStreams(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
	public final static native long ContentEngine_getLogoUpdater(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getOptions(long jarg1, ContentEngine jarg1_);
	/**
	 * The argument is a bare long; the result is a boolean.
	 */
	public final static native boolean ContentEngine_getParentalControlStatus(long jarg1, ContentEngine jarg1_, long jarg2);
	public final static native long ContentEngine_getPlaylist(long jarg1, ContentEngine jarg1_, String jarg2);
	/**
	 * Both overloads return a pointer: SWIG_0 filters by a plugin vector and a string vector,
	 * SWIG_1 by a tag vector.
	 */
	public final static native long ContentEngine_getPlaylists__SWIG_0(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
	public final static native long ContentEngine_getPlaylists__SWIG_1(long jarg1, ContentEngine jarg1_, long jarg2, VectorTag jarg2_);
	public final static native long ContentEngine_getPluginsOfType(long jarg1, ContentEngine jarg1_, int jarg2);
	public final static native long ContentEngine_getPlugins__SWIG_0(long jarg1, ContentEngine jarg1_);
	public final static native long ContentEngine_getPlugins__SWIG_1(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
	public final static native long ContentEngine_getProperties(long jarg1, ContentEngine jarg1_);
	/**
	 * Values are plain strings; keys such as those from the PROPERTY_ getters are passed as
	 * strings too.
	 */
	public final static native String ContentEngine_getProperty(long jarg1, ContentEngine jarg1_, String jarg2);

	/**
	 * Raw JNI entry points behind the fi.eldelin.ce proxy classes. There is no static initializer here,
	 * so every call throws UnsatisfiedLinkError until the native library that exports these symbols
	 * has been loaded. Each method binds to its native symbol by the class name, package and method
	 * name. Renaming any of them, or moving the class, breaks that binding, and the failure shows only
	 * at the first call, not at compile time.
	 */
  public final static native long ContentEngine_getVersion();
  /**
   * getProviderObjects and getProviders both return raw pointers; the element types are not
   * visible from these signatures.
   */
  public final static native long ContentEngine_getProviderObjects(long jarg1, ContentEngine jarg1_);
  public final static native long ContentEngine_getProviders(long jarg1, ContentEngine jarg1_);
  public final static native long ContentEngine_getTags(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native void ContentEngine_update(long jarg1, ContentEngine jarg1_);
  /**
   * initializeProperty and setProperty share a signature, and each returns a boolean.
   */
  public final static native boolean ContentEngine_initializeProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
  public final static native boolean ContentEngine_setProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3);
  /**
   * System properties have their own getter and key list, separate from getProperty and
   * getPropertyKeys.
   */
  public final static native String ContentEngine_getSystemProperty(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native long ContentEngine_getSystemPropertyKeys(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_loadPluginOptions(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_storeOptionValues(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_loadOptionValues(long jarg1, ContentEngine jarg1_, long jarg2, OptionGroup jarg2_);
  public final static native long ContentEngine_getUpdater(long jarg1, ContentEngine jarg1_);
  public final static native void ContentEngine_setDefaultHomescreenUrl(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native void ContentEngine_setDefaultHomescreenId(long jarg1, ContentEngine jarg1_, String jarg2);
  /**
   * The last-shown setters take a Service, Clip or Playlist as pointer plus proxy and mirror the
   * three getters above.
   */
  public final static native void ContentEngine_setLastShownService(long jarg1, ContentEngine jarg1_, long jarg2, Service jarg2_);
  public final static native void ContentEngine_setLastShownClip(long jarg1, ContentEngine jarg1_, long jarg2, Clip jarg2_);
  public final static native void ContentEngine_setLastShownPlaylist(long jarg1, ContentEngine jarg1_, long jarg2, Playlist jarg2_);
  public final static native boolean ContentEngine_isFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_);
  public final static native void ContentEngine_setFavoriteProgram(long jarg1, ContentEngine jarg1_, long jarg2, Program jarg2_, boolean jarg3);
  /**
   * The demo time is given as a string, the same type getTime returns.
   */
  public final static native void ContentEngine_setDemoTime(long jarg1, ContentEngine jarg1_, String jarg2);
  /**
   * Two views of the same query: getTime returns a String and getTimeI a long, each taking the
   * same boolean.
   */
  public final static native String ContentEngine_getTime(long jarg1, ContentEngine jarg1_, boolean jarg2);
  public final static native long ContentEngine_getTimeI(long jarg1, ContentEngine jarg1_, boolean jarg2);
  /**
   * Filters by plugin vector and string vector, as getPlaylists__SWIG_0 and getLiveStreams do.
   */
  public final static native long ContentEngine_getServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorPlugin jarg2_, long jarg3, VectorStr jarg3_);
  /**
   * Returns a raw pointer to the sorted result; the two booleans are passed in the order given.
   */
  public final static native long ContentEngine_sortServices(long jarg1, ContentEngine jarg1_, long jarg2, VectorService jarg2_, boolean jarg3, boolean jarg4);
  /**
   * updateReminders returns a pointer, while removeReminders returns nothing; both take a plugin.
   */
  public final static native long ContentEngine_updateReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
  public final static native boolean ContentEngine_isReminder(long jarg1, ContentEngine jarg1_, long jarg2, AvContent jarg2_);
  public final static native void ContentEngine_removeReminders(long jarg1, ContentEngine jarg1_, long jarg2, Plugin jarg2_);
  public final static native long ContentEngine_getPropertyKeys(long jarg1, ContentEngine jarg1_);
  /**
   * Static: SWIG_1 is SWIG_0 without the second boolean.
   */
  public final static native void ContentEngine_setDebug__SWIG_0(boolean jarg1, boolean jarg2);
  public final static native void ContentEngine_setDebug__SWIG_1(boolean jarg1);
  public final static native void ContentEngine_notifyFileSizeChanged(long jarg1, ContentEngine jarg1_, String jarg2);
  public final static native String ContentEngine_getVersionString();
  /**
   * Homescreen defaults read from native code; the engine also has instance getters and setters
   * for the URL and id.
   */
  public final static native String HOMESCREEN_DEFAULT_URL_get();
  public final static native String HOMESCREEN_INITIAL_ID_get();
  /**
   * Property key names, fetched from native code on each call. Content_propertyGet and
   * Section_propertyGet take keys as strings, so reading a key through these methods keeps Java
   * and native code agreeing on its spelling.
   */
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
  /**
   * Returns a string, so any comparison against property values is a string comparison.
   */
  public final static native String PROPERTY_VALUE_TRUE_get();
  public final static native String PROPERTY_FAVORITED_DATE_get();
  public final static native String PROPERTY_PUBLISHED_DATE_get();
  public final static native String PROPERTY_CONTENT_PROVIDER_get();
  /**
   * The only protocol constant declared here is an int, while Service_getProtocolType returns a
   * String.
   */
  public final static native int PROTOCOL_TYPE_UNDEFINED_get();
  /**
   * ContentListener is linked through director_connect like the other listeners, but it has no
   * SwigExplicit variant declared.
   */
  public final static native void ContentListener_director_connect(ContentListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ContentListener_change_ownership(ContentListener obj, long cptr, boolean take_or_release);
  /**
   * The native counterpart of the eventReceived dispatch: content as pointer plus proxy, then
   * complete and id.
   */
  public final static native void ContentListener_eventReceived(long jarg1, ContentListener jarg1_, long jarg2, Content jarg2_, boolean jarg3, String jarg4);
  public final static native int Content_CONTENT_TYPE_UNKNOWN_get();
  /**
   * getHash returns a long, while Subscription_getHash further down returns a String.
   */
  public final static native long Content_getHash(long jarg1, Content jarg1_);
  public final static native String Content_getTitle(long jarg1, Content jarg1_);
  public final static native String Content_getDescription(long jarg1, Content jarg1_);
  /**
   * Typed accessors take a key string; propertyGet takes two strings and returns a string.
   */
  public final static native int Content_getIntProperty(long jarg1, Content jarg1_, String jarg2);
  public final static native boolean Content_getBoolProperty(long jarg1, Content jarg1_, String jarg2);
  public final static native String Content_propertyGet(long jarg1, Content jarg1_, String jarg2, String jarg3);
  public final static native void Content_propertyAdd(long jarg1, Content jarg1_, String jarg2, String jarg3);
  /**
   * Listeners are added and removed as pointer plus proxy pairs.
   */
  public final static native void Content_removeListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_);
  public final static native void Content_addListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_);
  /**
   * Takes the same boolean and String types as ContentListener's eventReceived arguments.
   */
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
  /**
   * getResource and hasResource take an int; the Resource_ constants below are ints of the same
   * type.
   */
  public final static native long Content_getResource(long jarg1, Content jarg1_, int jarg2);
  public final static native boolean Content_hasResource(long jarg1, Content jarg1_, int jarg2);
  public final static native boolean Content_hasAnyImage(long jarg1, Content jarg1_);
  public final static native long Content_getShow(long jarg1, Content jarg1_);
  public final static native void Content_setShow(long jarg1, Content jarg1_, long jarg2, Show jarg2_);
  /**
   * The argument is a bare long with no proxy.
   */
  public final static native void Content_addProperties(long jarg1, Content jarg1_, long jarg2);
  /**
   * Static and takes nothing.
   */
  public final static native void Content_printData();
  public final static native void Content_setTitle(long jarg1, Content jarg1_, String jarg2);
  public final static native void Content_setDescription(long jarg1, Content jarg1_, String jarg2);
  public final static native void Content_setHasData(long jarg1, Content jarg1_, boolean jarg2);
  public final static native void Content_setIntProperty(long jarg1, Content jarg1_, String jarg2, int jarg3);
  public final static native void Content_setBoolProperty(long jarg1, Content jarg1_, String jarg2, boolean jarg3);
  /**
   * Receiver controls are opened and closed in pairs; open returns a raw pointer, and close takes
   * it back as pointer plus proxy.
   */
  public final static native long Device_openReceiverControl(long jarg1, Device jarg1_, long jarg2, ReceiverControlListener jarg2_);
  public final static native void Device_closeReceiverControl(long jarg1, Device jarg1_, long jarg2, ReceiverControl jarg2_);
  /**
   * The firmware control is opened and closed with bare longs, without proxies, unlike the other
   * two pairs.
   */
  public final static native void Device_closeFirmwareControl(long jarg1, Device jarg1_, long jarg2);
  public final static native long Device_openFirmwareControl(long jarg1, Device jarg1_, long jarg2);
  public final static native String Device_getName(long jarg1, Device jarg1_);
  public final static native long Device_openWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControlListener jarg2_);
  public final static native void Device_closeWifiReceiverControl(long jarg1, Device jarg1_, long jarg2, WifiReceiverControl jarg2_);
  public final static native String MESSAGE_STATUS_DUPLICATE_get();
  /**
   * ParentalRating value and system are ints with setters and getters; the only constant declared
   * is ParentalRating_UNKNOWN_get.
   */
  public final static native void ParentalRating_setValue(long jarg1, ParentalRating jarg1_, int jarg2);
  public final static native void ParentalRating_setSystem(long jarg1, ParentalRating jarg1_, int jarg2);
  public final static native int ParentalRating_getValue(long jarg1, ParentalRating jarg1_);
  public final static native int ParentalRating_getSystem(long jarg1, ParentalRating jarg1_);
  public final static native int ParentalRating_UNKNOWN_get();
  public final static native int ENCRYPTION_NONE_get();
  /**
   * Field accessors on the native picture struct; each set writes straight into native memory,
   * with no validation on this side.
   */
  public final static native void FFPic_data_set(long jarg1, FFPic jarg1_, String jarg2);
  public final static native String FFPic_data_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_datasize_set(long jarg1, FFPic jarg1_, int jarg2);
  public final static native int FFPic_datasize_get(long jarg1, FFPic jarg1_);
  /**
   * num and den are separate int fields; pts is a double.
   */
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
   * These three fields are exchanged as raw long values, so Java keeps no type information for
   * what they point to.
   */
  public final static native void FFPic_priv_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_priv_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_export_renderer_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_export_renderer_get(long jarg1, FFPic jarg1_);
  public final static native void FFPic_dealloc_picture_set(long jarg1, FFPic jarg1_, long jarg2);
  public final static native long FFPic_dealloc_picture_get(long jarg1, FFPic jarg1_);
  /**
   * Image type constants are ints read from native code.
   */
  public final static native int FF_IMAGETYPE_RGB32_get();
  public final static native int FF_IMAGETYPE_YV12_get();
  /**
   * LiveStreamListener is connected like the other listeners and has no SwigExplicit variants
   * declared.
   */
  public final static native void LiveStreamListener_director_connect(LiveStreamListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void LiveStreamListener_change_ownership(LiveStreamListener obj, long cptr, boolean take_or_release);
  public final static native long LiveStream_SWIGUpcast(long jarg1);
  /**
   * Takes a bare long and a boolean, unlike the listener's notifyProgramsLoaded, which takes a
   * string.
   */
  public final static native void LiveStream_notifyProgramsLoaded(long jarg1, LiveStream jarg1_, long jarg2, boolean jarg3);
  public final static native void LiveStream_addListener(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  public final static native void LiveStream_removeListener(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  /**
   * Cancelling a load names both the listener and a string.
   */
  public final static native void LiveStream_cancelLoad(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3);
  public final static native void LiveStream_setDetails(long jarg1, LiveStream jarg1_, boolean jarg2);
  public final static native String LiveStream_getDetailsUrl(long jarg1, LiveStream jarg1_);
  public final static native boolean LiveStream_hasDetails(long jarg1, LiveStream jarg1_);
  /**
   * fetchDetails returns a boolean and takes the listener as pointer plus proxy;
   * cancelFetchDetails takes nothing else.
   */
  public final static native boolean LiveStream_fetchDetails(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_);
  public final static native void LiveStream_cancelFetchDetails(long jarg1, LiveStream jarg1_);
  public final static native String LiveStream_getStringId(long jarg1, LiveStream jarg1_);
  public final static native void LiveStream_clearPrograms(long jarg1, LiveStream jarg1_);
  /**
   * getPrograms has four overloads: no arguments, a string, two ints with a boolean, and two ints
   * alone; each returns a pointer.
   */
  public final static native long LiveStream_getPrograms__SWIG_0(long jarg1, LiveStream jarg1_);
  public final static native long LiveStream_getPrograms__SWIG_1(long jarg1, LiveStream jarg1_, String jarg2);
  /**
   * The final long has no proxy.
   */
  public final static native boolean LiveStream_parsePrograms(long jarg1, LiveStream jarg1_, String jarg2, long jarg3);
  public final static native void LiveStream_loadPrograms(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3);
  public final static native long LiveStream_getPrograms__SWIG_2(long jarg1, LiveStream jarg1_, int jarg2, int jarg3, boolean jarg4);
  public final static native long LiveStream_getPrograms__SWIG_3(long jarg1, LiveStream jarg1_, int jarg2, int jarg3);
  /**
   * Movie has an upcast and a delete but no getters here.
   */
  public final static native long Movie_SWIGUpcast(long jarg1);
  /**
   * Message holds a message and a response string, each with a getter and a setter.
   */
  public final static native String Message_getMessage(long jarg1, Message jarg1_);
  public final static native String Message_getResponse(long jarg1, Message jarg1_);
  public final static native void Message_setMessage(long jarg1, Message jarg1_, String jarg2);
  public final static native void Message_setResponse(long jarg1, Message jarg1_, String jarg2);
  /**
   * MessagePostStatus upcasts to its base and holds an AvContent as pointer plus proxy.
   */
  public final static native long MessagePostStatus_SWIGUpcast(long jarg1);
  public final static native long MessagePostStatus_getAvContent(long jarg1, MessagePostStatus jarg1_);
  public final static native void MessagePostStatus_setAvContent(long jarg1, MessagePostStatus jarg1_, long jarg2, AvContent jarg2_);
  /**
   * Map operations take and return Java Strings converted by JNI on each call; getKeys returns a
   * raw pointer, and size a long.
   */
  public final static native void MapStringString_set(long jarg1, MapStringString jarg1_, String jarg2, String jarg3);
  public final static native String MapStringString_get(long jarg1, MapStringString jarg1_, String jarg2);
  public final static native boolean MapStringString_has_key(long jarg1, MapStringString jarg1_, String jarg2);
  public final static native long MapStringString_getKeys(long jarg1, MapStringString jarg1_);
  public final static native long MapStringString_size(long jarg1, MapStringString jarg1_);
  public final static native void MapStringString_clear(long jarg1, MapStringString jarg1_);
  public final static native boolean MapStringString_empty(long jarg1, MapStringString jarg1_);
  public final static native void MapStringString_del(long jarg1, MapStringString jarg1_, String jarg2);
  /**
   * OptionGroup has an upcast, so the group can be passed where its native base type is expected
   * after conversion.
   */
  public final static native long OptionGroup_SWIGUpcast(long jarg1);
  public final static native void OptionGroup_init(long jarg1, OptionGroup jarg1_, String jarg2, String jarg3, String jarg4);
  public final static native boolean OptionGroup_isOptionGroup(long jarg1, OptionGroup jarg1_);
  public final static native long OptionGroup_getOptions(long jarg1, OptionGroup jarg1_);
  public final static native long OptionGroup_getOption(long jarg1, OptionGroup jarg1_, String jarg2);
  public final static native void OptionGroup_addOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
  public final static native void OptionGroup_removeOption(long jarg1, OptionGroup jarg1_, long jarg2, Option jarg2_);
  /**
   * Equality and inequality are separate native operators; neither is tied to Object.equals.
   */
  public final static native boolean OptionGroup___eq__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
  public final static native boolean OptionGroup___ne__(long jarg1, OptionGroup jarg1_, long jarg2, OptionGroup jarg2_);
  /**
   * OptionListener is connected as a director, so Java subclasses receive optionChanged through
   * the dispatch method above.
   */
  public final static native void OptionListener_director_connect(OptionListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void OptionListener_change_ownership(OptionListener obj, long cptr, boolean take_or_release);
  /**
   * Option type and category codes are ints, turned into names by the two static string helpers
   * below.
   */
  public final static native int Option_OPTION_TYPE_NOTYPE_get();
  public final static native int Option_OPTION_CATEGORY_NOCATEGORY_get();
  public final static native String Option_getOptionCategoryString(int jarg1);
  public final static native String Option_getTypeString(int jarg1);
  public final static native String Option_boolToString(long jarg1, Option jarg1_);
  public final static native String Option_intToString(long jarg1, Option jarg1_);
  /**
   * SWIG_1 is SWIG_0 without the trailing boolean.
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
  /**
   * Typed getters return String, int or boolean, each read from the same option.
   */
  public final static native String Option_getStringValue(long jarg1, Option jarg1_);
  public final static native int Option_getIntegerValue(long jarg1, Option jarg1_);
  public final static native boolean Option_getBooleanValue(long jarg1, Option jarg1_);
  /**
   * getValue__SWIG_0 returns a String, while SWIG_1 and SWIG_2 return void and take a raw long
   * instead.
   */
  public final static native void Option_getValue__SWIG_1(long jarg1, Option jarg1_, long jarg2);
  public final static native String Option_getValue__SWIG_0(long jarg1, Option jarg1_);
  public final static native void Option_getValue__SWIG_2(long jarg1, Option jarg1_, long jarg2);
  /**
   * The three setValue overloads are told apart by argument type: String, boolean and int.
   */
  public final static native void Option_setValue__SWIG_0(long jarg1, Option jarg1_, String jarg2);
  public final static native void Option_setValue__SWIG_1(long jarg1, Option jarg1_, boolean jarg2);
  public final static native void Option_setValue__SWIG_2(long jarg1, Option jarg1_, int jarg2);
  public final static native boolean Option_isDisabled(long jarg1, Option jarg1_);
  public final static native void Option_setDisabled(long jarg1, Option jarg1_, boolean jarg2);
  /**
   * The int values list goes in and out as a bare long; the string list is set as pointer plus
   * proxy.
   */
  public final static native long Option_getPossibleIntValuesList(long jarg1, Option jarg1_);
  public final static native void Option_setPossibleIntValuesList(long jarg1, Option jarg1_, long jarg2);
  public final static native long Option_getPossibleStringValuesList(long jarg1, Option jarg1_);
  public final static native void Option_setPossibleStringValuesList(long jarg1, Option jarg1_, long jarg2, VectorStr jarg2_);
  public final static native boolean Option_isOptionGroup(long jarg1, Option jarg1_);
  public final static native void Option_addOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
  public final static native void Option_removeOptionListener(long jarg1, Option jarg1_, long jarg2, OptionListener jarg2_);
  /**
   * Unlike the other director listeners, OptionListener declares no SwigExplicit variant here.
   */
  public final static native void OptionListener_optionChanged(long jarg1, OptionListener jarg1_, long jarg2, Option jarg2_);
  public final static native boolean Option___eq__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
  public final static native boolean Option___ne__(long jarg1, Option jarg1_, long jarg2, Option jarg2_);
  /**
   * Each player callback has a plain and a SwigExplicit native, forming pairs through
   * playerBuffering.
   */
  public final static native void PlayerListener_pictureReceivedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
  public final static native void PlayerListener_pictureReceived(long jarg1, PlayerListener jarg1_, long jarg2, FFPic jarg2_);
  public final static native void PlayerListener_playerBlockedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerBlocked(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerStartedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerStarted(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerErrorSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerError(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerStoppedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerStopped(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerUnblockedSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerUnblocked(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerPlayingSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerPlaying(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerBufferingSwigExplicitPlayerListener(long jarg1, PlayerListener jarg1_);
  public final static native void PlayerListener_playerBuffering(long jarg1, PlayerListener jarg1_);
  /**
   * Connects a PlayerListener to its native director, as for the other listeners.
   */
  public final static native void PlayerListener_director_connect(PlayerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PlayerListener_change_ownership(PlayerListener obj, long cptr, boolean take_or_release);
  /**
   * Native counterparts of the two LiveStreamListener dispatch methods above.
   */
  public final static native void LiveStreamListener_notifyLiveStreamUpdated(long jarg1, LiveStreamListener jarg1_, long jarg2, LiveStream jarg2_, boolean jarg3);
  public final static native void LiveStreamListener_notifyProgramsLoaded(long jarg1, LiveStreamListener jarg1_, long jarg2, LiveStream jarg2_, String jarg3, boolean jarg4);
  /**
   * Takes a string, a VectorService and another string; cancel stops the update, and
   * notifyLogosUpdated carries two booleans.
   */
  public final static native void LogoUpdater_updateLogos(long jarg1, LogoUpdater jarg1_, String jarg2, long jarg3, VectorService jarg3_, String jarg4);
  public final static native void LogoUpdater_notifyLogosUpdated(long jarg1, LogoUpdater jarg1_, boolean jarg2, boolean jarg3);
  public final static native void LogoUpdater_cancel(long jarg1, LogoUpdater jarg1_);
  /**
   * getFilename is overloaded by AvContent, by string with a long, and by string alone.
   */
  public final static native String LogoDatabase_getFilename__SWIG_0(long jarg1, LogoDatabase jarg1_, long jarg2, AvContent jarg2_);
  public final static native String LogoDatabase_getFilename__SWIG_1(long jarg1, LogoDatabase jarg1_, String jarg2, long jarg3);
  public final static native String LogoDatabase_getFilename__SWIG_2(long jarg1, LogoDatabase jarg1_, String jarg2);
  public final static native void LogoDatabase_setPath(long jarg1, LogoDatabase jarg1_, String jarg2);
  public final static native void LogoDatabase_setReportingActive(long jarg1, LogoDatabase jarg1_, boolean jarg2);
  /**
   * These factories start from the content, not a player: jarg1 and jarg1_ are the AvContent,
   * jarg2 a long, and jarg3 and jarg3_ the listener pointer and proxy. The result is the new
   * player's pointer.
   */
  public final static native long Player_createPlayer(long jarg1, AvContent jarg1_, long jarg2, long jarg3, PlayerListener jarg3_);
  public final static native long Player_createTeletextPlayer(long jarg1, AvContent jarg1_, long jarg2, long jarg3, PlayerListener jarg3_);
  public final static native long Player_createSecondaryPlayer(long jarg1, AvContent jarg1_, long jarg2, long jarg3, PlayerListener jarg3_);
  public final static native boolean Player_destroySecondaryPlayer(long jarg1, Player jarg1_);
  /**
   * getPlayerType is static and takes content, while getType takes an existing player.
   */
  public final static native int Player_getPlayerType(long jarg1, AvContent jarg1_);
  public final static native int Player_getType(long jarg1, Player jarg1_);
  /**
   * The canvas goes in as pointer plus proxy and comes back as a raw pointer.
   */
  public final static native void Player_setCanvas(long jarg1, Player jarg1_, long jarg2, Canvas jarg2_);
  public final static native long Player_getCanvas(long jarg1, Player jarg1_);
  /**
   * start and pause take a boolean; stop and play take none; all four report a boolean.
   */
  public final static native boolean Player_start(long jarg1, Player jarg1_, boolean jarg2);
  public final static native boolean Player_stop(long jarg1, Player jarg1_);
  public final static native boolean Player_pause(long jarg1, Player jarg1_, boolean jarg2);
  public final static native boolean Player_play(long jarg1, Player jarg1_);
  /**
   * Width and height cross as long values.
   */
  public final static native boolean Player_setSize(long jarg1, Player jarg1_, long jarg2, long jarg3);
  /**
   * Volume crosses as a Java short, signed 16-bit, so values above 32767 cannot be passed; nothing
   * clamps it on this side.
   */
  public final static native boolean Player_setVolume(long jarg1, Player jarg1_, short jarg2);
  public final static native short Player_getVolume(long jarg1, Player jarg1_);
  public final static native boolean Player_setMute(long jarg1, Player jarg1_, boolean jarg2);
  public final static native boolean Player_isMuted(long jarg1, Player jarg1_);
  public final static native long Player_getAudioLanguages(long jarg1, Player jarg1_);
  public final static native long Player_getSubtitleLanguages(long jarg1, Player jarg1_);
  public final static native String Player_getSelectedAudioLanguage(long jarg1, Player jarg1_);
  public final static native String Player_getSelectedSubtitleLanguage(long jarg1, Player jarg1_);
  /**
   * Static queries with no player pointer, returning long values.
   */
  public final static native long Player_getStreamingTransportSupport();
  public final static native long Player_getStreamingFormatSupport();
  /**
   * seek and drag each take one long.
   */
  public final static native void Player_seek(long jarg1, Player jarg1_, long jarg2);
  public final static native void Player_drag(long jarg1, Player jarg1_, long jarg2);
  /**
   * Duration and position come back as long, the progress ratio as a double; dividing the two
   * longs yourself needs a guard for a duration of 0.
   */
  public final static native long Player_getDuration(long jarg1, Player jarg1_);
  public final static native long Player_getCurrentPos(long jarg1, Player jarg1_);
  public final static native double Player_getProgressRatio(long jarg1, Player jarg1_);
  /**
   * Byte counters and buffer bounds all come back as long.
   */
  public final static native long Player_bytesTotal(long jarg1, Player jarg1_);
  public final static native long Player_bytesLoaded(long jarg1, Player jarg1_);
  public final static native long Player_bytesStart(long jarg1, Player jarg1_);
  public final static native long Player_getBufferBegin(long jarg1, Player jarg1_);
  public final static native long Player_getBufferEnd(long jarg1, Player jarg1_);
  /**
   * setTeletextPage takes two longs, changeTeletextPage one int.
   */
  public final static native boolean Player_setTeletextPage(long jarg1, Player jarg1_, long jarg2, long jarg3);
  public final static native boolean Player_changeTeletextPage(long jarg1, Player jarg1_, int jarg2);
  public final static native long Player_getContent(long jarg1, Player jarg1_);
  /**
   * Languages are changed by string; the available lists come from getAudioLanguages and
   * getSubtitleLanguages as raw pointers.
   */
  public final static native void Player_changeAudioLanguage(long jarg1, Player jarg1_, String jarg2);
  public final static native void Player_changeSubtitleLanguage(long jarg1, Player jarg1_, String jarg2);
  public final static native int Player_PLAYER_TYPE_CANVAS_get();
  /**
   * PlaylistListener's change_ownership and director_connect work as described for
   * AccountManagerListener.
   */
  public final static native void PlaylistListener_change_ownership(PlaylistListener obj, long cptr, boolean take_or_release);
  public final static native void PlaylistListener_director_connect(PlaylistListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void PlaylistListener_notifyPlaylistUpdated(long jarg1, PlaylistListener jarg1_, long jarg2, Playlist jarg2_);
  public final static native void PlaylistListener_notifyPlaylistError(long jarg1, PlaylistListener jarg1_, long jarg2, Playlist jarg2_, String jarg3, int jarg4);
  public final static native long Playlist_SWIGUpcast(long jarg1);
  /**
   * addClip and addClipToFront return boolean; addClips returns void.
   */
  public final static native boolean Playlist_addClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
  public final static native void Playlist_addClips(long jarg1, Playlist jarg1_, long jarg2, VectorClip jarg2_);
  public final static native boolean Playlist_addClipToFront(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
  /**
   * Adding a listener also takes a string; removing it does not.
   */
  public final static native void Playlist_addListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_, String jarg3);
  public final static native void Playlist_removeListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_);
  public final static native long Playlist_getClips(long jarg1, Playlist jarg1_);
  /**
   * indexOf returns an int position.
   */
  public final static native int Playlist_indexOf(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
  public final static native void Playlist_freeClips(long jarg1, Playlist jarg1_);
  public final static native void Playlist_setKeywords(long jarg1, Playlist jarg1_, long jarg2, VectorStr jarg2_);
  public final static native void Playlist_setExclusionKeywords(long jarg1, Playlist jarg1_, long jarg2, VectorStr jarg2_);
  public final static native long Playlist_getKeywords(long jarg1, Playlist jarg1_);
  public final static native long Playlist_getExclusionKeywords(long jarg1, Playlist jarg1_);
  public final static native void Playlist_cancelAllGetClips(long jarg1, Playlist jarg1_);
  public final static native void Playlist_removeClip(long jarg1, Playlist jarg1_, long jarg2, Clip jarg2_);
  public final static native void Playlist_notifyPlaylistError(long jarg1, Playlist jarg1_, String jarg2, int jarg3);
  public final static native void Playlist_notifyPlaylistUpdated(long jarg1, Playlist jarg1_);
  /**
   * getClips2 takes two ints and returns a raw pointer.
   */
  public final static native long Playlist_getClips2(long jarg1, Playlist jarg1_, int jarg2, int jarg3);
  /**
   * getSize returns an int, while vector sizes elsewhere come back as long.
   */
  public final static native int Playlist_getSize(long jarg1, Playlist jarg1_);
  /**
   * hasMore, setHasMore and loadMore work on one boolean state on the native side.
   */
  public final static native boolean Playlist_hasMore(long jarg1, Playlist jarg1_);
  public final static native void Playlist_setHasMore(long jarg1, Playlist jarg1_, boolean jarg2);
  public final static native void Playlist_loadMore(long jarg1, Playlist jarg1_);
  public final static native void Playlist_releaseClips(long jarg1, Playlist jarg1_);
  public final static native void Playlist_release(long jarg1, Playlist jarg1_);
  public final static native boolean Playlist_isCustom(long jarg1, Playlist jarg1_);
  public final static native void Playlist_setCustom(long jarg1, Playlist jarg1_, boolean jarg2);
  /**
   * The sort order is an int code.
   */
  public final static native void Playlist_sortClips(long jarg1, Playlist jarg1_, int jarg2);
  public final static native boolean Playlist_hasNew(long jarg1, Playlist jarg1_);
  public final static native boolean Playlist_checkNew(long jarg1, Playlist jarg1_);
  public final static native void Playlist_save(long jarg1, Playlist jarg1_);
  public final static native void Playlist_setFavorite__SWIG_0(long jarg1, Playlist jarg1_, boolean jarg2, long jarg3);
  public final static native void Playlist_setFavorite__SWIG_1(long jarg1, Playlist jarg1_, boolean jarg2);
  public final static native boolean Playlist_isFavorite(long jarg1, Playlist jarg1_);
  /**
   * Static: sorts a VectorPlaylist and returns a pointer.
   */
  public final static native long Playlist_sortPlaylists(long jarg1, VectorPlaylist jarg1_);
  public final static native boolean Playlist_comparePlaylists(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
  /**
   * halt, cancelAll and updateAfterCancel take only the playlist.
   */
  public final static native void Playlist_halt(long jarg1, Playlist jarg1_);
  public final static native void Playlist_cancelAll(long jarg1, Playlist jarg1_);
  public final static native void Playlist_updateAfterCancel(long jarg1, Playlist jarg1_);
  public final static native boolean Playlist___eq__(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
  public final static native boolean Playlist___lt__(long jarg1, Playlist jarg1_, long jarg2, Playlist jarg2_);
  /**
   * PluginListener has both plain and SwigExplicit natives for each callback.
   */
  public final static native void PluginListener_change_ownership(PluginListener obj, long cptr, boolean take_or_release);
  public final static native void PluginListener_director_connect(PluginListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * The last pair, jarg8 and jarg8_, is the results vector; the three counters before it are
   * longs.
   */
  public final static native void PluginListener_notifyDiscover(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4, long jarg5, long jarg6, long jarg7, long jarg8, VectorStr jarg8_);
  public final static native void PluginListener_notifyDiscoverSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4, long jarg5, long jarg6, long jarg7, long jarg8, VectorStr jarg8_);
  public final static native void PluginListener_notifyStatistics(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, long jarg4, boolean jarg5, short jarg6, short jarg7);
  public final static native void PluginListener_notifyStatisticsSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, long jarg4, boolean jarg5, short jarg6, short jarg7);
  public final static native void PluginListener_notifyPlayer(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4);
  public final static native void PluginListener_notifyPlayerSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, boolean jarg3, boolean jarg4);
  public final static native void PluginListener_pluginStateChanged(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4);
  public final static native void PluginListener_pluginStateChangedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4);
  public final static native void PluginListener_notifyServiceUpdate(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorService jarg3_);
  public final static native void PluginListener_notifyServiceUpdateSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorService jarg3_);
  public final static native void PluginListener_notifyProgramUpdate(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, VectorProgram jarg4_);
  public final static native void PluginListener_notifyProgramUpdateSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, VectorProgram jarg4_);
  public final static native void PluginListener_notifyReminder(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, AvContent jarg3_);
  public final static native void PluginListener_notifyReminderSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, AvContent jarg3_);
  public final static native void PluginListener_notifySearch(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorAvContent jarg3_);
  public final static native void PluginListener_notifySearchSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, VectorAvContent jarg3_);
  public final static native void PluginListener_notifyProgramStarted(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  public final static native void PluginListener_notifyProgramStartedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  public final static native void PluginListener_notifyProgramEnded(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  public final static native void PluginListener_notifyProgramEndedSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  public final static native void PluginListener_notifyCurrentProgram(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  public final static native void PluginListener_notifyCurrentProgramSwigExplicitPluginListener(long jarg1, PluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Service jarg3_, long jarg4, Program jarg4_);
  /**
   * configure takes a bare long and returns a boolean; getConfiguration returns a raw pointer.
   */
  public final static native boolean Plugin_configure(long jarg1, Plugin jarg1_, long jarg2);
  public final static native long Plugin_getConfiguration(long jarg1, Plugin jarg1_);
  public final static native void Plugin_close(long jarg1, Plugin jarg1_);
  public final static native int Plugin_getType(long jarg1, Plugin jarg1_);
  public final static native String Plugin_getName(long jarg1, Plugin jarg1_);
  public final static native String Plugin_getId(long jarg1, Plugin jarg1_);
  public final static native String Plugin_getTitle(long jarg1, Plugin jarg1_);
  public final static native int Plugin_getState(long jarg1, Plugin jarg1_);
  /**
   * Plugin listeners are added and removed as pointer plus proxy pairs.
   */
  public final static native void Plugin_addListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_);
  public final static native void Plugin_removeListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_);
  /**
   * init has a form with two strings and one with none.
   */
  public final static native boolean Plugin_init__SWIG_0(long jarg1, Plugin jarg1_);
  public final static native boolean Plugin_init__SWIG_1(long jarg1, Plugin jarg1_, String jarg2, String jarg3);
  public final static native long Plugin_getOptions(long jarg1, Plugin jarg1_);
  /**
   * The listener arrives as jarg4 and jarg4_, after the content and a long.
   */
  public final static native long Plugin_createPlayer(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
  public final static native long Plugin_createTeletextPlayer(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
  public final static native long Plugin_createSecondaryPlayer(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);
  public final static native boolean Plugin_destroySecondaryPlayer(long jarg1, Plugin jarg1_, long jarg2, Player jarg2_);
  public final static native int Plugin_getPlayerType(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_);
  /**
   * Queries are passed as bare longs; executeQuery and cancelQuery each return a boolean.
   */
  public final static native boolean Plugin_executeQuery(long jarg1, Plugin jarg1_, long jarg2, long jarg3);
  public final static native boolean Plugin_cancelQuery(long jarg1, Plugin jarg1_, long jarg2);
  public final static native void Plugin_update(long jarg1, Plugin jarg1_);
  public final static native void Plugin_clear(long jarg1, Plugin jarg1_);
  /**
   * load comes with or without a string.
   */
  public final static native void Plugin_load__SWIG_0(long jarg1, Plugin jarg1_);
  public final static native void Plugin_load__SWIG_1(long jarg1, Plugin jarg1_, String jarg2);
  public final static native void Plugin_cancelAll(long jarg1, Plugin jarg1_);
  /**
   * search, cancel and loadMore all take a Search as pointer plus proxy.
   */
  public final static native void Plugin_search(long jarg1, Plugin jarg1_, long jarg2, Search jarg2_);
  public final static native void Plugin_cancel(long jarg1, Plugin jarg1_, long jarg2, Search jarg2_);
  public final static native void Plugin_loadMore(long jarg1, Plugin jarg1_, long jarg2, Search jarg2_);
  public final static native void Plugin_flush(long jarg1, Plugin jarg1_);
  public final static native void Plugin_notifyReminder(long jarg1, Plugin jarg1_, long jarg2, AvContent jarg2_);
  /**
   * getAccountManager returns a raw pointer, and closeAccountManager takes it back with its proxy.
   */
  public final static native long Plugin_getAccountManager(long jarg1, Plugin jarg1_);
  public final static native void Plugin_closeAccountManager(long jarg1, Plugin jarg1_, long jarg2, AccountManager jarg2_);
  public final static native void Plugin_halt(long jarg1, Plugin jarg1_);
  public final static native void Plugin_addProvider(long jarg1, Plugin jarg1_, long jarg2, Provider jarg2_);
  public final static native long Plugin_getProviders(long jarg1, Plugin jarg1_);
  public final static native boolean Plugin_loadData(long jarg1, Plugin jarg1_, long jarg2, Content jarg2_);
  /**
   * Plugin type and state constants are ints read from native code.
   */
  public final static native int Plugin_PLUGIN_TYPE_UNKNOWN_get();
  public final static native int Plugin_PLUGIN_UNKNOWN_get();
  public final static native int Plugin_PLUGIN_ERROR_get();
  public final static native long Program_SWIGUpcast(long jarg1);
  /**
   * Start and end times have string setters and T setters taking long.
   */
  public final static native void Program_setStartTime(long jarg1, Program jarg1_, String jarg2);
  public final static native void Program_setEndTime(long jarg1, Program jarg1_, String jarg2);
  public final static native void Program_setStartTimeT(long jarg1, Program jarg1_, long jarg2);
  public final static native void Program_setEndTimeT(long jarg1, Program jarg1_, long jarg2);
  public final static native long Program_getService(long jarg1, Program jarg1_);
  public final static native int Program_getStreamType(long jarg1, Program jarg1_);
  public final static native String Program_getStartTime(long jarg1, Program jarg1_);
  /**
   * getStartTimeUtc and getStartTimeT are separate native getters, both returning long.
   */
  public final static native long Program_getStartTimeUtc(long jarg1, Program jarg1_);
  public final static native long Program_getStartTimeT(long jarg1, Program jarg1_);
  public final static native String Program_getEndTime(long jarg1, Program jarg1_);
  public final static native long Program_getEndTimeT(long jarg1, Program jarg1_);
  public final static native long Program_getEndTimeUtc(long jarg1, Program jarg1_);
  public final static native long Program_getGenres(long jarg1, Program jarg1_);
  /**
   * Two setFavorite overloads, with and without a trailing long.
   */
  public final static native void Program_setFavorite__SWIG_0(long jarg1, Program jarg1_, boolean jarg2, long jarg3);
  public final static native void Program_setFavorite__SWIG_1(long jarg1, Program jarg1_, boolean jarg2);
  public final static native boolean Program_isFavorite(long jarg1, Program jarg1_);
  public final static native void Program_setScheduledForRecording(long jarg1, Program jarg1_, boolean jarg2);
  public final static native boolean Program_isScheduledForRecording(long jarg1, Program jarg1_);
  /**
   * setReminder and addReminder return boolean; remind returns nothing.
   */
  public final static native boolean Program_setReminder(long jarg1, Program jarg1_, boolean jarg2);
  public final static native boolean Program_hasReminder(long jarg1, Program jarg1_);
  public final static native boolean Program_addReminder(long jarg1, Program jarg1_);
  public final static native void Program_remind(long jarg1, Program jarg1_);
  /**
   * Program comparisons run on the native objects, not the Java wrappers.
   */
  public final static native boolean Program___eq__(long jarg1, Program jarg1_, long jarg2, Program jarg2_);
  public final static native boolean Program___lt__(long jarg1, Program jarg1_, long jarg2, Program jarg2_);
  /**
   * The tag goes in as pointer plus proxy and comes back as a raw pointer.
   */
  public final static native long Provider_getTag(long jarg1, Provider jarg1_);
  public final static native void Provider_setTag(long jarg1, Provider jarg1_, long jarg2, Tag jarg2_);
  public final static native String Provider_getName(long jarg1, Provider jarg1_);
  public final static native void Provider_setName(long jarg1, Provider jarg1_, String jarg2);
  public final static native String Provider_getLogoUri(long jarg1, Provider jarg1_);
  public final static native void Provider_setLogoUri(long jarg1, Provider jarg1_, String jarg2);
  public final static native boolean Provider_isSearchable(long jarg1, Provider jarg1_);
  /**
   * Searches by string and VectorStr and returns a raw pointer.
   */
  public final static native long Provider_search(long jarg1, Provider jarg1_, String jarg2, long jarg3, VectorStr jarg3_);
  public final static native int RECEIVER_TYPE_UNKNOWN_get();
  /**
   * These natives take the receiver list as a bare long, and no SwigDirector_ method above serves
   * ReceiverControlListener.
   */
  public final static native void ReceiverControlListener_notifySelectedReceiversList(long jarg1, ReceiverControlListener jarg1_, long jarg2);
  public final static native void ReceiverControlListener_notifyReceiversList(long jarg1, ReceiverControlListener jarg1_, long jarg2);
  public final static native void ReceiverControlListener_notifyReceiverSelected(long jarg1, ReceiverControlListener jarg1_, boolean jarg2, boolean jarg3);
  public final static native void ReceiverControlListener_notifyReceiverDefaultsSet(long jarg1, ReceiverControlListener jarg1_, boolean jarg2);
  /**
   * Each receiver control request returns a boolean.
   */
  public final static native boolean ReceiverControl_listSelectedReceivers(long jarg1, ReceiverControl jarg1_);
  public final static native boolean ReceiverControl_listReceivers(long jarg1, ReceiverControl jarg1_);
  public final static native boolean ReceiverControl_selectReceiver(long jarg1, ReceiverControl jarg1_, int jarg2, String jarg3, String jarg4);
  public final static native boolean ReceiverControl_resetReceiversToDefaults(long jarg1, ReceiverControl jarg1_);
  public final static native boolean ReceiverControl_setAddress(long jarg1, ReceiverControl jarg1_, String jarg2, int jarg3);
  /**
   * ReceiverInfo fields are get/set pairs: an int type, two strings and a boolean.
   */
  public final static native void ReceiverInfo_type_set(long jarg1, ReceiverInfo jarg1_, int jarg2);
  public final static native int ReceiverInfo_type_get(long jarg1, ReceiverInfo jarg1_);
  public final static native void ReceiverInfo_name_set(long jarg1, ReceiverInfo jarg1_, String jarg2);
  public final static native String ReceiverInfo_name_get(long jarg1, ReceiverInfo jarg1_);
  public final static native void ReceiverInfo_id_set(long jarg1, ReceiverInfo jarg1_, String jarg2);
  public final static native String ReceiverInfo_id_get(long jarg1, ReceiverInfo jarg1_);
  public final static native void ReceiverInfo_isSelected_set(long jarg1, ReceiverInfo jarg1_, boolean jarg2);
  public final static native boolean ReceiverInfo_isSelected_get(long jarg1, ReceiverInfo jarg1_);
  /**
   * Recommender has an upcast, resource lookups by int, and string fields.
   */
  public final static native long Recommender_SWIGUpcast(long jarg1);
  public final static native boolean Recommender_hasResource(long jarg1, Recommender jarg1_, int jarg2);
  public final static native long Recommender_getResource(long jarg1, Recommender jarg1_, int jarg2);
  public final static native void Recommender_userName_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_userName_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_userId_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_userId_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_userImage_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_userImage_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_userProfileUrl_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_userProfileUrl_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_recommendedChannel_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_recommendedChannel_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_recommendedProgram_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_recommendedProgram_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_recommendedUrl_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_recommendedUrl_get(long jarg1, Recommender jarg1_);
  public final static native void Recommender_recommendationTime_set(long jarg1, Recommender jarg1_, String jarg2);
  public final static native String Recommender_recommendationTime_get(long jarg1, Recommender jarg1_);
  public final static native long Related_SWIGUpcast(long jarg1);
  public final static native int Related_getRelatedType(long jarg1, Related jarg1_);
  /**
   * Static: returns the reminder object's pointer with no arguments.
   */
  public final static native long Reminder_getInstance();
  public final static native boolean Reminder_addReminder(long jarg1, Reminder jarg1_, long jarg2, Program jarg2_);
  public final static native boolean Reminder_removeReminder(long jarg1, Reminder jarg1_, long jarg2, Program jarg2_);
  /**
   * The offset is an int.
   */
  public final static native void Reminder_changeOffset(long jarg1, Reminder jarg1_, int jarg2);
  /**
   * ResourceListener is connected as a director, and its two callbacks have SwigExplicit variants.
   */
  public final static native void ResourceListener_change_ownership(ResourceListener obj, long cptr, boolean take_or_release);
  public final static native void ResourceListener_director_connect(ResourceListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ResourceListener_notifyResourceLoaded(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, boolean jarg4);
  public final static native void ResourceListener_notifyResourceLoadedSwigExplicitResourceListener(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, boolean jarg4);
  public final static native void ResourceListener_notifyResourceProgress(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, int jarg4, int jarg5, int jarg6);
  public final static native void ResourceListener_notifyResourceProgressSwigExplicitResourceListener(long jarg1, ResourceListener jarg1_, int jarg2, long jarg3, Resource jarg3_, int jarg4, int jarg5, int jarg6);
  /**
   * Resource codes are ints read from native code.
   */
  public final static native int Resource_CACHE_POLICY_DISK_get();
  public final static native int Resource_CACHE_POLICY_MEMORY_get();
  public final static native int Resource_BACKGROUND_get();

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
   * Getters return int, String or boolean for one resource.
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
   * SWIG_1 adds a boolean before the final string; both take the listener as pointer plus proxy.
   */
  public final static native boolean Resource_load__SWIG_0(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, String jarg5);
  public final static native boolean Resource_load__SWIG_1(long jarg1, Resource jarg1_, int jarg2, long jarg3, ResourceListener jarg3_, int jarg4, boolean jarg5, String jarg6);
  /**
   * cancel is overloaded with and without a listener.
   */
  public final static native boolean Resource_cancel__SWIG_0(long jarg1, Resource jarg1_);
  public final static native boolean Resource_cancel__SWIG_1(long jarg1, Resource jarg1_, long jarg2, ResourceListener jarg2_);
  public final static native void Resource_pause(long jarg1, Resource jarg1_);
  public final static native void Resource_resume(long jarg1, Resource jarg1_);
  /**
   * deleteResource is overloaded with and without a VectorPlaylist.
   */
  public final static native void Resource_deleteResource__SWIG_0(long jarg1, Resource jarg1_, long jarg2, VectorPlaylist jarg2_);
  public final static native void Resource_deleteResource__SWIG_1(long jarg1, Resource jarg1_);
  /**
   * Static: the directory applies without a resource pointer.
   */
  public final static native void Resource_setWorkingDirectory(String jarg1);
  /**
   * Setting and logo names are strings read from native code.
   */
  public final static native String SETTINGS_HOMESCREEN_SET_ACTIVE_get();
  public final static native String SPECIAL_FAVORITES_LOGO_FILE_get();
  public final static native String SPECIAL_DOWNLOADED_LOGO_FILE_get();
  public final static native String SPECIAL_RECOMMENDED_LOGO_FILE_get();
  /**
   * This change_ownership names its flag own instead of take_or_release.
   */
  public final static native void SearchListener_change_ownership(SearchListener obj, long cptr, boolean own);
  public final static native void SearchListener_director_connect(SearchListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SearchListener_notifySearchFinished(long jarg1, SearchListener jarg1_, long jarg2, Search jarg2_, boolean jarg3);
  public final static native long Search_SWIGUpcast(long jarg1);
  /**
   * addResult is overloaded by type: Movie, LiveStream, Playlist, Show, and VectorClip.
   */
  public final static native void Search_addResult__SWIG_0(long jarg1, Search jarg1_, long jarg2, Movie jarg2_);
  public final static native void Search_addResult__SWIG_1(long jarg1, Search jarg1_, long jarg2, LiveStream jarg2_);
  public final static native void Search_addResult__SWIG_2(long jarg1, Search jarg1_, long jarg2, Playlist jarg2_);
  public final static native void Search_addResult__SWIG_3(long jarg1, Search jarg1_, long jarg2, Show jarg2_);
  public final static native void Search_addResult__SWIG_4(long jarg1, Search jarg1_, long jarg2, VectorClip jarg2_);
  public final static native void Search_cancel(long jarg1, Search jarg1_);
  public final static native void Search_clear(long jarg1, Search jarg1_);
  /**
   * execute and loadMore take the listener as pointer plus proxy and return a boolean.
   */
  public final static native boolean Search_execute(long jarg1, Search jarg1_, long jarg2, SearchListener jarg2_);
  public final static native long Search_getClipResult(long jarg1, Search jarg1_);
  public final static native String Search_getKeywords(long jarg1, Search jarg1_);
  public final static native long Search_getLiveStreamResult(long jarg1, Search jarg1_);
  public final static native long Search_getMovieResult(long jarg1, Search jarg1_);
  public final static native long Search_getPlaylistResult(long jarg1, Search jarg1_);
  /**
   * getResult returns a pointer, and getResultType returns an int alongside the typed getters.
   */
  public final static native long Search_getResult(long jarg1, Search jarg1_);
  public final static native int Search_getResultType(long jarg1, Search jarg1_);
  public final static native int Search_getSearchType(long jarg1, Search jarg1_);
  public final static native long Search_getShowResult(long jarg1, Search jarg1_);
  public final static native String Search_getUrl(long jarg1, Search jarg1_);
  public final static native boolean Search_hasMore(long jarg1, Search jarg1_);
  public final static native boolean Search_isSearching(long jarg1, Search jarg1_);
  public final static native boolean Search_loadMore(long jarg1, Search jarg1_, long jarg2, SearchListener jarg2_);
  /**
   * Takes one boolean, like the complete flag of notifySearchFinished.
   */
  public final static native void Search_notifySearch(long jarg1, Search jarg1_, boolean jarg2);
  public final static native void Search_setKeywords(long jarg1, Search jarg1_, String jarg2);
  public final static native void Search_setSearching(long jarg1, Search jarg1_, boolean jarg2);
  public final static native void Search_setUrl(long jarg1, Search jarg1_, String jarg2);
  /**
   * The only ResultCode value readable here.
   */
  public final static native int SectionManagerListener_OK_get();
  /**
   * Uses own as its flag name, like SearchListener.
   */
  public final static native void SectionManagerListener_change_ownership(SectionManagerListener obj, long cptr, boolean own);
  public final static native void SectionManagerListener_director_connect(SectionManagerListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void SectionManagerListener_notifySectionsLoaded(long jarg1, SectionManagerListener jarg1_, int jarg2);
  /**
   * Raw accessors for the manager's internal fields; each set writes the field directly and does
   * not go through addSectionManagerListener or loadSections.
   */
  public final static native long SectionManager__authentications_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__authentications_set(long jarg1, SectionManager jarg1_, long jarg2);
  /**
   * Static, with no manager pointer, so it reads and writes one value shared by all managers.
   */
  public final static native long SectionManager__g_authentications_get();
  public final static native void SectionManager__g_authentications_set(long jarg1);
  public final static native long SectionManager__listener_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__listener_set(long jarg1, SectionManager jarg1_, long jarg2, SectionManagerListener jarg2_);
  public final static native boolean SectionManager__loadingSections_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__loadingSections_set(long jarg1, SectionManager jarg1_, boolean jarg2);
  /**
   * The mutex crosses as a bare long.
   */
  public final static native long SectionManager__sectionManagerMutex_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__sectionManagerMutex_set(long jarg1, SectionManager jarg1_, long jarg2);
  public final static native long SectionManager__sectionPages_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__sectionPages_set(long jarg1, SectionManager jarg1_, long jarg2, VectorSectionPage jarg2_);
  public final static native int SectionManager__status_get(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager__status_set(long jarg1, SectionManager jarg1_, int jarg2);
  /**
   * Adding takes a listener; removing takes none.
   */
  public final static native void SectionManager_addSectionManagerListener(long jarg1, SectionManager jarg1_, long jarg2, SectionManagerListener jarg2_);
  /**
   * Static string helpers on URLs; setBaseUrl is static too.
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
   * loadSections takes zero, one or two strings.
   */
  public final static native void SectionManager_loadSections__SWIG_0(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager_loadSections__SWIG_1(long jarg1, SectionManager jarg1_, String jarg2);
  public final static native void SectionManager_loadSections__SWIG_2(long jarg1, SectionManager jarg1_, String jarg2, String jarg3);
  public final static native void SectionManager_notifySectionsLoaded(long jarg1, SectionManager jarg1_, int jarg2);
  /**
   * Takes two strings and returns a boolean.
   */
  public final static native boolean SectionManager_parseHomescreen(long jarg1, SectionManager jarg1_, String jarg2, String jarg3);
  public final static native void SectionManager_removeSectionManagerListener(long jarg1, SectionManager jarg1_);
  public final static native void SectionManager_setBaseUrl(String jarg1);
  public final static native void SectionManager_setCacheExpired(long jarg1, SectionManager jarg1_, boolean jarg2);
  public final static native void SectionManager_setGenerated(long jarg1, SectionManager jarg1_, String jarg2);
  /**
   * The refresh interval is an int.
   */
  public final static native void SectionManager_setRefreshInterval(long jarg1, SectionManager jarg1_, int jarg2);
  public final static native String SectionManager_validateBase(String jarg1);
  /**
   * SectionPage holds a name, a type, a version and a list of sections.
   */
  public final static native void SectionPage_addSection(long jarg1, SectionPage jarg1_, long jarg2, Section jarg2_);
  public final static native String SectionPage_getName(long jarg1, SectionPage jarg1_);
  public final static native long SectionPage_getSections(long jarg1, SectionPage jarg1_);
  public final static native int SectionPage_getType(long jarg1, SectionPage jarg1_);
  public final static native String SectionPage_getVersion(long jarg1, SectionPage jarg1_);
  /**
   * Each add takes its item as pointer plus proxy.
   */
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
  /**
   * The content type comes back as an int or a string.
   */
  public final static native int Section_getContentType(long jarg1, Section jarg1_);
  public final static native String Section_getContentTypeStr(long jarg1, Section jarg1_);
  public final static native String Section_getDescription(long jarg1, Section jarg1_);
  /**
   * Layout values are ints.
   */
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
  public final static native long Section_getResource(long jarg1, Section jarg1_, int jarg2);
  public final static native long Section_getSearches(long jarg1, Section jarg1_);
  public final static native String Section_getSectionImageType(long jarg1, Section jarg1_);
  public final static native long Section_getShows(long jarg1, Section jarg1_);
  public final static native long Section_getTags(long jarg1, Section jarg1_);
  public final static native int Section_getType(long jarg1, Section jarg1_);
  public final static native int Section_getWidth(long jarg1, Section jarg1_);
  /**
   * Boolean flags on the section.
   */
  public final static native boolean Section_hasEpg(long jarg1, Section jarg1_);
  public final static native boolean Section_hasResource(long jarg1, Section jarg1_, int jarg2);
  public final static native boolean Section_isDescriptionVisible(long jarg1, Section jarg1_);
  public final static native boolean Section_isTitleVisible(long jarg1, Section jarg1_);
  /**
   * propertyAdd takes two strings; propertyGet takes two and returns one.
   */
  public final static native void Section_propertyAdd(long jarg1, Section jarg1_, String jarg2, String jarg3);
  public final static native String Section_propertyGet(long jarg1, Section jarg1_, String jarg2, String jarg3);
  public final static native void Section_setDescription(long jarg1, Section jarg1_, String jarg2);
  public final static native void Section_setMaxRows(long jarg1, Section jarg1_, int jarg2);
  /**
   * Service has an upcast.
   */
  public final static native long Service_SWIGUpcast(long jarg1);
  public final static native boolean Service___eq__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native boolean Service___lt__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native boolean Service___ne__(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  /**
   * equals here is a static native taking two pointers, not an override of Object.equals, so Java
   * collections never call it.
   */
  public final static native boolean Service_equals(long jarg1, Service jarg1_, long jarg2, Service jarg2_);
  public final static native long Service_getCurrentProgram(long jarg1, Service jarg1_);
  public final static native String Service_getName(long jarg1, Service jarg1_);
  public final static native int Service_getOriginalNetwork(long jarg1, Service jarg1_);
  /**
   * getPrograms comes with a boolean, or with two ints.
   */
  public final static native long Service_getPrograms__SWIG_0(long jarg1, Service jarg1_, boolean jarg2);
  public final static native long Service_getPrograms__SWIG_1(long jarg1, Service jarg1_, int jarg2, int jarg3);
  public final static native String Service_getProtocolType(long jarg1, Service jarg1_);
  public final static native long Service_getQuality(long jarg1, Service jarg1_);
  /**
   * Service ids are ints, the source id a long.
   */
  public final static native int Service_getServiceId(long jarg1, Service jarg1_);
  public final static native long Service_getSourceID(long jarg1, Service jarg1_);
  public final static native int Service_getStreamType(long jarg1, Service jarg1_);
  /**
   * Channel number and quality are set as long.
   */
  public final static native void Service_setChannelNumber(long jarg1, Service jarg1_, long jarg2);
  public final static native void Service_setQuality(long jarg1, Service jarg1_, long jarg2);
  /**
   * Seasons are added as Playlists and read back as a raw pointer.
   */
  public final static native long Show_SWIGUpcast(long jarg1);
  public final static native void Show_addSeason(long jarg1, Show jarg1_, long jarg2, Playlist jarg2_);
  public final static native long Show_getSeasons(long jarg1, Show jarg1_);
  public final static native boolean Show_loadData(long jarg1, Show jarg1_);
  /**
   * Four natives on the handler: two booleans, two parse methods returning pointers, and one
   * sending a message plus a bare long.
   */
  public final static native boolean SocialMediaMessageHandler_NotifyParent(long jarg1, SocialMediaMessageHandler jarg1_);
  public final static native boolean SocialMediaMessageHandler_hasParentNotificationData(long jarg1, SocialMediaMessageHandler jarg1_);
  public final static native long SocialMediaMessageHandler_parseErrors(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
  public final static native long SocialMediaMessageHandler_parseResponse(long jarg1, SocialMediaMessageHandler jarg1_, String jarg2, String jarg3);
  public final static native void SocialMediaMessageHandler_sendMessageToListeners(long jarg1, SocialMediaMessageHandler jarg1_, long jarg2, Message jarg2_, long jarg3);
  /**
   * SocialMediaPluginListener has an upcast.
   */
  public final static native long SocialMediaPluginListener_SWIGUpcast(long jarg1);
  public final static native void SocialMediaPluginListener_change_ownership(SocialMediaPluginListener obj, long cptr, boolean own);
  public final static native void SocialMediaPluginListener_director_connect(SocialMediaPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * getAvType has a plain and a SwigExplicit native.
   */
  public final static native int SocialMediaPluginListener_getAvType(long jarg1, SocialMediaPluginListener jarg1_);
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
  /**
   * SocialMediaPlugin has an upcast, so its pointer goes through it before being used where its
   * native base type is expected.
   */
  public final static native long SocialMediaPlugin_SWIGUpcast(long jarg1);
  public final static native void SocialMediaPlugin_addSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
  public final static native boolean SocialMediaPlugin_configure(long jarg1, SocialMediaPlugin jarg1_, long jarg2);
  public final static native void SocialMediaPlugin_doCurrentUserLogout(long jarg1, SocialMediaPlugin jarg1_, boolean jarg2);
  public final static native boolean SocialMediaPlugin_finalizeLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  /**
   * Three overloads drop trailing arguments one at a time, which is how C++ default arguments
   * appear through this interface.
   */
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3, String jarg4);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, int jarg2, boolean jarg3);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContentType__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, int jarg2);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3, String jarg4);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, boolean jarg3);
  public final static native int SocialMediaPlugin_getRecommendationsCountForContent__SWIG_2(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
  /**
   * Same three arities as the count methods, but returning a raw pointer.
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
  /**
   * isLoggedIn and the user getters read the plugin's current user.
   */
  public final static native boolean SocialMediaPlugin_isLoggedIn(long jarg1, SocialMediaPlugin jarg1_);
  /**
   * Returns a raw pointer.
   */
  public final static native long SocialMediaPlugin_receiveMessages(long jarg1, SocialMediaPlugin jarg1_);
  /**
   * With or without a string.
   */
  public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  public final static native boolean SocialMediaPlugin_receiveRecommendations__SWIG_1(long jarg1, SocialMediaPlugin jarg1_);
  public final static native void SocialMediaPlugin_removeSocialMediaPluginListener(long jarg1, SocialMediaPlugin jarg1_, long jarg2, SocialMediaPluginListener jarg2_);
  /**
   * sendComment and sendStatus take a Message and return a boolean.
   */
  public final static native boolean SocialMediaPlugin_sendComment(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
  public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_0(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_, String jarg3);
  public final static native boolean SocialMediaPlugin_sendRecommendation__SWIG_1(long jarg1, SocialMediaPlugin jarg1_, long jarg2, AvContent jarg2_);
  public final static native boolean SocialMediaPlugin_sendStatus(long jarg1, SocialMediaPlugin jarg1_, long jarg2, Message jarg2_);
  /**
   * startLogin and finalizeLogin each take one string; notifyLoginFirstStepCompleted above carries
   * a verification_url.
   */
  public final static native boolean SocialMediaPlugin_startLogin(long jarg1, SocialMediaPlugin jarg1_, String jarg2);
  /**
   * StreamingPluginListener has an upcast.
   */
  public final static native long StreamingPluginListener_SWIGUpcast(long jarg1);
  public final static native void StreamingPluginListener_change_ownership(StreamingPluginListener obj, long cptr, boolean own);
  public final static native void StreamingPluginListener_director_connect(StreamingPluginListener obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void StreamingPluginListener_notifyClipCreated(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);

	/**
	 * Native bindings for the content engine, all static, with no state. The JVM links each method by
	 * the JNI symbol Java_fi_eldelin_ce_SwigContentEngineJNI_<name>, where every underscore in the name
	 * is escaped as "_1". Renaming a method, the class or the package therefore still compiles but
	 * throws UnsatisfiedLinkError on first call. The same error comes from calling anything here
	 * before the native library is loaded.
	 */
  public final static native void StreamingPluginListener_notifyClipCreatedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_, String jarg4, boolean jarg5);

  /**
   * SwigExplicit variants of the streaming callbacks.
   */
  public final static native void StreamingPluginListener_notifyPlaylistUpdateSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);

  public final static native void StreamingPluginListener_notifyPlaylistErrorSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);

  public final static native void StreamingPluginListener_notifySearchClipsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);

  public final static native void StreamingPluginListener_notifySearchPlaylistsSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);

  public final static native void StreamingPluginListener_notifyClipPlayingEndedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  public final static native void StreamingPluginListener_notifyImageLoadedSwigExplicitStreamingPluginListener(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  /**
   * Plain natives for the same streaming callbacks.
   */
  public final static native void StreamingPluginListener_notifyPlaylistUpdate(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, int jarg4, int jarg5, long jarg6, VectorClip jarg6_);

  public final static native void StreamingPluginListener_notifyPlaylistError(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_, String jarg4, int jarg5);

  public final static native void StreamingPluginListener_notifySearchClips(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Playlist jarg3_);

  public final static native void StreamingPluginListener_notifySearchPlaylists(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, int jarg3, int jarg4, long jarg5, VectorPlaylist jarg5_);

  public final static native void StreamingPluginListener_notifyClipPlayingEnded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  public final static native void StreamingPluginListener_notifyImageLoaded(long jarg1, StreamingPluginListener jarg1_, long jarg2, Plugin jarg2_, long jarg3, Clip jarg3_);

  /**
   * StreamingPlugin has an upcast.
   */
  public final static native long StreamingPlugin_SWIGUpcast(long jarg1);

  public final static native void StreamingPlugin_addPlaylist(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);

  /**
   * Adding a listener also takes a string; removing takes only the listener.
   */
  public final static native void StreamingPlugin_addStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_, String jarg3);

  /**
   * createClip2 takes a bare long.
   */
  public final static native long StreamingPlugin_createClip2(long jarg1, StreamingPlugin jarg1_, long jarg2);

  /**
   * The createClip overloads differ in return type: SWIG_1 returns a pointer, SWIG_0 a boolean.
   */
  public final static native long StreamingPlugin_createClip__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2);

  public final static native boolean StreamingPlugin_createClip__SWIG_0(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Playlist jarg3_);

  /**
   * createMovie takes a long; createShow takes a long and a string.
   */
  public final static native long StreamingPlugin_createMovie(long jarg1, StreamingPlugin jarg1_, long jarg2);

  public final static native long StreamingPlugin_createShow(long jarg1, StreamingPlugin jarg1_, long jarg2, String jarg3);

  public final static native void StreamingPlugin_removeStreamingPluginListener(long jarg1, StreamingPlugin jarg1_, long jarg2, StreamingPluginListener jarg2_);

  /**
   * Clips in the pool are removed and read by string.
   */
  public final static native void StreamingPlugin_removeClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * search has four overloads; three return pointers, and the Tag form returns void.
   */
  public final static native long StreamingPlugin_search__SWIG_0(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, Clip jarg3_);

  public final static native long StreamingPlugin_search__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2, long jarg3, VectorStr jarg3_);

  public final static native long StreamingPlugin_search__SWIG_2(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_, long jarg3, VectorStr jarg3_);

  public final static native void StreamingPlugin_search__SWIG_3(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_);

  /**
   * Takes a Tag and a VectorStr, and returns void.
   */
  public final static native void StreamingPlugin_searchForPlaylists(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, long jarg3, VectorStr jarg3_);

  public final static native int StreamingPlugin_getType(long jarg1, StreamingPlugin jarg1_);

  /**
   * Takes the playlist as pointer plus proxy.
   */
  public final static native void StreamingPlugin_release(long jarg1, StreamingPlugin jarg1_, long jarg2, Playlist jarg2_);

  public final static native String StreamingPlugin_createFriendlyUri(long jarg1, StreamingPlugin jarg1_, String jarg2);

  public final static native long StreamingPlugin_getClipFromPool(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * Fetch and cancel for live stream details; fetch returns a boolean.
   */
  public final static native void StreamingPlugin_cancelFetchLiveStreamDetails(long jarg1, StreamingPlugin jarg1_, long jarg2, LiveStream jarg2_);

  public final static native long StreamingPlugin_getLiveStreams(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_createLiveStream(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * createPlaylist with a long, or with a string.
   */
  public final static native long StreamingPlugin_createPlaylist__SWIG_0(long jarg1, StreamingPlugin jarg1_, long jarg2);

  public final static native boolean StreamingPlugin_fetchLiveStreamDetails(long jarg1, StreamingPlugin jarg1_, long jarg2, LiveStream jarg2_, long jarg3, LiveStreamListener jarg3_);

  /**
   * Returns an int.
   */
  public final static native int StreamingPlugin_getCurrentClipCount(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_getPlaylists(long jarg1, StreamingPlugin jarg1_);

  public final static native long StreamingPlugin_createPlaylist__SWIG_1(long jarg1, StreamingPlugin jarg1_, String jarg2);

  /**
   * The listener arrives as jarg4 and jarg4_.
   */
  public final static native long StreamingPlugin_createPlayer(long jarg1, StreamingPlugin jarg1_, long jarg2, AvContent jarg2_, long jarg3, long jarg4, PlayerListener jarg4_);

  /**
   * Subscription getters all return strings, price and dates included, so numeric use needs
   * parsing.
   */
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

  public final static native String Subscription_getPrice(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getExpirationDate(long jarg1, Subscription jarg1_);

  /**
   * The message getters return strings.
   */
  public final static native boolean Subscription_hasMessage(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageTitle(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageBody(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getMessageType(long jarg1, Subscription jarg1_);

  /**
   * Returns a boolean.
   */
  public final static native boolean Subscription_isAvailable(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getHash(long jarg1, Subscription jarg1_);

  public final static native String Subscription_getTimeLeft(long jarg1, Subscription jarg1_);

  /**
   * Takes two strings.
   */
  public final static native void Subscription_propertyAdd(long jarg1, Subscription jarg1_, String jarg2, String jarg3);

  /**
   * Compares two tags and returns a boolean.
   */
  public final static native boolean Tag_compareTags(long jarg1, Tag jarg1_, long jarg2, Tag jarg2_);

  /**
   * Static: returns the factory pointer.
   */
  public final static native long TagFactory_getInstance();

  /**
   * Takes three strings and returns a pointer.
   */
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
   * Static: sorts a VectorTag and returns a pointer.
   */
  public final static native long Tag_sortTags(long jarg1, VectorTag jarg1_);

  /**
   * Static: getUser takes nothing; createUser and createUserV2 take a string; checkUserResponse
   * returns a string.
   */
  public final static native long User_getUser();

  public final static native long User_createUser(String jarg1);

  public final static native long User_createUserV2(String jarg1);

  public final static native String User_checkUserResponse(String jarg1);

  public final static native String User_getUsername(long jarg1, User jarg1_);

  /**
   * Content-based lookups return pointers or booleans.
   */
  public final static native long User_getValidSubscriptions(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native String User_getUpdateInterval(long jarg1, User jarg1_);

  public final static native boolean User_hasValidSubscription(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  /**
   * Tracker settings come back as strings.
   */
  public final static native String User_getTrackerBufferSize(long jarg1, User jarg1_);

  public final static native String User_getTrackerCommitInterval(long jarg1, User jarg1_);

  public final static native boolean User_hasMessage(long jarg1, User jarg1_);

  public final static native String User_getMessageTitle(long jarg1, User jarg1_);

  public final static native String User_getMessageBody(long jarg1, User jarg1_);

  public final static native String User_getMessageType(long jarg1, User jarg1_);

  /**
   * init returns a boolean; save and logOut return nothing.
   */
  public final static native boolean User_init(long jarg1, User jarg1_, String jarg2);

  public final static native void User_save(long jarg1, User jarg1_);

  public final static native void User_logOut(long jarg1, User jarg1_);

  public final static native long User_getSubscriptions(long jarg1, User jarg1_);

  public final static native void User_setSubscriptions(long jarg1, User jarg1_, long jarg2, VectorSubscription jarg2_);

  /**
   * The subscription status for a content item is an int.
   */
  public final static native int User_getSubscriptionStatus(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native String User_getAndroidPublisherLicenseKey(long jarg1, User jarg1_);

  public final static native String User_getAuthenticationId(long jarg1, User jarg1_);

  /**
   * Looks up a subscription by string and returns a raw pointer.
   */
  public final static native long User_getSubscriptionWithIosSku(long jarg1, User jarg1_, String jarg2);

  public final static native long User_getSubscriptionsForContent(long jarg1, User jarg1_, long jarg2, Content jarg2_);

  public final static native void User_propertyAdd(long jarg1, User jarg1_, String jarg2, String jarg3);

  /**
   * Vector natives follow one pattern per element type: size and capacity return long, reserve
   * takes a long, and get and set index with an int. Because size is long while indexes are int, a
   * loop from 0 to size must narrow the bound; for example, a size of 3 gives indexes 0, 1 and 2.
   */
  public final static native long VectorPlugin_size(long jarg1, VectorPlugin jarg1_);

  public final static native long VectorPlugin_capacity(long jarg1, VectorPlugin jarg1_);

  public final static native void VectorPlugin_reserve(long jarg1, VectorPlugin jarg1_, long jarg2);

  public final static native boolean VectorPlugin_isEmpty(long jarg1, VectorPlugin jarg1_);

  public final static native void VectorPlugin_clear(long jarg1, VectorPlugin jarg1_);

  public final static native void VectorPlugin_add(long jarg1, VectorPlugin jarg1_, long jarg2, Plugin jarg2_);

  /**
   * get returns the element's raw pointer, which a proxy must wrap.
   */
  public final static native long VectorPlugin_get(long jarg1, VectorPlugin jarg1_, int jarg2);

  /**
   * set takes an int index and the element as pointer plus proxy.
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
   * VectorSearch has the same members, declared in a different order.
   */
  public final static native long VectorSearch_capacity(long jarg1, VectorSearch jarg1_);

  public final static native boolean VectorSearch_isEmpty(long jarg1, VectorSearch jarg1_);

  public final static native void VectorSearch_clear(long jarg1, VectorSearch jarg1_);

  public final static native void VectorSearch_add(long jarg1, VectorSearch jarg1_, long jarg2, Search jarg2_);

  public final static native long VectorSearch_get(long jarg1, VectorSearch jarg1_, int jarg2);

	public final static native void VectorSearch_reserve(long jarg1,
			VectorSearch jarg1_, long jarg2);
	/**
	 * Takes only the raw pointer, with no proxy.
	 */
	public final static native void delete_VectorSearch(long jarg1);
	
	public final static native void VectorSearch_set(long jarg1,
			VectorSearch jarg1_, int jarg2, long jarg3, Search jarg3_);

	/**
	 * Two constructors: no arguments, or one long.
	 */
	public final static native long new_VectorSearch__SWIG_0();
	public final static native long VectorSearch_size(long jarg1,
			VectorSearch jarg1_);
	public final static native long new_VectorSearch__SWIG_1(long jarg1);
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
	 * Elements are converted through JNI strings in each direction, and Java Strings are
	 * immutable, so changing a returned String never alters the vector; only set and add do.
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
	 * WifiApInfo has its own constructor, delete and field accessors.
	 */
	public final static native long new_WifiApInfo();
	public final static native void delete_WifiApInfo(long jarg1);
	/**
	 * Channel, encryption method, mode and signal level are ints; the SSID is a string.
	 */
	public final static native int WifiApInfo_channel_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_channel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_encryptionMethod_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_encryptionMethod_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_mode_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_mode_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native int WifiApInfo_signalLevel_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_signalLevel_set(long jarg1, WifiApInfo jarg1_, int jarg2);
	public final static native String WifiApInfo_ssid_get(long jarg1, WifiApInfo jarg1_);
	public final static native void WifiApInfo_ssid_set(long jarg1, WifiApInfo jarg1_, String jarg2);

	/**
	 * Each delete_ native takes only the raw pointer, with no proxy, so it does not keep the
	 * wrapper reachable during the call.
	 */
	public final static native void delete_Advertisement(long jarg1);
	public final static native void delete_AudienceMonitor(long jarg1);
	/**
	 * Takes six strings.
	 */
	public final static native long new_Authentication(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5, String jarg6);
	public final static native void delete_Authentication(long jarg1);
	public final static native long new_BuildVersion();
	/**
	 * Takes a bare long.
	 */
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
	/**
	 * Takes an int and a string.
	 */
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

	/**
	 * Constructors with no arguments.
	 */
	public final static native long new_ReceiverInfo();
	public final static native long new_ReceiverControlListener();
	public final static native long new_WifiReceiverControlListener();
	public final static native void delete_WifiReceiverControlListener(long jarg1);
	/**
	 * Named by jarg indexes, but the parameter order is the same as director_connect for the other
	 * listeners.
	 */
	public final static native void WifiReceiverControlListener_director_connect(WifiReceiverControlListener jarg1, long jarg2, boolean jarg3, boolean jarg4);
	public final static native void WifiReceiverControlListener_change_ownership(WifiReceiverControlListener jarg1, long jarg2, boolean jarg3);
	public final static native void WifiReceiverControlListener_notifyAccessPointAdded(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAccessPointAddedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAccessPointDeleted(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAccessPointDeletedSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAddressSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyAddressSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyConfiguration(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
	public final static native void WifiReceiverControlListener_notifyConfigurationSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3, int jarg4, long jarg5, VectorWifiApInfo jarg5_);
	public final static native void WifiReceiverControlListener_notifyIdleTimeoutSet(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyIdleTimeoutSetSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyNetworksList(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
	public final static native void WifiReceiverControlListener_notifyNetworksListSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, long jarg2, VectorWifiApInfo jarg2_);
	public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfo(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
	public final static native void WifiReceiverControlListener_notifyServiceDiscoveryInfoSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, int jarg2, String jarg3);
	public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabled(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	public final static native void WifiReceiverControlListener_notifyUsbNetworkModeEnabledSwigExplicitWifiReceiverControlListener(long jarg1, WifiReceiverControlListener jarg1_, boolean jarg2);
	/**
	 * Takes a bare long.
	 */
	public final static native long new_ReceiverControl(long jarg1);
	public final static native long new_WifiReceiverControl(long jarg1);
	public final static native void delete_WifiReceiverControl(long jarg1);
	/**
	 * Each Wi-Fi request returns a boolean.
	 */
	public final static native boolean WifiReceiverControl_setAddress(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3);
	public final static native boolean WifiReceiverControl_isFeatureSupported(long jarg1, WifiReceiverControl jarg1_, int jarg2);
	public final static native boolean WifiReceiverControl_setIdleTimeout(long jarg1, WifiReceiverControl jarg1_, int jarg2);
	public final static native boolean WifiReceiverControl_getServiceDiscoveryInfo(long jarg1, WifiReceiverControl jarg1_);
	public final static native boolean WifiReceiverControl_setUsbNetworkModeEnabled(long jarg1, WifiReceiverControl jarg1_, boolean jarg2);
	public final static native boolean WifiReceiverControl_listNetworks(long jarg1, WifiReceiverControl jarg1_);
	public final static native boolean WifiReceiverControl_deleteAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2);
	/**
	 * Takes a string, an int and a string.
	 */
	public final static native boolean WifiReceiverControl_addAccessPoint(long jarg1, WifiReceiverControl jarg1_, String jarg2, int jarg3, String jarg4);
	public final static native boolean WifiReceiverControl_getConfiguration(long jarg1, WifiReceiverControl jarg1_);
	/**
	 * Both constructors come with no arguments or with one string.
	 */
	public final static native long new_MessagePostStatus__SWIG_0();
	public final static native long new_MessagePostStatus__SWIG_1(String jarg1);
	public final static native long new_Message__SWIG_0();
	public final static native long new_Message__SWIG_1(String jarg1);
	/**
	 * Accepts any Object, so the compiler cannot check what is passed; the result is a long.
	 */
	public final static native long surfaceToNativeWindow(Object jarg1);
	public final static native long new_FFPic();
	public final static native long new_Device(long jarg1);
	/**
	 * SWIG_1 builds a map from an existing one, passed as pointer plus proxy.
	 */
	public final static native long new_MapStringString__SWIG_0();
	public final static native long new_MapStringString__SWIG_1(long jarg1, MapStringString jarg1_);

	/**
	 * Option, OptionListener and OptionGroup come as constructor and delete pairs.
	 */
	public final static native long new_Option();
	public final static native void delete_Option(long jarg1);
	public final static native long new_OptionListener();
	public final static native void delete_OptionListener(long jarg1);
	public final static native long new_OptionGroup();
	public final static native void delete_OptionGroup(long jarg1);
	/**
	 * Three constructors with two ints, one int, or none.
	 */
	public final static native long new_ParentalRating__SWIG_0(int jarg1, int jarg2);
	public final static native long new_ParentalRating__SWIG_1(int jarg1);
	public final static native long new_ParentalRating__SWIG_2();
	public final static native void delete_ParentalRating(long jarg1);


	/**
	 * Takes a long, a plugin, and an int.
	 */
	public final static native long new_LiveStream(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_LiveStreamListener();

	/**
	 * Takes a long, a plugin, and an int.
	 */
	public final static native long new_Related(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_VectorRelated__SWIG_0();
	public final static native long new_VectorRelated__SWIG_1(long jarg1);
	public final static native void delete_VectorRelated(long jarg1);

	/**
	 * Constructor with no arguments.
	 */
	public final static native long new_ContentListener();

	public final static native long new_PluginListener();

	public final static native long new_LogoDatabase();
	public final static native long new_LogoUpdater();
	/**
	 * SWIG_1 is SWIG_0 without the trailing int.
	 */
	public final static native long new_Clip__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, int jarg3);
	public final static native long new_Clip__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);

	public final static native long new_VectorClip__SWIG_0();
	public final static native long new_VectorClip__SWIG_1(long jarg1);
	public final static native void delete_VectorClip(long jarg1);
	public final static native long new_StreamingPluginListener();
	public final static native void delete_StreamingPluginListener(long jarg1);
	/**
	 * Takes a StreamingPlugin, a Tag, two strings, and a boolean.
	 */
	public final static native long new_Provider(long jarg1, StreamingPlugin jarg1_, long jarg2, Tag jarg2_, String jarg3, String jarg4, boolean jarg5);
	public final static native long new_VectorProvider__SWIG_0();
	public final static native long new_VectorProvider__SWIG_1(long jarg1);
	public final static native void delete_VectorProvider(long jarg1);


	public final static native void delete_VectorProgram(long jarg1);


	/**
	 * Takes three strings.
	 */
	public final static native long new_SectionPage(String jarg1, String jarg2, String jarg3);
	public final static native void delete_SectionPage(long jarg1);
	public final static native void delete_SectionManagerListener(long jarg1);
	public final static native void delete_SectionManager(long jarg1);
	/**
	 * Takes five strings.
	 */
	public final static native long new_Section(String jarg1, String jarg2, String jarg3, String jarg4, String jarg5);
	public final static native void delete_Section(long jarg1);
	public final static native void delete_Subscription(long jarg1);
	public final static native void delete_Tag(long jarg1);
	public final static native void delete_User(long jarg1);
	public final static native void delete_VectorRecommender(long jarg1);
	public final static native void delete_VectorPlugin(long jarg1);
	/**
	 * SWIG_0 takes an int; SWIG_1 takes nothing.
	 */
	public final static native long new_SocialMediaPluginListener__SWIG_0(int jarg1);
	public final static native long new_SocialMediaPluginListener__SWIG_1();
	public final static native void delete_SocialMediaPluginListener(long jarg1);

	/**
	 * Takes a long and a plugin.
	 */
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
	
	/**
	 * The session is built from an AccountManager.
	 */
	public final static native long new_AccountManagerListener();
	public final static native long new_AccountSession(long jarg1, AccountManager jarg1_);

	/**
	 * Every plugin-bearing dispatch method above relies on it: given a native plugin pointer, it
	 * returns a Java object typed as Object, which those methods cast to Plugin. A wrong class
	 * shows up as ClassCastException in the dispatch.
	 */
	public final static native Object downcastedPluginFactory(long _plugptr);

	/**
	 * The plugin's proxy is named jarg2 instead of jarg1_, but it still follows its pointer jarg1.
	 */
	public final static native long new_Search(long jarg1, Plugin jarg2, String jarg3, String jarg4, String jarg5);
	public final static native long new_SearchListener();
	/**
	 * SWIG_1 is SWIG_0 without the trailing int.
	 */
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
	 * SWIG_1 is SWIG_0 without the trailing long.
	 */
	public final static native long new_Playlist__SWIG_0(long jarg1, long jarg2, Plugin jarg2_, long jarg3);
	public final static native long new_Playlist__SWIG_1(long jarg1, long jarg2, Plugin jarg2_);

	/**
	 * Compares two services and returns a boolean.
	 */
	public final static native boolean _compare_services(long jarg1, Service jarg1_, long jarg2, Service jarg2_);


	/**
	 * Listener constructors with no arguments.
	 */
	public final static native long new_PlayerListener();
	public final static native long new_PlaylistListener();
	public final static native long new_Recommender(long jarg1, long jarg2, Plugin jarg2_);
	public final static native long new_ResourceListener();
	public final static native long new_AudienceMonitor();

	/**
	 * Takes only the raw pointer.
	 */
	public final static native void delete_BuildVersion(long jarg1);

	/**
	 * Private, so the static initializer at the top of this class is its only caller in Java.
	 */
	private final static native void swig_module_init();
}
