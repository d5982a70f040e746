/*
 * Wraps a native vector of Clip elements that is reached only through a pointer. Each size,
 * capacity, reserve, clear, add, get and set call passes that pointer and this wrapper to
 * SwigContentEngineJNI. The owned flag decides whether delete, called directly or from finalize,
 * frees the native vector. After delete the pointer is 0 and no code here sets it again.
 */
package fi.eldelin.ce;

public class VectorClip {
  /**
   * True only while this wrapper must free the native vector; delete clears it before the native
   * free, so a second delete never frees twice.
   */
  protected boolean owned;
  private long nativePtr;

  public VectorClip(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * A null wrapper maps to pointer 0, so callers can pass a missing vector on to the native side.
   */
  public static long getCPtr(VectorClip object) {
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
        SwigContentEngineJNI.delete_VectorClip(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorClip) ? (((VectorClip) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorClip() {
    this(SwigContentEngineJNI.new_VectorClip__SWIG_0(), true);
  }

  public VectorClip(long n) {
    this(SwigContentEngineJNI.new_VectorClip__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorClip_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorClip_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorClip_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorClip_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorClip_clear(nativePtr, this);
  }

  public void add(Clip x) {
    SwigContentEngineJNI.VectorClip_add(nativePtr, this, Clip.getCPtr(x), x);
  }

  public Clip get(int i) {
    long cPtr = SwigContentEngineJNI.VectorClip_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  public void set(int i, Clip val) {
    SwigContentEngineJNI.VectorClip_set(nativePtr, this, i, Clip.getCPtr(val), val);
  }
}
