/*
 * Wraps the native manager that loads section pages and reports results to a listener. Instance
 * methods forward this wrapper's native pointer, while the static methods reach state that needs
 * no instance, such as the base URL and the global authentication list. loadSections has three
 * overloads that map to separate native entry points by argument count. Getters differ in
 * ownership: getSectionPages returns an owning vector wrapper, whereas get_sectionPages and the
 * other pointer-field getters return non-owning wrappers or null.
 */
package fi.eldelin.ce;

// hold collection of pages which hold a collection of sections which hold a collection of
// the actual data to display (playlists, live streams etc)
public class SectionManager {
  /**
   * Native address; after delete it is 0, and every instance call then passes 0 to native code.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SectionManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SectionManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native manager only when owned; the flag is cleared first, so repeated calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_SectionManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SectionManager) && (((SectionManager) obj).swigCPtr == swigCPtr);
  }

  @Override
  public int hashCode() {
    // Low 32 bits of the address, so equal pointers give equal hashes, matching equals.
    return (int) swigCPtr;
  }

  public SectionManager() {
    // Creates a new native manager and owns it.
    this(SwigContentEngineJNI.new_SectionManager(), true);
  }

  public int getStatus() {
    return SwigContentEngineJNI.SectionManager_getStatus(swigCPtr, this);
  }

  public void loadSections() {
    SwigContentEngineJNI.SectionManager_loadSections__SWIG_0(swigCPtr, this);
  }

  public void loadSections(String sectionPath) {
    SwigContentEngineJNI.SectionManager_loadSections__SWIG_1(swigCPtr, this, sectionPath);
  }

  public void loadSections(String sectionPath, String authTag) {
    SwigContentEngineJNI.SectionManager_loadSections__SWIG_2(swigCPtr, this, sectionPath, authTag);
  }

  public void notifySectionsLoaded(SectionManagerListener.ResultCode resultCode) {
    // Passes the code's integer from swigValue(); a null resultCode throws NullPointerException
    // before native code is reached.
    SwigContentEngineJNI.SectionManager_notifySectionsLoaded(swigCPtr, this, resultCode.swigValue());
  }

  public VectorSectionPage getSectionPages() {
    // The vector wrapper owns its native vector and frees it on delete or finalization, unlike the
    // one from get_sectionPages.
    return new VectorSectionPage(SwigContentEngineJNI.SectionManager_getSectionPages(swigCPtr, this), true);
  }

  public void addSectionManagerListener(SectionManagerListener sectionManagerListener) {
    // A null listener reaches native code as pointer 0; the Java object is passed as well.
    SwigContentEngineJNI.SectionManager_addSectionManagerListener(swigCPtr, this, SectionManagerListener.getCPtr(sectionManagerListener), sectionManagerListener);
  }

  /**
   * Takes no argument, so it works on whatever listener the native manager holds.
   */
  public void removeSectionManagerListener() {
    SwigContentEngineJNI.SectionManager_removeSectionManagerListener(swigCPtr, this);
  }

  public void setCacheExpired(boolean cacheExpired) {
    SwigContentEngineJNI.SectionManager_setCacheExpired(swigCPtr, this, cacheExpired);
  }

  public boolean isCacheExpired() {
    return SwigContentEngineJNI.SectionManager_isCacheExpired(swigCPtr, this);
  }

  public boolean parseHomescreen(String data, String authTag) {
    return SwigContentEngineJNI.SectionManager_parseHomescreen(swigCPtr, this, data, authTag);
  }

  public void set_status(int value) {
    SwigContentEngineJNI.SectionManager__status_set(swigCPtr, this, value);
  }

  /**
   * Field accessor pair for the native _status member, separate from the getStatus method above.
   */
  public int get_status() {
    return SwigContentEngineJNI.SectionManager__status_get(swigCPtr, this);
  }

  public void set_sectionManagerMutex(SWIGTYPE_p_CeMutex value) {
    // Only the native pointer of the mutex is passed; a null value becomes pointer 0.
    SwigContentEngineJNI.SectionManager__sectionManagerMutex_set(swigCPtr, this, SWIGTYPE_p_CeMutex.getCPtr(value));
  }

  public SWIGTYPE_p_CeMutex get_sectionManagerMutex() {
    long cPtr = SwigContentEngineJNI.SectionManager__sectionManagerMutex_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_CeMutex(cPtr, false);
  }

  public void set_sectionPages(VectorSectionPage value) {
    SwigContentEngineJNI.SectionManager__sectionPages_set(swigCPtr, this, VectorSectionPage.getCPtr(value), value);
  }

  public VectorSectionPage get_sectionPages() {
    long cPtr = SwigContentEngineJNI.SectionManager__sectionPages_get(swigCPtr, this);
    // Non-owning: deleting the returned wrapper leaves the native vector in place, and pointer 0
    // yields null.
    return (cPtr == 0) ? null : new VectorSectionPage(cPtr, false);
  }

  public void set_authentications(SWIGTYPE_p_std__vectorT_Authentication_p_t value) {
    SwigContentEngineJNI.SectionManager__authentications_set(swigCPtr, this, SWIGTYPE_p_std__vectorT_Authentication_p_t.getCPtr(value));
  }

  public SWIGTYPE_p_std__vectorT_Authentication_p_t get_authentications() {
    long cPtr = SwigContentEngineJNI.SectionManager__authentications_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_Authentication_p_t(cPtr, false);
  }

  public void set_loadingSections(boolean value) {
    SwigContentEngineJNI.SectionManager__loadingSections_set(swigCPtr, this, value);
  }

  public boolean get_loadingSections() {
    return SwigContentEngineJNI.SectionManager__loadingSections_get(swigCPtr, this);
  }

  public void set_listener(SectionManagerListener value) {
    SwigContentEngineJNI.SectionManager__listener_set(swigCPtr, this, SectionManagerListener.getCPtr(value), value);
  }

  public SectionManagerListener get_listener() {
    long cPtr = SwigContentEngineJNI.SectionManager__listener_get(swigCPtr, this);
    // Builds a new non-owning wrapper each time, so it may not be the registered Java object, but
    // equals still matches it by native address.
    return (cPtr == 0) ? null : new SectionManagerListener(cPtr, false);
  }

  /**
   * Static accessor pair for a class-wide native list that no instance pointer is passed to.
   */
  public static void set_g_authentications(SWIGTYPE_p_std__vectorT_Authentication_p_t value) {
    SwigContentEngineJNI.SectionManager__g_authentications_set(SWIGTYPE_p_std__vectorT_Authentication_p_t.getCPtr(value));
  }

  public static SWIGTYPE_p_std__vectorT_Authentication_p_t get_g_authentications() {
    long cPtr = SwigContentEngineJNI.SectionManager__g_authentications_get();
    return (cPtr == 0) ? null : new SWIGTYPE_p_std__vectorT_Authentication_p_t(cPtr, false);
  }

  /**
   * This static helper and the ones after it pass strings through native code without using any
   * instance.
   */
  public static String fixUrl(String url) {
    return SwigContentEngineJNI.SectionManager_fixUrl(url);
  }

  public static String validateBase(String path) {
    return SwigContentEngineJNI.SectionManager_validateBase(path);
  }

  public static String getBaseUrl() {
    return SwigContentEngineJNI.SectionManager_getBaseUrl();
  }

  public static void setBaseUrl(String baseUrl) {
    // No instance pointer is passed, so the base URL is not tied to a particular manager.
    SwigContentEngineJNI.SectionManager_setBaseUrl(baseUrl);
  }

  public static Authentication getAuthentication(String authTag) {
    // Looks up by tag; 0 from native code maps to null, and otherwise the returned wrapper does
    // not own the Authentication.
    long cPtr = SwigContentEngineJNI.SectionManager_getAuthentication(authTag);
    return (cPtr == 0) ? null : new Authentication(cPtr, false);
  }

  public void setGenerated(String generated) {
    SwigContentEngineJNI.SectionManager_setGenerated(swigCPtr, this, generated);
  }

  public void setRefreshInterval(int refreshInterval) {
    SwigContentEngineJNI.SectionManager_setRefreshInterval(swigCPtr, this, refreshInterval);
  }

  public String getGenerated() {
    return SwigContentEngineJNI.SectionManager_getGenerated(swigCPtr, this);
  }

  public int getRefreshInterval() {
    return SwigContentEngineJNI.SectionManager_getRefreshInterval(swigCPtr, this);
  }

}
