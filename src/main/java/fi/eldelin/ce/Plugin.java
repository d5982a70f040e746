package fi.eldelin.ce;

/**
 * Java handle for a native plugin. cPtr is its native address, and owned says whether this wrapper
 * frees that object.
 */
public class Plugin {
  private long cPtr;
  protected boolean owned;

  public Plugin(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  /**
   * Maps null to address 0, so native calls receive a null pointer instead of Java throwing.
   */
  public static long getCPtr(Plugin obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * This is synchronized, and owned is cleared before freeing, so a call from finalize and an
   * explicit call cannot both free the object. Afterwards cPtr is 0, and later calls pass a null
   * pointer.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_Plugin(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Equality is native identity. Two wrappers over the same address are equal whatever their
   * ownership flags say.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Plugin)
      equal = ((Plugin)obj).cPtr == this.cPtr;
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the address. Equal addresses still give equal hashes, which is
   * what equals needs.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  public boolean configure(SWIGTYPE_p_CeProperties config) {
    return SwigContentEngineJNI.Plugin_configure(cPtr, this, SWIGTYPE_p_CeProperties.getCPtr(config));
  }

  public SWIGTYPE_p_CeProperties getConfiguration() {
    // The returned configuration is owned by its wrapper and is freed when that wrapper is deleted
    // or finalized.
    return new SWIGTYPE_p_CeProperties(SwigContentEngineJNI.Plugin_getConfiguration(cPtr, this), true);
  }

  public void close() {
    SwigContentEngineJNI.Plugin_close(cPtr, this);
  }

  public Plugin$PluginType getType() {
    return Plugin$PluginType.swigToEnum(SwigContentEngineJNI.Plugin_getType(cPtr, this));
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

  public Plugin$PluginState getState() {
    return Plugin$PluginState.swigToEnum(SwigContentEngineJNI.Plugin_getState(cPtr, this));
  }

  public void addListener(PluginListener listener) {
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
    // The vector is not owned, so Java never frees it. It is valid only as long as the native
    // plugin keeps it.
    return new VectorOptionGroup(SwigContentEngineJNI.Plugin_getOptions(cPtr, this), false);
  }

  public Player createPlayer(AvContent content, SWIGTYPE_p_void parent, PlayerListener listener) {
    long playerPtr = SwigContentEngineJNI.Plugin_createPlayer(cPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(parent), PlayerListener.getCPtr(listener), listener);
    // A native 0 becomes null. The player is not owned, so deleting the Java wrapper frees
    // nothing.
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

  public Player$PlayerType getPlayerType(AvContent item) {
    return Player$PlayerType.swigToEnum(SwigContentEngineJNI.Plugin_getPlayerType(cPtr, this, AvContent.getCPtr(item), item));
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
    // A native 0 becomes null. The manager is not owned, so Java never frees it.
    // closeAccountManager hands it back to the plugin.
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
    // Unlike getOptions, this vector is owned and is freed with its wrapper.
    return new VectorProvider(SwigContentEngineJNI.Plugin_getProviders(cPtr, this), true);
  }

  public boolean loadData(Content data) {
    return SwigContentEngineJNI.Plugin_loadData(cPtr, this, Content.getCPtr(data), data);
  }

}
