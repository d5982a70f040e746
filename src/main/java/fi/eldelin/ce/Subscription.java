/*
 * Wraps a native subscription record. Getters read each text field or flag from the native object,
 * and propertyAdd stores a key and value on it. The wrapper holds the address and an ownership
 * flag, and delete, also run by finalize, frees the native object only when owned. The nested
 * Status class maps native status numbers to constants.
 */
package fi.eldelin.ce;

public class Subscription {
  /**
   * True when this wrapper must free the native object.
   */
  protected boolean owned;
  private long swigCPtr;

  public Subscription(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Subscription obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  
  /**
   * Zeroing the address makes later calls do nothing. For a non-owned wrapper it only drops the
   * address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_Subscription(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  
  @Override  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Subscription)
      equal = (((Subscription)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  @Override  
  public int hashCode() {
    return (int)swigCPtr;
  }

  public Subscription() {
    // A wrapper made this way owns its native object, so delete or finalize frees it.
    this(SwigContentEngineJNI.new_Subscription(), true);
  }

  public String getId() {
    return SwigContentEngineJNI.Subscription_getId(swigCPtr, this);
  }

  public String getBundleId() {
    return SwigContentEngineJNI.Subscription_getBundleId(swigCPtr, this);
  }

  public String getTitle() {
    return SwigContentEngineJNI.Subscription_getTitle(swigCPtr, this);
  }

  public String getDescription() {
    return SwigContentEngineJNI.Subscription_getDescription(swigCPtr, this);
  }

  public String getPrice() {
    return SwigContentEngineJNI.Subscription_getPrice(swigCPtr, this);
  }

  public boolean hasMessage() {
    return SwigContentEngineJNI.Subscription_hasMessage(swigCPtr, this);
  }

  public String getMessageType() {
    return SwigContentEngineJNI.Subscription_getMessageType(swigCPtr, this);
  }

  public String getMessageTitle() {
    return SwigContentEngineJNI.Subscription_getMessageTitle(swigCPtr, this);
  }

  public String getMessageBody() {
    return SwigContentEngineJNI.Subscription_getMessageBody(swigCPtr, this);
  }

  public String getAuthInfo() {
    return SwigContentEngineJNI.Subscription_getAuthInfo(swigCPtr, this);
  }

  public String getAndroidSku() {
    return SwigContentEngineJNI.Subscription_getAndroidSku(swigCPtr, this);
  }

  public String getIosSku() {
    return SwigContentEngineJNI.Subscription_getIosSku(swigCPtr, this);
  }

  public String getExpirationDate() {
    return SwigContentEngineJNI.Subscription_getExpirationDate(swigCPtr, this);
  }

  public String getTimeLeft() {
    return SwigContentEngineJNI.Subscription_getTimeLeft(swigCPtr, this);
  }

  public String getType() {
    return SwigContentEngineJNI.Subscription_getType(swigCPtr, this);
  }

  public String getImageUrl() {
    return SwigContentEngineJNI.Subscription_getImageUrl(swigCPtr, this);
  }

  public String getDetailsUrl() {
    return SwigContentEngineJNI.Subscription_getDetailsUrl(swigCPtr, this);
  }

  public String getHash() {
    return SwigContentEngineJNI.Subscription_getHash(swigCPtr, this);
  }

  public boolean isAvailable() {
    return SwigContentEngineJNI.Subscription_isAvailable(swigCPtr, this);
  }

  public void propertyAdd(String key, String value) {
    SwigContentEngineJNI.Subscription_propertyAdd(swigCPtr, this, key, value);
  }

/**
 * Each constant carries a name and an int value, and swigToEnum turns a native value back into its
 * constant.
 */
public static final class Status {
  /**
   * The constants are built before swigNext's own initializer runs, so they count up from its
   * default zero: OK is 0, SUBSCRIPTION_REQUIRED 1 and TRIAL_PERIOD_HAS_EXPIRED 2. The later
   * assignment of 0 leaves them unchanged.
   */
  public final static Subscription.Status OK = new Subscription.Status("OK");
  public final static Subscription.Status SUBSCRIPTION_REQUIRED = new Subscription.Status("SUBSCRIPTION_REQUIRED");
  public final static Subscription.Status TRIAL_PERIOD_HAS_EXPIRED = new Subscription.Status("TRIAL_PERIOD_HAS_EXPIRED");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static Subscription.Status swigToEnum(int swigValue) {
    // When a value equals its array position, the value is used as an index, so 1 gives
    // SUBSCRIPTION_REQUIRED directly. Otherwise a linear scan runs, and a value such as 5 matches
    // nothing and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Subscription.Status.class + " with value " + swigValue);
  }

  private Status(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit value and continues numbering after it: 10 here would give the next
   * single-argument constant 11.
   */
  private Status(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value, making an alias, and numbering continues after it.
   */
  private Status(String swigName, Subscription.Status swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order matches the values 0, 1, 2, which lets the indexed lookup in swigToEnum succeed.
   */
  private static Subscription.Status[] swigValues = { OK, SUBSCRIPTION_REQUIRED, TRIAL_PERIOD_HAS_EXPIRED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
