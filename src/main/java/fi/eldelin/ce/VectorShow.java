/*
 * Wraps a native vector of Show elements through a pointer field. Every size, capacity, reserve,
 * clear, add, get and set call passes that pointer into SwigContentEngineJNI. Wrappers from the
 * no-argument and long constructors own the vector and release it through delete() or finalize().
 */
package fi.eldelin.ce;

public class VectorShow {
  private long nativePtr;
  protected boolean memOwned;

  public VectorShow(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorShow obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * If memOwned is false, only the Java-side pointer is zeroed and no native delete is issued.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorShow(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorShow) {
      equal = (((VectorShow) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorShow() {
    this(SwigContentEngineJNI.new_VectorShow__SWIG_0(), true);
  }

  public VectorShow(long n) {
    this(SwigContentEngineJNI.new_VectorShow__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorShow_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorShow_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorShow_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorShow_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorShow_clear(nativePtr, this);
  }

  public void add(Show x) {
    // Show.getCPtr returns 0 for a null argument, so a null Show reaches the native add as pointer
    // 0.
    SwigContentEngineJNI.VectorShow_add(nativePtr, this, Show.getCPtr(x), x);
  }

  public Show get(int i) {
    long cPtr = SwigContentEngineJNI.VectorShow_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Show(cPtr, false);
  }

  public void set(int i, Show val) {
    SwigContentEngineJNI.VectorShow_set(nativePtr, this, i, Show.getCPtr(val), val);
  }
}
