/*
 * Exposes a native vector of Subscription elements, held as a raw pointer in nativePtr. Each
 * public method forwards that pointer and this object to SwigContentEngineJNI. Instances made by
 * the public no-argument or long constructors own the vector. delete() or finalize() passes it to
 * the native delete at most once and then zeroes the pointer.
 */
package fi.eldelin.ce;

public class VectorSubscription {
  private long nativePtr;
  protected boolean memOwned;

  public VectorSubscription(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  /**
   * A null wrapper yields 0, which lets callers pass an absent vector to native code as a zero
   * pointer.
   */
  public static long getCPtr(VectorSubscription obj) {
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
        SwigContentEngineJNI.delete_VectorSubscription(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorSubscription) {
      equal = (((VectorSubscription) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorSubscription() {
    this(SwigContentEngineJNI.new_VectorSubscription__SWIG_0(), true);
  }

  public VectorSubscription(long n) {
    this(SwigContentEngineJNI.new_VectorSubscription__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorSubscription_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorSubscription_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorSubscription_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorSubscription_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorSubscription_clear(nativePtr, this);
  }

  public void add(Subscription x) {
    SwigContentEngineJNI.VectorSubscription_add(nativePtr, this, Subscription.getCPtr(x), x);
  }

  public Subscription get(int i) {
    long cPtr = SwigContentEngineJNI.VectorSubscription_get(nativePtr, this, i);
    // Zero maps to null; other pointers become non-owning Subscription wrappers.
    return (cPtr == 0) ? null : new Subscription(cPtr, false);
  }

  public void set(int i, Subscription val) {
    // set(i, null) passes pointer 0 for the new value, because getCPtr treats null as 0.
    SwigContentEngineJNI.VectorSubscription_set(nativePtr, this, i, Subscription.getCPtr(val), val);
  }
}
