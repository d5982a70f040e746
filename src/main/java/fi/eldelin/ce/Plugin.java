/*
 * Wraps a native plugin object, known only by its address, as a Java handle. Each method passes
 * cPtr and this to a matching static native function in SwigContentEngineJNI, and turns object
 * arguments into addresses with their getCPtr methods. The owned flag decides whether delete,
 * called directly or from finalize, frees the native object. Returned objects are wrapped as
 * owning or borrowing by the flag given to their constructors. The nested PluginType and
 * PluginState classes map native integer codes to constants and back.
 */
package fi.eldelin.ce;

public class Plugin {
  /**
   * Native address of the wrapped object. It is zero after delete, and the forwarding methods then
   * pass zero to native code.
   */
  private long cPtr;
  /**
   * When true, delete frees the native object. When false, this wrapper only borrows it.
   */
  protected boolean owned;

  public Plugin(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(Plugin obj) {
    // A null argument becomes address zero, so native calls receive zero for a missing object.
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    // Releases an owned native object when the wrapper is collected. Because delete is idempotent,
    // an earlier explicit delete makes this a no-op.
    delete();
  }

  public synchronized void delete() {
    // owned is cleared before the native free and cPtr is zeroed after it, so a second call,
    // including the one from finalize, does nothing. A borrowing wrapper only drops its address.
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_Plugin(cPtr);
      }
      cPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Equality is by native address, so two wrappers around the same native object are equal.
    if (obj instanceof Plugin)
      equal = ((Plugin)obj).cPtr == this.cPtr;
    return equal;
  }

  public int hashCode() {
    // Keeps only the low 32 bits of the address. Equal addresses still give equal hashes, which
    // keeps this consistent with equals.
    return (int)cPtr;
  }

  public boolean configure(SWIGTYPE_p_CeProperties config) {
    return SwigContentEngineJNI.Plugin_configure(cPtr, this, SWIGTYPE_p_CeProperties.getCPtr(config));
  }

  public SWIGTYPE_p_CeProperties getConfiguration() {
    // The result is created as owning, so it frees its native memory when deleted or collected.
    return new SWIGTYPE_p_CeProperties(SwigContentEngineJNI.Plugin_getConfiguration(cPtr, this), true);
  }

  public void close() {
    SwigContentEngineJNI.Plugin_close(cPtr, this);
  }

  public Plugin.PluginType getType() {
    // Native integer codes are mapped by swigToEnum, which throws IllegalArgumentException for a
    // code with no constant.
    return Plugin.PluginType.swigToEnum(SwigContentEngineJNI.Plugin_getType(cPtr, this));
  }

  public String getName() {
    return SwigContentEngineJNI.Plugin_getName(cPtr, this);
  }

  public String getId() {
    return SwigContentEngineJNI.Plugin_getId(cPtr, this);
  }

  public String getTitle() {
    return SwigContentEngineJNI.Plugin_getTitle(cPtr, this);
  }

  public Plugin.PluginState getState() {
    return Plugin.PluginState.swigToEnum(SwigContentEngineJNI.Plugin_getState(cPtr, this));
  }

  public void addListener(PluginListener listener) {
    // The Java listener is passed along with its address, so the native call receives both.
    SwigContentEngineJNI.Plugin_addListener(cPtr, this, PluginListener.getCPtr(listener), listener);
  }

  public void removeListener(PluginListener listener) {
    SwigContentEngineJNI.Plugin_removeListener(cPtr, this, PluginListener.getCPtr(listener), listener);
  }

  public boolean init() {
    return SwigContentEngineJNI.Plugin_init__SWIG_0(cPtr, this);
  }

  public boolean init(String id, String profile) {
    return SwigContentEngineJNI.Plugin_init__SWIG_1(cPtr, this, id, profile);
  }

  public VectorOptionGroup getOptions() {
    // Created as borrowing, so deleting this vector wrapper never frees the native vector.
    return new VectorOptionGroup(SwigContentEngineJNI.Plugin_getOptions(cPtr, this), false);
  }

  public Player createPlayer(AvContent content, SWIGTYPE_p_void parent, PlayerListener listener) {
    long playerPtr = SwigContentEngineJNI.Plugin_createPlayer(cPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(parent), PlayerListener.getCPtr(listener), listener);
    // An address of zero means no player was created and becomes null. Otherwise the player is
    // borrowed, and its delete will not free it.
    return (playerPtr == 0) ? null : new Player(playerPtr, false);
  }

  public Player createTeletextPlayer(AvContent content, SWIGTYPE_p_void parent, PlayerListener listener) {
    long playerPtr = SwigContentEngineJNI.Plugin_createTeletextPlayer(cPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(parent), PlayerListener.getCPtr(listener), listener);
    return (playerPtr == 0) ? null : new Player(playerPtr, false);
  }

  public Player createSecondaryPlayer(AvContent content, SWIGTYPE_p_void parent, PlayerListener listener) {
    long playerPtr = SwigContentEngineJNI.Plugin_createSecondaryPlayer(cPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(parent), PlayerListener.getCPtr(listener), listener);
    return (playerPtr == 0) ? null : new Player(playerPtr, false);
  }

  public boolean destroySecondaryPlayer(Player player) {
    return SwigContentEngineJNI.Plugin_destroySecondaryPlayer(cPtr, this, Player.getCPtr(player), player);
  }

  public Player.PlayerType getPlayerType(AvContent item) {
    return Player.PlayerType.swigToEnum(SwigContentEngineJNI.Plugin_getPlayerType(cPtr, this, AvContent.getCPtr(item), item));
  }

  public boolean executeQuery(SWIGTYPE_p_CeHttpQuery query, SWIGTYPE_p_CeHttpListener listener) {
    return SwigContentEngineJNI.Plugin_executeQuery(cPtr, this, SWIGTYPE_p_CeHttpQuery.getCPtr(query), SWIGTYPE_p_CeHttpListener.getCPtr(listener));
  }

  public boolean cancelQuery(SWIGTYPE_p_CeHttpQuery query) {
    return SwigContentEngineJNI.Plugin_cancelQuery(cPtr, this, SWIGTYPE_p_CeHttpQuery.getCPtr(query));
  }

  public void update() {
    SwigContentEngineJNI.Plugin_update(cPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.Plugin_clear(cPtr, this);
  }

  public void load() {
    SwigContentEngineJNI.Plugin_load__SWIG_0(cPtr, this);
  }

  public void load(String query) {
    SwigContentEngineJNI.Plugin_load__SWIG_1(cPtr, this, query);
  }

  public void cancelAll() {
    SwigContentEngineJNI.Plugin_cancelAll(cPtr, this);
  }

  public void search(Search search) {
    SwigContentEngineJNI.Plugin_search(cPtr, this, Search.getCPtr(search), search);
  }

  public void cancel(Search search) {
    SwigContentEngineJNI.Plugin_cancel(cPtr, this, Search.getCPtr(search), search);
  }

  public void loadMore(Search search) {
    SwigContentEngineJNI.Plugin_loadMore(cPtr, this, Search.getCPtr(search), search);
  }

  public void flush() {
    SwigContentEngineJNI.Plugin_flush(cPtr, this);
  }

  public void notifyReminder(AvContent av) {
    SwigContentEngineJNI.Plugin_notifyReminder(cPtr, this, AvContent.getCPtr(av), av);
  }

  public AccountManager getAccountManager() {
    long managerPtr = SwigContentEngineJNI.Plugin_getAccountManager(cPtr, this);
    // Same mapping as the player factories: zero becomes null, and any other address becomes a
    // borrowing wrapper.
    return (managerPtr == 0) ? null : new AccountManager(managerPtr, false);
  }

  public void closeAccountManager(AccountManager account) {
    SwigContentEngineJNI.Plugin_closeAccountManager(cPtr, this, AccountManager.getCPtr(account), account);
  }

  public void halt() {
    SwigContentEngineJNI.Plugin_halt(cPtr, this);
  }

  public void addProvider(Provider provider) {
    SwigContentEngineJNI.Plugin_addProvider(cPtr, this, Provider.getCPtr(provider), provider);
  }

  public VectorProvider getProviders() {
    // Unlike getOptions, this vector is created as owning and is freed with its wrapper.
    return new VectorProvider(SwigContentEngineJNI.Plugin_getProviders(cPtr, this), true);
  }

  public boolean loadData(Content data) {
    return SwigContentEngineJNI.Plugin_loadData(cPtr, this, Content.getCPtr(data), data);
  }

/**
 * Constants created with an explicit value take it from a native getter. The others are numbered
 * sequentially through swigNext, one above the constant before them.
 */
public static final class PluginType {
  /**
   * The first constant's native value seeds swigNext. If it were 0, broadcast would be 1,
   * streaming 2, socialMedia 3 and input 4.
   */
  public final static Plugin.PluginType unknown = new Plugin.PluginType("PLUGIN_TYPE_UNKNOWN", SwigContentEngineJNI.Plugin_PLUGIN_TYPE_UNKNOWN_get());
  public final static Plugin.PluginType broadcast = new Plugin.PluginType("PLUGIN_TYPE_BROADCAST");
  public final static Plugin.PluginType streaming = new Plugin.PluginType("PLUGIN_TYPE_STREAMING");
  public final static Plugin.PluginType socialMedia = new Plugin.PluginType("PLUGIN_TYPE_SOCIAL_MEDIA");
  public final static Plugin.PluginType input = new Plugin.PluginType("PLUGIN_TYPE_INPUT");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static Plugin.PluginType swigToEnum(int swigValue) {
    // The fast path works when a value equals its index in swigValues. With the example above,
    // code 2 returns swigValues[2], streaming. Other codes fall back to a linear scan, and
    // unmatched codes throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Plugin.PluginType.class + " with value " + swigValue);
  }

  private PluginType(String swigName) {
    this.swigName = swigName;
    // Takes the next sequential value and advances the counter for the following constant.
    this.swigValue = swigNext++;
  }

  private PluginType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Restarts numbering so that later single-name constants continue from this value.
    swigNext = swigValue+1;
  }

  private PluginType(String swigName, Plugin.PluginType swigEnum) {
    this.swigName = swigName;
    // Shares the value of an existing constant and continues numbering after it.
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so this array is built after every constant exists.
   * Moving it above them would fill it with nulls.
   */
  private static Plugin.PluginType[] swigValues = { unknown, broadcast, streaming, socialMedia, input };
  /**
   * This initializer runs after the constants are built, so it only resets the counter. While they
   * were being created, the counter began at its default of zero.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

public static final class PluginState {
  /**
   * Both unknown and error take native values, and numbering then continues from error. If error
   * were 1, offline would be 2, active 3 and initialized 6.
   */
  public final static Plugin.PluginState unknown = new Plugin.PluginState("PLUGIN_UNKNOWN", SwigContentEngineJNI.Plugin_PLUGIN_UNKNOWN_get());
  public final static Plugin.PluginState error = new Plugin.PluginState("PLUGIN_ERROR", SwigContentEngineJNI.Plugin_PLUGIN_ERROR_get());
  public final static Plugin.PluginState offline = new Plugin.PluginState("PLUGIN_OFFLINE");
  public final static Plugin.PluginState active = new Plugin.PluginState("PLUGIN_ACTIVE");
  public final static Plugin.PluginState discovering = new Plugin.PluginState("PLUGIN_DISCOVERING");
  public final static Plugin.PluginState activeNoDb = new Plugin.PluginState("PLUGIN_ACTIVE_NO_DB");
  public final static Plugin.PluginState initialized = new Plugin.PluginState("PLUGIN_INITIALIZED");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static Plugin.PluginState swigToEnum(int swigValue) {
    // If the native values of unknown or error do not match their array indices, codes miss the
    // fast path and are found by the linear scan instead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Plugin.PluginState.class + " with value " + swigValue);
  }

  private PluginState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PluginState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PluginState(String swigName, Plugin.PluginState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Order must follow the constants, because this array is built after them by the same textual
   * initialization rule.
   */
  private static Plugin.PluginState[] swigValues = { unknown, error, offline, active, discovering, activeNoDb, initialized };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
