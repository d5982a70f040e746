/*
 * Wraps one native Wi-Fi access point record, holding its address in nativePtr. Each getter and
 * setter reads or writes one field of that record through SwigContentEngineJNI. The fields are
 * ssid, mode, encryption method, channel and signal level. Enum fields cross as ints, via
 * swigValue() going in and swigToEnum coming back. Instances made with the no-argument constructor
 * own the record, while VectorWifiApInfo.get builds non-owning ones.
 */
package fi.eldelin.ce;

public class WifiApInfo {
  private long nativePtr;
  protected boolean memOwned;

  /**
   * memoryOwn false means delete() only zeroes nativePtr and never calls the native delete, as
   * used for records still held by a vector.
   */
  public WifiApInfo(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(WifiApInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_WifiApInfo(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof WifiApInfo) {
      equal = (((WifiApInfo) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public void setSsid(String value) {
    SwigContentEngineJNI.WifiApInfo_ssid_set(nativePtr, this, value);
  }

  public String getSsid() {
    return SwigContentEngineJNI.WifiApInfo_ssid_get(nativePtr, this);
  }

  public void setMode(WifiMode value) {
    // A null value throws NullPointerException from swigValue() before any native call.
    SwigContentEngineJNI.WifiApInfo_mode_set(nativePtr, this, value.swigValue());
  }

  public WifiMode getMode() {
    return WifiMode.swigToEnum(SwigContentEngineJNI.WifiApInfo_mode_get(nativePtr, this));
  }

  public void setEncryptionMethod(WifiEncryptionMethod value) {
    SwigContentEngineJNI.WifiApInfo_encryptionMethod_set(nativePtr, this, value.swigValue());
  }

  public WifiEncryptionMethod getEncryptionMethod() {
    return WifiEncryptionMethod.swigToEnum(SwigContentEngineJNI.WifiApInfo_encryptionMethod_get(nativePtr, this));
  }

  public void setChannel(int value) {
    SwigContentEngineJNI.WifiApInfo_channel_set(nativePtr, this, value);
  }

  public int getChannel() {
    return SwigContentEngineJNI.WifiApInfo_channel_get(nativePtr, this);
  }

  public void setSignalLevel(int value) {
    SwigContentEngineJNI.WifiApInfo_signalLevel_set(nativePtr, this, value);
  }

  public int getSignalLevel() {
    return SwigContentEngineJNI.WifiApInfo_signalLevel_get(nativePtr, this);
  }

  public WifiApInfo() {
    // Allocates a fresh native record and takes ownership of it, so delete() or finalize() will
    // release it.
    this(SwigContentEngineJNI.new_WifiApInfo(), true);
  }
}
