/*
 * Wraps a native vector of WifiApInfo records through nativePtr, forwarding each size, capacity,
 * reserve, clear, add, get and set call to SwigContentEngineJNI. The no-argument and long
 * constructors own the vector. delete() or finalize() passes it to the native delete once. Records
 * read through get are non-owning WifiApInfo views.
 */
package fi.eldelin.ce;

public class VectorWifiApInfo {
  private long nativePtr;
  protected boolean memOwned;

  public VectorWifiApInfo(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorWifiApInfo obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * memOwned is reset before the native delete, and synchronized serializes callers, so the
   * pointer is passed to the native delete at most once.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorWifiApInfo(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorWifiApInfo) {
      equal = (((VectorWifiApInfo) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorWifiApInfo() {
    this(SwigContentEngineJNI.new_VectorWifiApInfo__SWIG_0(), true);
  }

  public VectorWifiApInfo(long n) {
    this(SwigContentEngineJNI.new_VectorWifiApInfo__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorWifiApInfo_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorWifiApInfo_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorWifiApInfo_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorWifiApInfo_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorWifiApInfo_clear(nativePtr, this);
  }

  public void add(WifiApInfo x) {
    SwigContentEngineJNI.VectorWifiApInfo_add(nativePtr, this, WifiApInfo.getCPtr(x), x);
  }

  public WifiApInfo get(int i) {
    // No zero check is made here: a zero from the native get still yields a WifiApInfo, wrapping
    // pointer 0, not null.
    return new WifiApInfo(SwigContentEngineJNI.VectorWifiApInfo_get(nativePtr, this, i), false);
  }

  public void set(int i, WifiApInfo val) {
    SwigContentEngineJNI.VectorWifiApInfo_set(nativePtr, this, i, WifiApInfo.getCPtr(val), val);
  }
}
