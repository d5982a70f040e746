/*
 * Holds a pointer to a native vector of Related elements and forwards each size, capacity,
 * reserve, clear, add, get and set call to SwigContentEngineJNI with that pointer. Ownership comes
 * from the memoryOwn flag: the public no-argument and long constructors pass true, so this wrapper
 * is responsible for the native delete. Element wrappers from get never own.
 */
package fi.eldelin.ce;

public class VectorRelated {
  private long nativePtr;
  protected boolean memOwned;

  public VectorRelated(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorRelated obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * With memOwned false the native delete is skipped, but nativePtr is still zeroed, so later
   * calls pass pointer 0 to the native side.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorRelated(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorRelated) {
      equal = (((VectorRelated) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorRelated() {
    this(SwigContentEngineJNI.new_VectorRelated__SWIG_0(), true);
  }

  public VectorRelated(long n) {
    this(SwigContentEngineJNI.new_VectorRelated__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorRelated_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorRelated_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorRelated_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorRelated_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorRelated_clear(nativePtr, this);
  }

  public void add(Related x) {
    SwigContentEngineJNI.VectorRelated_add(nativePtr, this, Related.getCPtr(x), x);
  }

  public Related get(int i) {
    long cPtr = SwigContentEngineJNI.VectorRelated_get(nativePtr, this, i);
    // A zero pointer from the native get becomes null. Any other value gets a wrapper built with
    // false, whose own delete only zeroes its field.
    return (cPtr == 0) ? null : new Related(cPtr, false);
  }

  public void set(int i, Related val) {
    SwigContentEngineJNI.VectorRelated_set(nativePtr, this, i, Related.getCPtr(val), val);
  }
}
