/*
 * Wraps one native content-engine object behind a long pointer and forwards each call to a static
 * JNI method in SwigContentEngineJNI, passing the pointer together with the wrapper object. The
 * native libraries have to be loaded, for example with loadNativeLibraries, before any of these
 * calls can run. The owned flag decides whether delete or finalize frees native memory, and
 * getInstance always hands out unowned wrappers. Results come back as raw pointers: most vector
 * results are wrapped as owned, while lookups of single objects are wrapped unowned and become
 * null when the pointer is 0.
 */
package fi.eldelin.ce;

import java.io.File;

public class ContentEngine {
  /**
   * When true, delete frees the native object; delete clears it before freeing, so the native
   * delete runs at most once per wrapper.
   */
  protected boolean owned;
  /**
   * Address of the native object, or 0 once delete has run; every instance method passes it to the
   * native side without checking it.
   */
  private long nativePtr;

  /**
   * Adopts an existing native pointer as is; passing owned=true makes this wrapper responsible for
   * freeing it.
   */
  public ContentEngine(long nativePtr, boolean owned)
  {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  /**
   * Lets other wrappers pass an engine as a native argument; a null engine maps to pointer 0.
   */
  public static long getCPtr(ContentEngine engine) {
    return engine == null ? 0L : engine.nativePtr;
  }

  @Override
  protected void finalize() {
    // Lets the collector free an owned native object even if delete was never called explicitly.
    delete();
  }

  /**
   * Synchronized so an explicit call and the finalizer cannot both free the object; whichever runs
   * second finds nativePtr 0 and does nothing. An unowned wrapper only forgets its pointer.
   */
  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        SwigContentEngineJNI.delete_ContentEngine(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  // Loads lib<name>.so for each name from the directory; fails after the loop if any file was missing.
  public static final void loadNativeLibraries(String libraryDir, String[] libraryNames) {
    String header = "loadNativeLibraries() - " + libraryDir;

    // Stays 1 until a file is missing; a missing file does not stop the loop, so every library
    // after it that exists is still loaded before the error is thrown.
    int allExist = 1;

    String missingFiles = "";
    int count = libraryNames.length;
    for (int index = 0; index < count; index++) {
      String libraryName = libraryNames[index];

      // Example: libraryDir "/opt/ce" and name "core" give the path "/opt/ce/libcore.so".
      String libraryPath = libraryDir + "/lib" + libraryName + ".so";

      if (new File(libraryPath).exists()) {
        String loadingMessage = "... loading: " + libraryPath;
        // System.load needs an absolute path and can throw UnsatisfiedLinkError itself, which ends
        // the loop at once without the missing-file report.
        System.load(libraryPath);
      }
      else {
        String errorMessage = "... - FATAL ERROR - Loading failed! File does not exist: " + libraryPath;
        // Each missing path gets a leading newline, so with names {"a","b"} and only liba.so
        // present, libb.so is the one path listed and the message ends with "<dir>/libb.so" and a
        // newline.
        missingFiles = missingFiles + "\n" + libraryPath;
        allExist = 0;
      }
    }

    String missingList = missingFiles + "\n";
    // An empty name array skips the loop, so nothing is loaded and nothing is thrown.
    if (allExist == 0)
      throw new UnsatisfiedLinkError("Files does not exist: " + missingList);
  }

  public static ContentEngine getInstance()
  {
    // The wrapper is unowned, so deleting or collecting it never calls delete_ContentEngine; a 0
    // pointer from the native side yields null.
    long cPtr = SwigContentEngineJNI.ContentEngine_getInstance__SWIG_0();

    return cPtr == 0L ? null : new ContentEngine(cPtr, false);
  }

  public static ContentEngine getInstance(String firstArg, String secondArg, String thirdArg) {
    // Same unowned, null-on-0 wrapping as the no-argument overload, using the three-string native
    // entry point.
    long cPtr = SwigContentEngineJNI.ContentEngine_getInstance__SWIG_1(firstArg, secondArg, thirdArg);
    return cPtr == 0L ? null : new ContentEngine(cPtr, false);
  }

  public static ContentEngine getInstance(String firstArg, String secondArg) {
    // Same wrapping rule again, this time through the two-string native entry point.
    long cPtr = SwigContentEngineJNI.ContentEngine_getInstance__SWIG_2(firstArg, secondArg);
    return cPtr == 0L ? null : new ContentEngine(cPtr, false);
  }

  public static void freeInstance() {
    // Static and independent of any wrapper: wrappers handed out earlier keep their stored pointer
    // afterwards.
    SwigContentEngineJNI.ContentEngine_freeInstance();
  }

  public static void setDebug(boolean enabled, boolean verbose) {
    SwigContentEngineJNI.ContentEngine_setDebug__SWIG_0(enabled, verbose);
  }

  public static void setDebug(boolean enabled) {
    SwigContentEngineJNI.ContentEngine_setDebug__SWIG_1(enabled);
  }

  public static String getVersionString() {
    return SwigContentEngineJNI.ContentEngine_getVersionString();
  }

  public static BuildVersion getVersion() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getVersion();
    // Unowned wrapper, or null when the native side returns 0.
    return cPtr == 0L ? null : new BuildVersion(cPtr, false);
  }

  public void close() {
    // close leaves nativePtr and owned untouched, so the wrapper still holds its pointer after
    // this call. Passing this with the pointer keeps the wrapper reachable for the length of the
    // native call.
    SwigContentEngineJNI.ContentEngine_close(this.nativePtr, this);
  }

  public VectorPlugin getPlugins() {
    // Vector results are wrapped as owned and not checked for 0, so each call yields a new wrapper
    // that frees its native vector on delete or finalize.
    return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPlugins__SWIG_0(this.nativePtr, this), true);
  }

  public VectorPlugin getPlugins(String firstArg, String secondArg) {
    return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPlugins__SWIG_1(this.nativePtr, this, firstArg, secondArg), true);
  }

  public VectorPlugin getPluginsOfType(Plugin.PluginType type) {
    // The enum crosses to native code as its swigValue integer.
    return new VectorPlugin(SwigContentEngineJNI.ContentEngine_getPluginsOfType(this.nativePtr, this, type.swigValue()), true);
  }

  public Plugin findPlugin(String name) {
    // The raw result passes through downcastedPluginFactory and is then cast to Plugin, so a
    // result of any other type would throw ClassCastException.
    return (Plugin)SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.ContentEngine_findPlugin(this.nativePtr, this, name));
  }

  public void setDefaultHomescreenUrl(String url) {
    SwigContentEngineJNI.ContentEngine_setDefaultHomescreenUrl(this.nativePtr, this, url);
  }

  public void setDefaultHomescreenId(String id) {
    SwigContentEngineJNI.ContentEngine_setDefaultHomescreenId(this.nativePtr, this, id);
  }

  public String getDefaultHomescreenUrl() {
    return SwigContentEngineJNI.ContentEngine_getDefaultHomescreenUrl(this.nativePtr, this);
  }

  public String getDefaultHomescreenId() {
    return SwigContentEngineJNI.ContentEngine_getDefaultHomescreenId(this.nativePtr, this);
  }

  public SWIGTYPE_p_ContentEngine__AvProperties getProperties() {
    return new SWIGTYPE_p_ContentEngine__AvProperties(SwigContentEngineJNI.ContentEngine_getProperties(this.nativePtr, this), true);
  }

  public VectorService getServices(VectorPlugin plugins, VectorStr strings)
  {
    // A null plugins or strings argument becomes pointer 0 through getCPtr; the Java objects are
    // passed too, so they stay reachable during the call.
    return new VectorService(SwigContentEngineJNI.ContentEngine_getServices(this.nativePtr, this, VectorPlugin.getCPtr(plugins), plugins, VectorStr.getCPtr(strings), strings), true);
  }

  public VectorPlaylist getPlaylists(VectorPlugin plugins, VectorStr strings)
  {
    // This overload is the plugin-and-string form, mapped to __SWIG_0; the VectorTag overload
    // further down uses __SWIG_1.
    return new VectorPlaylist(SwigContentEngineJNI.ContentEngine_getPlaylists__SWIG_0(this.nativePtr, this, VectorPlugin.getCPtr(plugins), plugins, VectorStr.getCPtr(strings), strings), true);
  }

  public VectorLiveStream getLiveStreams(VectorPlugin plugins, VectorStr strings)
  {
    return new VectorLiveStream(SwigContentEngineJNI.ContentEngine_getLiveStreams(this.nativePtr, this, VectorPlugin.getCPtr(plugins), plugins, VectorStr.getCPtr(strings), strings), true);
  }

  public Playlist getPlaylist(String id)
  {
    long cPtr = SwigContentEngineJNI.ContentEngine_getPlaylist(this.nativePtr, this, id);
    // Unowned wrapper, so the playlist is never freed from Java; null when no pointer comes back.
    return cPtr == 0L ? null : new Playlist(cPtr, false);
  }

  public void update() {
    SwigContentEngineJNI.ContentEngine_update(this.nativePtr, this);
  }

  public void flush() {
    SwigContentEngineJNI.ContentEngine_flush(this.nativePtr, this);
  }

  public String createFriendlyUri(String uri) {
    return SwigContentEngineJNI.ContentEngine_createFriendlyUri(this.nativePtr, this, uri);
  }

  public void setFavoriteProgram(Program program, boolean favorite) {
    // A null program becomes pointer 0 through Program.getCPtr.
    SwigContentEngineJNI.ContentEngine_setFavoriteProgram(this.nativePtr, this, Program.getCPtr(program), program, favorite);
  }

  public boolean isFavoriteProgram(Program program) {
    return SwigContentEngineJNI.ContentEngine_isFavoriteProgram(this.nativePtr, this, Program.getCPtr(program), program);
  }

  public VectorProgram getFavoritePrograms() {
    return new VectorProgram(SwigContentEngineJNI.ContentEngine_getFavoritePrograms(this.nativePtr, this), true);
  }

  public VectorAvContent updateReminders(Plugin plugin) {
    long cPtr = SwigContentEngineJNI.ContentEngine_updateReminders(this.nativePtr, this, Plugin.getCPtr(plugin), plugin);
    // Unlike the other vector results, this one is unowned and may be null, so delete on it frees
    // nothing.
    return cPtr == 0L ? null : new VectorAvContent(cPtr, false);
  }

  public void removeReminders(Plugin plugin) {
    SwigContentEngineJNI.ContentEngine_removeReminders(this.nativePtr, this, Plugin.getCPtr(plugin), plugin);
  }

  public boolean isReminder(AvContent content) {
    return SwigContentEngineJNI.ContentEngine_isReminder(this.nativePtr, this, AvContent.getCPtr(content), content);
  }

  public void dbInsertReminder(AvContent content, boolean flag) {
    SwigContentEngineJNI.ContentEngine_dbInsertReminder(this.nativePtr, this, AvContent.getCPtr(content), content, flag);
  }

  /**
   * Takes a raw numeric id rather than a wrapper object.
   */
  public void dbDeleteAvcontent(long id) {
    SwigContentEngineJNI.ContentEngine_dbDeleteAvcontent(this.nativePtr, this, id);
  }

  public void setDemoTime(String time) {
    SwigContentEngineJNI.ContentEngine_setDemoTime(this.nativePtr, this, time);
  }

  public String getTime(boolean flag) {
    return SwigContentEngineJNI.ContentEngine_getTime(this.nativePtr, this, flag);
  }

  public SWIGTYPE_p_time_t getTimeI(boolean flag) {
    // Wrapped with the flag set to true, like the vector results, and without a 0 check.
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.ContentEngine_getTimeI(this.nativePtr, this, flag), true);
  }

  public Service getLastShownService() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownService(this.nativePtr, this);
    // Each last-shown getter wraps its result unowned and returns null for a 0 pointer; the
    // matching setters pass the argument's pointer, 0 for null.
    return cPtr == 0L ? null : new Service(cPtr, false);
  }

  public void setLastShownService(Service service) {
    SwigContentEngineJNI.ContentEngine_setLastShownService(this.nativePtr, this, Service.getCPtr(service), service);
  }

  public Playlist getLastShownPlaylist() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownPlaylist(this.nativePtr, this);
    return cPtr == 0L ? null : new Playlist(cPtr, false);
  }

  public void setLastShownPlaylist(Playlist playlist) {
    SwigContentEngineJNI.ContentEngine_setLastShownPlaylist(this.nativePtr, this, Playlist.getCPtr(playlist), playlist);
  }

  public Clip getLastShownClip() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getLastShownClip(this.nativePtr, this);
    return cPtr == 0L ? null : new Clip(cPtr, false);
  }

  public void setLastShownClip(Clip clip) {
    SwigContentEngineJNI.ContentEngine_setLastShownClip(this.nativePtr, this, Clip.getCPtr(clip), clip);
  }

  public Service getFirstService() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getFirstService(this.nativePtr, this);
    return cPtr == 0L ? null : new Service(cPtr, false);
  }

  public VectorService sortServices(VectorService services, boolean flag1, boolean flag2) {
    // Returns a new owned vector; the input vector is passed both by pointer and as an object.
    return new VectorService(SwigContentEngineJNI.ContentEngine_sortServices(this.nativePtr, this, VectorService.getCPtr(services), services, flag1, flag2), true);
  }

  public String getSystemProperty(String key)
  {
    // Both property reads return the native string as is; setProperty and initializeProperty
    // return the native boolean unchanged.
    return SwigContentEngineJNI.ContentEngine_getSystemProperty(this.nativePtr, this, key);
  }

  public VectorStr getSystemPropertyKeys() {
    return new VectorStr(SwigContentEngineJNI.ContentEngine_getSystemPropertyKeys(this.nativePtr, this), true);
  }

  public String getProperty(String key)
  {
    return SwigContentEngineJNI.ContentEngine_getProperty(this.nativePtr, this, key);
  }

  public boolean setProperty(String key, String value) {
    return SwigContentEngineJNI.ContentEngine_setProperty(this.nativePtr, this, key, value);
  }

  public boolean initializeProperty(String key, String value) {
    return SwigContentEngineJNI.ContentEngine_initializeProperty(this.nativePtr, this, key, value);
  }

  public VectorStr getPropertyKeys() {
    return new VectorStr(SwigContentEngineJNI.ContentEngine_getPropertyKeys(this.nativePtr, this), true);
  }

  public SWIGTYPE_p_Updater getUpdater() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getUpdater(this.nativePtr, this);
    // Unowned and nullable, like the other updater and monitor accessors below.
    return cPtr == 0L ? null : new SWIGTYPE_p_Updater(cPtr, false);
  }

  public LogoUpdater getLogoUpdater() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getLogoUpdater(this.nativePtr, this);
    return cPtr == 0L ? null : new LogoUpdater(cPtr, false);
  }

  public void addOptionGroup(OptionGroup group) {
    SwigContentEngineJNI.ContentEngine_addOptionGroup(this.nativePtr, this, OptionGroup.getCPtr(group), group);
  }

  public void loadOptionValues(OptionGroup group) {
    SwigContentEngineJNI.ContentEngine_loadOptionValues(this.nativePtr, this, OptionGroup.getCPtr(group), group);
  }

  public void loadPluginOptions() {
    SwigContentEngineJNI.ContentEngine_loadPluginOptions(this.nativePtr, this);
  }

  public void storeOptionValues() {
    SwigContentEngineJNI.ContentEngine_storeOptionValues(this.nativePtr, this);
  }

  public VectorOptionGroup getOptions() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getOptions(this.nativePtr, this);
    // Unowned and nullable, unlike the owned tag vectors from getCatalogs, getProviders and
    // getTags.
    return cPtr == 0L ? null : new VectorOptionGroup(cPtr, false);
  }

  public VectorTag getCatalogs() {
    return new VectorTag(SwigContentEngineJNI.ContentEngine_getCatalogs(this.nativePtr, this), true);
  }

  public VectorTag getProviders() {
    return new VectorTag(SwigContentEngineJNI.ContentEngine_getProviders(this.nativePtr, this), true);
  }

  public VectorTag getTags(String name) {
    return new VectorTag(SwigContentEngineJNI.ContentEngine_getTags(this.nativePtr, this, name), true);
  }

  public VectorProvider getProviderObjects() {
    return new VectorProvider(SwigContentEngineJNI.ContentEngine_getProviderObjects(this.nativePtr, this), true);
  }

  public VectorPlaylist getPlaylists(VectorTag tags)
  {
    // Chosen by argument type: a VectorTag selects this overload, which maps to
    // getPlaylists__SWIG_1.
    return new VectorPlaylist(SwigContentEngineJNI.ContentEngine_getPlaylists__SWIG_1(this.nativePtr, this, VectorTag.getCPtr(tags), tags), true);
  }

  public SWIGTYPE_p_Pool createPool(Plugin plugin, SWIGTYPE_p_poolType poolType) {
    // poolType crosses only as its pointer, without its Java object, while the plugin goes as
    // both.
    long cPtr = SwigContentEngineJNI.ContentEngine_createPool(this.nativePtr, this, Plugin.getCPtr(plugin), plugin, SWIGTYPE_p_poolType.getCPtr(poolType));
    return cPtr == 0L ? null : new SWIGTYPE_p_Pool(cPtr, false);
  }

  public void flushPools(boolean flag) {
    SwigContentEngineJNI.ContentEngine_flushPools(this.nativePtr, this, flag);
  }

  public boolean getParentalControlStatus(SWIGTYPE_p_int status) {
    // Only the raw pointer of status is passed, with no Java object alongside.
    return SwigContentEngineJNI.ContentEngine_getParentalControlStatus(this.nativePtr, this, SWIGTYPE_p_int.getCPtr(status));
  }

  public void notifyFileSizeChanged(String path) {
    SwigContentEngineJNI.ContentEngine_notifyFileSizeChanged(this.nativePtr, this, path);
  }

  public AudienceMonitor getAudienceMonitor() {
    long cPtr = SwigContentEngineJNI.ContentEngine_getAudienceMonitor(this.nativePtr, this);
    return cPtr == 0L ? null : new AudienceMonitor(cPtr, false);
  }

  public void addPropertyListener(String key, SWIGTYPE_p_PropertyListener listener) {
    // Only the listener's pointer is passed, not the Java object.
    SwigContentEngineJNI.ContentEngine_addPropertyListener(this.nativePtr, this, key, SWIGTYPE_p_PropertyListener.getCPtr(listener));
  }

  public void cancelAll() {
    SwigContentEngineJNI.ContentEngine_cancelAll(this.nativePtr, this);
  }

  public static String getIso6392bFromIso6392t(String code) {
    // Static conversion that needs no engine pointer.
    return SwigContentEngineJNI.ContentEngine_getIso6392bFromIso6392t(code);
  }

  public void setAvProperties_(SWIGTYPE_p_ContentEngine__AvProperties properties) {
    // Writes the engine's avProperties_ field by pointer, and getAvProperties_ below reads it back
    // as an unowned wrapper that is null for 0.
    SwigContentEngineJNI.ContentEngine_avProperties__set(this.nativePtr, this, SWIGTYPE_p_ContentEngine__AvProperties.getCPtr(properties));
  }

  public SWIGTYPE_p_ContentEngine__AvProperties getAvProperties_() {
    long cPtr = SwigContentEngineJNI.ContentEngine_avProperties__get(this.nativePtr, this);
    return cPtr == 0L ? null : new SWIGTYPE_p_ContentEngine__AvProperties(cPtr, false);
  }
}
