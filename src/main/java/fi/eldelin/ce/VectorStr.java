/*
 * Wraps a native vector of strings via nativePtr. Unlike the element wrappers, values cross as
 * plain Java String objects in add, get and set, so no per-element pointer or ownership flag is
 * involved. The no-argument and long constructors own the vector. delete() passes it to the native
 * delete once.
 */
package fi.eldelin.ce;

public class VectorStr {
  private long nativePtr;
  protected boolean memOwned;

  public VectorStr(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorStr obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clears memOwned before the native call and zeroes nativePtr afterwards, so repeated calls are
   * no-ops.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorStr(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorStr) {
      equal = (((VectorStr) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorStr() {
    this(SwigContentEngineJNI.new_VectorStr__SWIG_0(), true);
  }

  public VectorStr(long n) {
    this(SwigContentEngineJNI.new_VectorStr__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorStr_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorStr_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorStr_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorStr_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorStr_clear(nativePtr, this);
  }

  public void add(String x) {
    SwigContentEngineJNI.VectorStr_add(nativePtr, this, x);
  }

  public String get(int i) {
    // Returns the String produced by the native get directly; no Java wrapper is created.
    return SwigContentEngineJNI.VectorStr_get(nativePtr, this, i);
  }

  public void set(int i, String val) {
    SwigContentEngineJNI.VectorStr_set(nativePtr, this, i, val);
  }
}
