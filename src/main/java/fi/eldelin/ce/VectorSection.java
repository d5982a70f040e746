/*
 * Gives Java access to a native vector of Section elements, stored as a raw pointer in nativePtr.
 * Size, capacity, reserve, isEmpty, clear, add, get and set all forward to SwigContentEngineJNI.
 * Wrappers made by the public no-argument and long constructors own the vector; delete() releases
 * it through the native delete and then zeroes the pointer.
 */
package fi.eldelin.ce;

public class VectorSection {
  private long nativePtr;
  protected boolean memOwned;

  public VectorSection(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorSection obj) {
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
        SwigContentEngineJNI.delete_VectorSection(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorSection) {
      equal = (((VectorSection) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorSection() {
    this(SwigContentEngineJNI.new_VectorSection__SWIG_0(), true);
  }

  public VectorSection(long n) {
    this(SwigContentEngineJNI.new_VectorSection__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorSection_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorSection_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorSection_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorSection_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorSection_clear(nativePtr, this);
  }

  public void add(Section x) {
    SwigContentEngineJNI.VectorSection_add(nativePtr, this, Section.getCPtr(x), x);
  }

  public Section get(int i) {
    long cPtr = SwigContentEngineJNI.VectorSection_get(nativePtr, this, i);
    // Maps a zero pointer to null; otherwise the Section wrapper is built non-owning, so
    // discarding it never deletes the element.
    return (cPtr == 0) ? null : new Section(cPtr, false);
  }

  public void set(int i, Section val) {
    SwigContentEngineJNI.VectorSection_set(nativePtr, this, i, Section.getCPtr(val), val);
  }
}
