/*
 * Wraps a native user record. The no-argument constructor creates and owns a new native user,
 * while getUser, createUser and createUserV2 wrap a native user without ownership and return null
 * when native code returns 0. Instance methods pass the stored pointer to SwigContentEngineJNI.
 * Subscription lists come back as new owning VectorSubscription wrappers, while single
 * subscriptions and the user itself are borrowed. delete, also called from finalize, frees only
 * owned memory and then zeroes the pointer.
 */
package fi.eldelin.ce;

public class User  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public User(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(User obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_User(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof User)
      equal = ((User)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public User() {
    // The wrapper owns this native user, so delete, or finalize when the wrapper is collected,
    // frees it.
    this(SwigContentEngineJNI.new_User(), true);
  }
  
  public static User getUser() {
    long cPtr = SwigContentEngineJNI.User_getUser();
    return (cPtr == 0) ? null : new User(cPtr, false);
  }
  
  public static User createUser(String jsonDeviceData) {
    long cPtr = SwigContentEngineJNI.User_createUser(jsonDeviceData);
    // With ownership false, dropping or deleting this wrapper leaves the native user alone; a 0
    // pointer from native code becomes null, so callers must check before use.
    return (cPtr == 0) ? null : new User(cPtr, false);
  }
  
  public static User createUserV2(String jsonDeviceData) {
    long cPtr = SwigContentEngineJNI.User_createUserV2(jsonDeviceData);
    return (cPtr == 0) ? null : new User(cPtr, false);
  }
  
  public static String checkUserResponse(String jsonUserData) {
    return SwigContentEngineJNI.User_checkUserResponse(jsonUserData);
  }
  
  public String getUsername() {
    return SwigContentEngineJNI.User_getUsername(swigCPtr, this);
  }
  
  public boolean hasMessage() {
    return SwigContentEngineJNI.User_hasMessage(swigCPtr, this);
  }
  
  public String getMessageType() {
    return SwigContentEngineJNI.User_getMessageType(swigCPtr, this);
  }
  
  public String getMessageTitle() {
    return SwigContentEngineJNI.User_getMessageTitle(swigCPtr, this);
  }
  
  public String getMessageBody() {
    return SwigContentEngineJNI.User_getMessageBody(swigCPtr, this);
  }
  
  public String getAuthenticationId() {
    return SwigContentEngineJNI.User_getAuthenticationId(swigCPtr, this);
  }
  
  public String getAndroidPublisherLicenseKey() {
    return SwigContentEngineJNI.User_getAndroidPublisherLicenseKey(swigCPtr, this);
  }
  
  public void setSubscriptions(VectorSubscription subscriptions) {
    SwigContentEngineJNI.User_setSubscriptions(swigCPtr, this, VectorSubscription.getCPtr(subscriptions), subscriptions);
  }
  
  public VectorSubscription getSubscriptions() {
    // Each call wraps the native result in a new owning VectorSubscription, so the caller's
    // wrapper frees that vector when deleted or collected.
    VectorSubscription ret = new VectorSubscription(SwigContentEngineJNI.User_getSubscriptions(swigCPtr, this), true);
    return ret;
  }
  
  public VectorSubscription getSubscriptionsForContent(Content content) {
    // The content is passed as Content.getCPtr(content), so a null content reaches native code as
    // pointer 0; the same holds for the other Content-taking methods below.
    VectorSubscription ret = new VectorSubscription(SwigContentEngineJNI.User_getSubscriptionsForContent(swigCPtr, this, Content.getCPtr(content), content), true);
    return ret;
  }
  
  public Subscription getSubscriptionWithIosSku(String sku) {
    long cPtr = SwigContentEngineJNI.User_getSubscriptionWithIosSku(swigCPtr, this, sku);
    // A 0 pointer becomes null; otherwise the Subscription is borrowed without ownership, so
    // deleting it frees nothing.
    return (cPtr == 0) ? null : new Subscription(cPtr, false);
  }
  
  public boolean hasValidSubscription(Content content) {
    return SwigContentEngineJNI.User_hasValidSubscription(swigCPtr, this, Content.getCPtr(content), content);
  }
  
  public VectorSubscription getValidSubscriptions(Content content) {
    VectorSubscription ret = new VectorSubscription(SwigContentEngineJNI.User_getValidSubscriptions(swigCPtr, this, Content.getCPtr(content), content), true);
    return ret;
  }
  
  public Subscription.Status getSubscriptionStatus(Content content) {
    // The native int status is mapped through Subscription.Status.swigToEnum, and what happens
    // with an unknown value is decided there.
    return Subscription.Status.swigToEnum(SwigContentEngineJNI.User_getSubscriptionStatus(swigCPtr, this, Content.getCPtr(content), content));
  }
  
  public String getUpdateInterval() {
    // This interval, the commit interval and the buffer size below all come back as Strings, so
    // callers have to parse them themselves.
    return SwigContentEngineJNI.User_getUpdateInterval(swigCPtr, this);
  }
  
  public String getTrackerCommitInterval() {
    return SwigContentEngineJNI.User_getTrackerCommitInterval(swigCPtr, this);
  }
  
  public String getTrackerBufferSize() {
    return SwigContentEngineJNI.User_getTrackerBufferSize(swigCPtr, this);
  }
  
  public void propertyAdd(String key, String val) {
    SwigContentEngineJNI.User_propertyAdd(swigCPtr, this, key, val);
  }
  
  public void save() {
    SwigContentEngineJNI.User_save(swigCPtr, this);
  }
  
  public void logOut() {
    SwigContentEngineJNI.User_logOut(swigCPtr, this);
  }
  
  public boolean init(String jsonUserData) {
    return SwigContentEngineJNI.User_init(swigCPtr, this, jsonUserData);
  }
  
}
