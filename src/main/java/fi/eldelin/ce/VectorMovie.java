/*
 * Exposes a native vector of Movie elements to Java through a pointer held in nativePtr. Query and
 * mutation calls go straight to SwigContentEngineJNI, with Movie objects converted to pointers on
 * the way in and back into non-owning Movie wrappers on the way out. The owned flag and delete
 * control when the native vector is freed, and finalize calls delete.
 */
package fi.eldelin.ce;

public class VectorMovie {
  protected boolean owned;
  private long nativePtr;

  public VectorMovie(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  /**
   * Null yields 0, so a missing vector reaches native code as a zero pointer.
   */
  public static long getCPtr(VectorMovie object) {
    return (object == null) ? 0 : object.nativePtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Resets owned before the native free and zeroes the pointer afterwards; a repeated call, or a
   * later finalize, then finds 0 and does nothing.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_VectorMovie(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorMovie) ? (((VectorMovie) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorMovie() {
    this(SwigContentEngineJNI.new_VectorMovie__SWIG_0(), true);
  }

  public VectorMovie(long n) {
    this(SwigContentEngineJNI.new_VectorMovie__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorMovie_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorMovie_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorMovie_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorMovie_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorMovie_clear(nativePtr, this);
  }

  public void add(Movie x) {
    SwigContentEngineJNI.VectorMovie_add(nativePtr, this, Movie.getCPtr(x), x);
  }

  public Movie get(int i) {
    long cPtr = SwigContentEngineJNI.VectorMovie_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Movie(cPtr, false);
  }

  public void set(int i, Movie val) {
    SwigContentEngineJNI.VectorMovie_set(nativePtr, this, i, Movie.getCPtr(val), val);
  }
}
