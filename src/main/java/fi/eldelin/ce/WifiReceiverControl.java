/*
 * Java handle to a native Wi-Fi receiver control object, held as a raw pointer. Each command
 * method passes the pointer and this wrapper to SwigContentEngineJNI and returns its boolean
 * result. The native object is freed by delete or finalize only while swigCMemOwn says this
 * wrapper owns it.
 */
package fi.eldelin.ce;

public class WifiReceiverControl {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public WifiReceiverControl(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(WifiReceiverControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native free and zeroing the pointer make repeat calls, such as an
   * explicit delete followed by finalize, do nothing; later command calls pass a pointer of 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_WifiReceiverControl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Identity is the native address, so two wrappers around the same pointer are equal, and
   * hashCode truncates that address to an int to stay consistent with this.
   */
  public boolean equals(Object o) {
    return o instanceof WifiReceiverControl && ((WifiReceiverControl)o).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The wrapper owns the newly created native object, so delete will free it.
   */
  public WifiReceiverControl(SWIGTYPE_p_void pData) {
    this(SwigContentEngineJNI.new_WifiReceiverControl(SWIGTYPE_p_void.getCPtr(pData)), true);
  }

  public boolean isFeatureSupported(WifiReceiverOptionalFeatures flag) {
    // Passing this alongside the pointer keeps the wrapper reachable for the whole native call, so
    // finalize cannot free the object mid-call.
    return SwigContentEngineJNI.WifiReceiverControl_isFeatureSupported(swigCPtr, this, flag.swigValue());
  }

  public boolean getServiceDiscoveryInfo() {
    return SwigContentEngineJNI.WifiReceiverControl_getServiceDiscoveryInfo(swigCPtr, this);
  }

  public boolean setAddress(String ip, int port) {
    return SwigContentEngineJNI.WifiReceiverControl_setAddress(swigCPtr, this, ip, port);
  }

  public boolean listNetworks() {
    return SwigContentEngineJNI.WifiReceiverControl_listNetworks(swigCPtr, this);
  }

  public boolean getConfiguration() {
    return SwigContentEngineJNI.WifiReceiverControl_getConfiguration(swigCPtr, this);
  }

  public boolean addAccessPoint(String ssid, WifiEncryptionMethod enc, String passphrase) {
    return SwigContentEngineJNI.WifiReceiverControl_addAccessPoint(swigCPtr, this, ssid, enc.swigValue(), passphrase);
  }

  public boolean deleteAccessPoint(String ssid) {
    return SwigContentEngineJNI.WifiReceiverControl_deleteAccessPoint(swigCPtr, this, ssid);
  }

  public boolean setIdleTimeout(int timeout) {
    return SwigContentEngineJNI.WifiReceiverControl_setIdleTimeout(swigCPtr, this, timeout);
  }

  public boolean setUsbNetworkModeEnabled(boolean enabled) {
    return SwigContentEngineJNI.WifiReceiverControl_setUsbNetworkModeEnabled(swigCPtr, this, enabled);
  }

}
