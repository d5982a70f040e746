/*
 * Wraps a native content item through JNI, exposing its id, type, plugin, resources,
 * authentication, show, properties, title and description, subscription data, listeners and
 * related items. The wrapper keeps the native address in cPtr and the ownership flag in cMemOwn,
 * which subclass delete methods read and clear. Every method forwards cPtr plus the wrapper itself
 * to SwigContentEngineJNI. Object results come back as non-owning wrappers, as null for a zero
 * address, or as vector wrappers built with ownership. contentType translates the integer returned
 * by getType.
 */
package fi.eldelin.ce;

public class Content {
  /**
   * Native content address; zero once delete has run.
   */
  private long cPtr;
  /**
   * Protected so that a subclass that has freed the native object in its own delete can clear it,
   * which stops this class freeing it again.
   */
  protected boolean cMemOwn;

  /**
   * object is the ownership flag: true means delete frees the native content.
   */
  public Content(long cPtr, boolean object) {
    this.cMemOwn = object;
    this.cPtr = cPtr;
  }

  /**
   * Returns 0 for null so callers can pass a missing object to native calls.
   */
  public static long getCPtr(Content obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Runs explicitly or from finalize. It is synchronized and clears the flag first, so the native
   * content is freed at most once. cPtr is zeroed even when the content is not owned, so the
   * wrapper no longer holds the old address.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Content(cPtr);
      }
      cPtr = 0;
    }
  }

  /**
   * Equality is by native address, so separate wrappers around one native object are equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Content)
      ? ((Content)obj).cPtr == cPtr
      : false;
  }

  /**
   * Truncates the address to its low 32 bits; equal wrappers still hash alike.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Creates a new native content for id and plugin and takes ownership of it.
   */
  public Content(long id, Plugin plugin) {
    this(SwigContentEngineJNI.new_Content(id, Plugin.getCPtr(plugin), plugin), true);
  }

  public long getId() {
    return SwigContentEngineJNI.Content_getId(cPtr, this);
  }

  public long getHash() {
    return SwigContentEngineJNI.Content_getHash(cPtr, this);
  }

  public int getObjectId() {
    return SwigContentEngineJNI.Content_getObjectId(cPtr, this);
  }

  /**
   * The native integer becomes a contentType constant; a value with no matching constant makes
   * swigToEnum throw IllegalArgumentException.
   */
  public Content.contentType getType() {
    return Content.contentType.swigToEnum(SwigContentEngineJNI.Content_getType(cPtr, this));
  }

  /**
   * The factory builds the Java object for the native plugin, and the cast throws
   * ClassCastException if that object is not a Plugin.
   */
  public Plugin getPlugin() {
    return (Plugin)SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.Content_getPlugin(cPtr, this));
  }

  public boolean hasResource(int resourceType) {
    return SwigContentEngineJNI.Content_hasResource(cPtr, this, resourceType);
  }

  public Resource getResource(int resourceType) {
    // The local cPtr shadows the field. A zero result gives null; otherwise the Resource wrapper
    // is built with ownership false.
    long cPtr = SwigContentEngineJNI.Content_getResource(this.cPtr, this, resourceType);
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

  public boolean hasAnyImage() {
    return SwigContentEngineJNI.Content_hasAnyImage(cPtr, this);
  }

  public void setAuthentication(Authentication auth) {
    SwigContentEngineJNI.Content_setAuthentication(cPtr, this, Authentication.getCPtr(auth), auth);
  }

  public Authentication getAuthentication() {
    // Zero maps to null; the non-owning wrapper follows the same pattern as getResource.
    long cPtr = SwigContentEngineJNI.Content_getAuthentication(this.cPtr, this);
    return (cPtr == 0) ? null : new Authentication(cPtr, false);
  }

  public Show getShow() {
    // Same null and non-owning pattern as getAuthentication.
    long cPtr = SwigContentEngineJNI.Content_getShow(this.cPtr, this);
    return (cPtr == 0) ? null : new Show(cPtr, false);
  }

  public boolean getBoolProperty(String key) {
    return SwigContentEngineJNI.Content_getBoolProperty(cPtr, this, key);
  }

  public int getIntProperty(String key) {
    return SwigContentEngineJNI.Content_getIntProperty(cPtr, this, key);
  }

  public void setShow(Show show) {
    SwigContentEngineJNI.Content_setShow(cPtr, this, Show.getCPtr(show), show);
  }

  public void setBoolProperty(String key, boolean value) {
    SwigContentEngineJNI.Content_setBoolProperty(cPtr, this, key, value);
  }

  public void setIntProperty(String key, int value) {
    SwigContentEngineJNI.Content_setIntProperty(cPtr, this, key, value);
  }

  public void propertyAdd(String key, String str) {
    SwigContentEngineJNI.Content_propertyAdd(cPtr, this, key, str);
  }

  public String propertyGet(String key, String ifNotFound) {
    return SwigContentEngineJNI.Content_propertyGet(cPtr, this, key, ifNotFound);
  }

  public void addProperties(SWIGTYPE_p_CeProperties props) {
    SwigContentEngineJNI.Content_addProperties(cPtr, this, SWIGTYPE_p_CeProperties.getCPtr(props));
  }

  /**
   * Static and passes no instance pointer, so it works regardless of whether any wrapper has been
   * deleted.
   */
  public static void printData() {
    SwigContentEngineJNI.Content_printData();
  }

  public void setTitle(String title) {
    SwigContentEngineJNI.Content_setTitle(cPtr, this, title);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.Content_setDescription(cPtr, this, description);
  }

  public String getTitle() {
    return SwigContentEngineJNI.Content_getTitle(cPtr, this);
  }

  public String getDescription() {
    return SwigContentEngineJNI.Content_getDescription(cPtr, this);
  }

  public String getLink() {
    return SwigContentEngineJNI.Content_getLink(cPtr, this);
  }

  public boolean requiresSubscription() {
    return SwigContentEngineJNI.Content_requiresSubscription(cPtr, this);
  }

  public VectorStr getSubscriptionIds() {
    // The returned vector wrapper is built with ownership set to true, unlike the single-object
    // getters above.
    return new VectorStr(SwigContentEngineJNI.Content_getSubscriptionIds(cPtr, this), true);
  }

  public boolean hasData() {
    return SwigContentEngineJNI.Content_hasData(cPtr, this);
  }

  public void setHasData(boolean hasData) {
    SwigContentEngineJNI.Content_setHasData(cPtr, this, hasData);
  }

  public boolean loadData() {
    return SwigContentEngineJNI.Content_loadData(cPtr, this);
  }

  public void addListener(ContentListener listener) {
    SwigContentEngineJNI.Content_addListener(cPtr, this, ContentListener.getCPtr(listener), listener);
  }

  public void removeListener(ContentListener listener) {
    SwigContentEngineJNI.Content_removeListener(cPtr, this, ContentListener.getCPtr(listener), listener);
  }

  public void notifyListeners(boolean success, String errorText) {
    SwigContentEngineJNI.Content_notifyListeners(cPtr, this, success, errorText);
  }

  public void addRelated(Related related) {
    SwigContentEngineJNI.Content_addRelated(cPtr, this, Related.getCPtr(related), related);
  }

  public VectorRelated getRelated() {
    // Like getSubscriptionIds, the vector wrapper is created owning its native result.
    return new VectorRelated(SwigContentEngineJNI.Content_getRelated(cPtr, this), true);
  }

/**
 * typeUnknown reads its value from the native library, and the five constants after it follow in
 * declaration order, so a native value of 0 makes typeSearch 5.
 */
public static final class contentType {
  public final static Content.contentType typeUnknown = new Content.contentType("CONTENT_TYPE_UNKNOWN", SwigContentEngineJNI.Content_CONTENT_TYPE_UNKNOWN_get());
  public final static Content.contentType typeBroadcast = new Content.contentType("CONTENT_TYPE_BROADCAST");
  public final static Content.contentType typeStreaming = new Content.contentType("CONTENT_TYPE_STREAMING");
  public final static Content.contentType typeText = new Content.contentType("CONTENT_TYPE_TEXT");
  public final static Content.contentType typeImage = new Content.contentType("CONTENT_TYPE_IMAGE");
  public final static Content.contentType typeSearch = new Content.contentType("CONTENT_TYPE_SEARCH");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Index first, then a scan. If typeUnknown were -1, value 2 passes the bound check, but index 2
   * holds typeStreaming with value 1, so the loop runs and returns typeText at index 3.
   */
  public static Content.contentType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Content.contentType.class + " with value " + swigValue);
  }

  private contentType(String swigName) {
    this.swigName = swigName;
    // Uses and advances the shared counter, which the previous constant left one past its own
    // value.
    this.swigValue = swigNext++;
  }

  private contentType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter so the following constants continue from here.
    swigNext = swigValue+1;
  }

  private contentType(String swigName, Content.contentType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's value and continues counting after it.
    swigNext = this.swigValue+1;
  }

  /**
   * Must keep declaration order for the direct indexing in swigToEnum.
   */
  private static Content.contentType[] swigValues = { typeUnknown, typeBroadcast, typeStreaming, typeText, typeImage, typeSearch };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
