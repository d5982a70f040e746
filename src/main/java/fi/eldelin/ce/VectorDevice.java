/*
 * Gives Java code a handle on a native vector of Device elements. Every operation is a single
 * SwigContentEngineJNI call that takes the stored pointer, and elements travel as Device pointers
 * taken from or wrapped into Device objects. Memory is released through delete, which finalize
 * also calls. Delete frees native memory only when the wrapper was created as its owner.
 */
package fi.eldelin.ce;

public class VectorDevice {
  protected boolean owned;
  private long nativePtr;

  public VectorDevice(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorDevice object) {
    return (object == null) ? 0 : object.nativePtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_VectorDevice(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorDevice) ? (((VectorDevice) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer; for example 4294967312 (2^32 + 16) hashes to 16.
    // Because equals also compares pointers, equal wrappers always get the same hash.
    return (int) nativePtr;
  }

  public VectorDevice() {
    this(SwigContentEngineJNI.new_VectorDevice__SWIG_0(), true);
  }

  public VectorDevice(long n) {
    this(SwigContentEngineJNI.new_VectorDevice__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorDevice_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorDevice_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorDevice_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorDevice_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorDevice_clear(nativePtr, this);
  }

  public void add(Device x) {
    SwigContentEngineJNI.VectorDevice_add(nativePtr, this, Device.getCPtr(x), x);
  }

  public Device get(int i) {
    long cPtr = SwigContentEngineJNI.VectorDevice_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Device(cPtr, false);
  }

  public void set(int i, Device val) {
    SwigContentEngineJNI.VectorDevice_set(nativePtr, this, i, Device.getCPtr(val), val);
  }
}
