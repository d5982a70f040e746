/*
 * Wraps a native broadcast plugin object through JNI. It exposes discovery, service and program
 * listing, search, player creation and ESG data feed control as thin calls that forward the stored
 * native pointer. Each method hands SwigContentEngineJNI both the pointer and the wrapper itself.
 * Results come back either as primitives and strings or as new wrapper objects around returned
 * native pointers. Ownership is tracked per wrapper: delete frees the native object only while
 * this wrapper owns it, then passes on to Plugin.delete for the base part.
 */
package fi.eldelin.ce;

public class BroadcastPlugin extends Plugin {
	/**
	 * Native address of the plugin as this subclass sees it; it becomes zero once delete has run.
	 */
	private long cPtr;

	public BroadcastPlugin(long cPtr, boolean cMemoryOwn) {
		// The base class receives the pointer after the native upcast to the Plugin type, while
		// this class keeps the original one, so both levels address the same native object.
		super(SwigContentEngineJNI.BroadcastPlugin_SWIGUpcast(cPtr), cMemoryOwn);
		this.cPtr = cPtr;
	}

	public static long getCPtr(BroadcastPlugin obj) {
		// A null wrapper maps to address 0, so optional objects can be passed straight into native
		// calls.
		return (obj == null) ? 0 : obj.cPtr;
	}

	protected void finalize() {
		// Runs delete when the wrapper is reclaimed, so an owned native object is released even if
		// delete was never called.
		delete();
	}

	public synchronized void delete() {
		if (cPtr != 0) {
			// Ownership is cleared before the native delete, so a second call from code or from
			// finalize skips freeing the object again; the method is synchronized for the same
			// reason.
			if (owned) {
				owned = false;
				SwigContentEngineJNI.delete_BroadcastPlugin(cPtr);
			}
			cPtr = 0;
		}
		// Called even when cPtr was already zero, so the base class still releases its own pointer
		// state.
		super.delete();
	}

	public boolean equals(Object obj) {
		// Two wrappers are equal when they hold the same native address, whatever their ownership.
		if (obj instanceof BroadcastPlugin)
			return ((BroadcastPlugin) obj).cPtr == this.cPtr;
		else
			return false;
	}

	public int hashCode() {
		// Keeps the low 32 bits of the address: 0x100000010 gives 16. Equal addresses always give
		// equal hashes, which matches equals.
		return (int) cPtr;
	}

	public boolean init(String location, String displayName) {
		// The wrapper is passed next to its pointer, which keeps it reachable for the length of
		// the native call; every forwarding method below does the same.
		return SwigContentEngineJNI.BroadcastPlugin_init__SWIG_0(cPtr, this, location, displayName);
	}

	public boolean init() {
		return SwigContentEngineJNI.BroadcastPlugin_init__SWIG_1(cPtr, this);
	}

	public void close() {
		SwigContentEngineJNI.BroadcastPlugin_close(cPtr, this);
	}

	public Plugin.PluginType getType() {
		return Plugin.PluginType.swigToEnum(SwigContentEngineJNI.BroadcastPlugin_getType(cPtr, this));
	}

	public boolean discover(String dataDir, BroadcastProtocolType protocol,
			ReceiverType receiver, boolean async) {
		// Enum arguments are sent as their integer values, so a null protocol or receiver throws
		// NullPointerException before the native call.
		return SwigContentEngineJNI.BroadcastPlugin_discover__SWIG_0(cPtr,
				this, dataDir, protocol.swigValue(), receiver.swigValue(),
				async);
	}

	public boolean discover(String dataDir, BroadcastProtocolType protocol,
			ReceiverType receiver) {
		return SwigContentEngineJNI.BroadcastPlugin_discover__SWIG_1(cPtr,
				this, dataDir, protocol.swigValue(), receiver.swigValue());
	}

	public boolean discover_cancel() {
		return SwigContentEngineJNI.BroadcastPlugin_discover_cancel(cPtr, this);
	}

	public boolean requestDiscover(String dataDir, boolean async) {
		return SwigContentEngineJNI.BroadcastPlugin_requestDiscover__SWIG_0(
				cPtr, this, dataDir, async);
	}

	public boolean requestDiscover(String dataDir) {
		return SwigContentEngineJNI.BroadcastPlugin_requestDiscover__SWIG_1(
				cPtr, this, dataDir);
	}

	public VectorService getServices() {
		// The returned vector wrapper owns its native object (second argument true), so it frees
		// that object when it is deleted or finalized.
		return new VectorService(
				SwigContentEngineJNI.BroadcastPlugin_getServices(cPtr, this),
				true);
	}

	public VectorProgram getPrograms() {
		return new VectorProgram(
				SwigContentEngineJNI.BroadcastPlugin_getPrograms(cPtr, this),
				true);
	}

	public Program getProgram(int id) {
		long cPtr = SwigContentEngineJNI.BroadcastPlugin_getProgram(this.cPtr,
				this, id);
		// The program wrapper is not owned, so deleting it never frees the native object; a zero
		// address becomes null.
		return (cPtr == 0) ? null : new Program(cPtr, false);
	}

	public void update() {
		SwigContentEngineJNI.BroadcastPlugin_update(cPtr, this);
	}

	public void flush() {
		SwigContentEngineJNI.BroadcastPlugin_flush(cPtr, this);
	}

	public VectorProgram search(VectorStr keywords) {
		// The keyword vector is passed as both address and wrapper, and the resulting program list
		// is owned by its new wrapper.
		return new VectorProgram(SwigContentEngineJNI
				.BroadcastPlugin_search__SWIG_0(cPtr, this,
						VectorStr.getCPtr(keywords), keywords), true);
	}

	public Player createPlayer(AvContent content, SWIGTYPE_p_void window,
			PlayerListener listener) {
		// A null content or listener becomes address 0 through getCPtr. A zero result is returned
		// as null, and a returned Player does not own its native object.
		long cPtr = SwigContentEngineJNI.BroadcastPlugin_createPlayer(
				this.cPtr, this, AvContent.getCPtr(content), content,
				SWIGTYPE_p_void.getCPtr(window), PlayerListener
						.getCPtr(listener), listener);
		return (cPtr == 0) ? null : new Player(cPtr, false);
	}

	public Player createTeletextPlayer(AvContent content, SWIGTYPE_p_void window,
			PlayerListener listener) {
		long cPtr = SwigContentEngineJNI.BroadcastPlugin_createTeletextPlayer(
				this.cPtr, this, AvContent.getCPtr(content), content,
				SWIGTYPE_p_void.getCPtr(window), PlayerListener
						.getCPtr(listener), listener);
		return (cPtr == 0) ? null : new Player(cPtr, false);
	}

	public Player createSecondaryPlayer(AvContent content,
			SWIGTYPE_p_void window, PlayerListener listener) {
		long cPtr = SwigContentEngineJNI.BroadcastPlugin_createSecondaryPlayer(
				this.cPtr, this, AvContent.getCPtr(content), content,
				SWIGTYPE_p_void.getCPtr(window), PlayerListener
						.getCPtr(listener), listener);
		return (cPtr == 0) ? null : new Player(cPtr, false);
	}

	public boolean destroySecondaryPlayer(Player player) {
		// Only the player's address is forwarded; the wrapper passed in is left untouched,
		// including its ownership flag.
		return SwigContentEngineJNI.BroadcastPlugin_destroySecondaryPlayer(
				cPtr, this, Player.getCPtr(player), player);
	}

	public SWIGTYPE_p_Recorder getRecorder() {
		long cPtr = SwigContentEngineJNI.BroadcastPlugin_getRecorder(this.cPtr,
				this);
		// Same non-owning wrap as getProgram: null on a zero address, otherwise a handle that
		// never frees the recorder.
		return (cPtr == 0) ? null : new SWIGTYPE_p_Recorder(cPtr, false);
	}

	public int getTimeshiftDuration() {
		return SwigContentEngineJNI.BroadcastPlugin_getTimeshiftDuration(cPtr,
				this);
	}

	public void setPlayableStatus(VectorService services) {
		SwigContentEngineJNI.BroadcastPlugin_setPlayableStatus(cPtr, this,
				VectorService.getCPtr(services), services);
	}

	public void updateFavoritePlaylist(Playlist playlist) {
		SwigContentEngineJNI.BroadcastPlugin_updateFavoritePlaylist(cPtr, this,
				Playlist.getCPtr(playlist), playlist);
	}

	public void allowUpdates() {
		SwigContentEngineJNI.BroadcastPlugin_allowUpdates(cPtr, this);
	}

	public MapStringString getCountriesAndFlags() {
		return new MapStringString(SwigContentEngineJNI
				.BroadcastPlugin_getCountriesAndFlags(cPtr, this), true);
	}

	public VectorProgram getProgramsWithTitles(VectorStr titles) {
		return new VectorProgram(SwigContentEngineJNI
				.BroadcastPlugin_getProgramsWithTitles(cPtr, this, VectorStr
						.getCPtr(titles), titles), true);
	}

	public String getPreferredAudioLanguage() {
		return SwigContentEngineJNI
				.BroadcastPlugin_getPreferredAudioLanguage(cPtr, this);
	}

	public String getPreferredSubtitleLanguage() {
		return SwigContentEngineJNI
				.BroadcastPlugin_getPreferredSubtitleLanguage(cPtr, this);
	}

	public boolean isPreferredAudioTypeMultiChannel() {
		return SwigContentEngineJNI
				.BroadcastPlugin_isPreferredAudioTypeMultiChannel(cPtr, this);
	}

	public VectorDevice getDevices() {
		return new VectorDevice(SwigContentEngineJNI
				.BroadcastPlugin_getDevices(cPtr, this), true);
	}

	public void esgUpdateEnable(boolean aEnabled) {
		SwigContentEngineJNI.BroadcastPlugin_esgUpdateEnable(cPtr, this, aEnabled);
	}

	public void openEsgDataFeeds() {
		SwigContentEngineJNI.BroadcastPlugin_openEsgDataFeeds(cPtr, this);
	}

	public void closeEsgDataFeeds() {
		SwigContentEngineJNI.BroadcastPlugin_closeEsgDataFeeds(cPtr, this);
	}

	public void setServiceOrder(VectorService aServiceOrder) {
		 SwigContentEngineJNI.BroadcastPlugin_setServiceOrder(cPtr, this, VectorService.getCPtr(aServiceOrder), aServiceOrder);
	}

	public void search(Tag aTag) {
		 // Unlike the keyword overload, this form takes a Tag and returns nothing.
		 SwigContentEngineJNI.BroadcastPlugin_search__SWIG_1(cPtr, this, Tag.getCPtr(aTag), aTag);
	}

	public void setRecordingsPath(String aRecPath) {
		 SwigContentEngineJNI.BroadcastPlugin_setRecordingsPath(cPtr, this, aRecPath);
	}
}
