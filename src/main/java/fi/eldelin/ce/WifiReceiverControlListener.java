/*
 * Listener base whose native counterpart can call back into Java: the constructor creates the
 * native object and connects it to this wrapper, so native calls to a notify method reach a Java
 * subclass override. Each notify method forwards its arguments to native code, enums as their ints
 * and vectors as pointer plus wrapper. Ownership of the native object is tracked by swigCMemOwn
 * and can be handed across with swigReleaseOwnership and swigTakeOwnership.
 */
package fi.eldelin.ce;

public class WifiReceiverControlListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public WifiReceiverControlListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WifiReceiverControlListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native listener only while owned; the flag is cleared first, so a second call, for
   * example from finalize, does not free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_WifiReceiverControlListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Dropping ownership before delete means only the pointer is cleared and the native object is
   * left alone.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and report the new owner to native code, so that
   * delete here and the native side agree on which of them frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.WifiReceiverControlListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.WifiReceiverControlListener_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object o) {
    return o instanceof WifiReceiverControlListener && ((WifiReceiverControlListener)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The new native object is owned by this wrapper, and the connect call links it to this Java
   * object so native callbacks are routed to it.
   */
  public WifiReceiverControlListener() {
    this(SwigContentEngineJNI.new_WifiReceiverControlListener(), true);
    SwigContentEngineJNI.WifiReceiverControlListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  /**
   * A plain instance calls the native method that dispatches virtually, while a subclass instance
   * uses the explicit base variant, so a subclass calling super does not loop back into its own
   * override; every notify method below follows the same rule.
   */
  public void notifyServiceDiscoveryInfo(WifiServiceDiscoveryMethod method, String xml) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyServiceDiscoveryInfo(swigCPtr, this, method.swigValue(), xml);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyServiceDiscoveryInfoSwigExplicitWifiReceiverControlListener(swigCPtr, this, method.swigValue(), xml);
  }

  public void notifyAddressSet(boolean ok) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAddressSet(swigCPtr, this, ok);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAddressSetSwigExplicitWifiReceiverControlListener(swigCPtr, this, ok);
  }

  /**
   * networks is passed both as its native pointer and as the wrapper itself, keeping the vector
   * reachable during the call.
   */
  public void notifyNetworksList(VectorWifiApInfo networks) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyNetworksList(swigCPtr, this, VectorWifiApInfo.getCPtr(networks), networks);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyNetworksListSwigExplicitWifiReceiverControlListener(swigCPtr, this, VectorWifiApInfo.getCPtr(networks), networks);
  }

  /**
   * mode and encryption are sent as their swigValue ints, so a null enum argument throws
   * NullPointerException before any native call is made.
   */
  public void notifyConfiguration(WifiMode mode, String activeSsid, WifiEncryptionMethod encryption, VectorWifiApInfo networks) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyConfiguration(swigCPtr, this, mode.swigValue(), activeSsid, encryption.swigValue(), VectorWifiApInfo.getCPtr(networks), networks);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyConfigurationSwigExplicitWifiReceiverControlListener(swigCPtr, this, mode.swigValue(), activeSsid, encryption.swigValue(), VectorWifiApInfo.getCPtr(networks), networks);
  }

  public void notifyAccessPointAdded(boolean ok) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointAdded(swigCPtr, this, ok);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointAddedSwigExplicitWifiReceiverControlListener(swigCPtr, this, ok);
  }

  public void notifyAccessPointDeleted(boolean ok) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointDeleted(swigCPtr, this, ok);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyAccessPointDeletedSwigExplicitWifiReceiverControlListener(swigCPtr, this, ok);
  }

  public void notifyIdleTimeoutSet(boolean ok) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyIdleTimeoutSet(swigCPtr, this, ok);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyIdleTimeoutSetSwigExplicitWifiReceiverControlListener(swigCPtr, this, ok);
  }

  public void notifyUsbNetworkModeEnabled(boolean ok) {
    if (getClass() == WifiReceiverControlListener.class)
      SwigContentEngineJNI.WifiReceiverControlListener_notifyUsbNetworkModeEnabled(swigCPtr, this, ok);
    else
      SwigContentEngineJNI.WifiReceiverControlListener_notifyUsbNetworkModeEnabledSwigExplicitWifiReceiverControlListener(swigCPtr, this, ok);
  }

}
