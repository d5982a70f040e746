/*
 * Wraps a native vector of Search elements through a long pointer. Each public method forwards
 * that pointer, and this object, to the matching SwigContentEngineJNI call. The flag memOwned
 * decides whether delete() or the finalizer passes the pointer to the native delete, and it is
 * cleared the first time that happens.
 */
package fi.eldelin.ce;

public class VectorSearch {
  private long nativePtr;
  protected boolean memOwned;

  public VectorSearch(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorSearch obj) {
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
        SwigContentEngineJNI.delete_VectorSearch(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Equality rests only on the pointer, so an owning and a non-owning wrapper around the same
    // native vector compare equal.
    if (obj instanceof VectorSearch) {
      equal = (((VectorSearch) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorSearch() {
    this(SwigContentEngineJNI.new_VectorSearch__SWIG_0(), true);
  }

  public VectorSearch(long n) {
    this(SwigContentEngineJNI.new_VectorSearch__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorSearch_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorSearch_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorSearch_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorSearch_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorSearch_clear(nativePtr, this);
  }

  public void add(Search x) {
    // getCPtr(null) yields 0, so add(null) sends pointer 0 to the native add rather than failing
    // in Java.
    SwigContentEngineJNI.VectorSearch_add(nativePtr, this, Search.getCPtr(x), x);
  }

  public Search get(int i) {
    long cPtr = SwigContentEngineJNI.VectorSearch_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Search(cPtr, false);
  }

  public void set(int i, Search val) {
    SwigContentEngineJNI.VectorSearch_set(nativePtr, this, i, Search.getCPtr(val), val);
  }
}
