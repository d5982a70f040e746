/*
 * Represents a native vector of LiveStream elements by its pointer and an ownership flag. Size,
 * capacity, reserve, isEmpty and clear read or change the native vector directly. Add, get and set
 * convert between LiveStream wrappers and raw pointers. Delete frees the native side once, and
 * only when owned, and finalize calls delete as a fallback.
 */
package fi.eldelin.ce;

public class VectorLiveStream {
  protected boolean owned;
  private long nativePtr;

  /**
   * Wraps an existing native vector. Pass cMemoryOwn true only when this wrapper should free it,
   * because the no-argument and long constructors below always pass true for vectors they create.
   */
  public VectorLiveStream(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorLiveStream object) {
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
        SwigContentEngineJNI.delete_VectorLiveStream(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Wrappers of the same native vector are equal even when their owned flags differ; for any
    // object that is not a VectorLiveStream, the identity test is false.
    return (other instanceof VectorLiveStream) ? (((VectorLiveStream) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorLiveStream() {
    this(SwigContentEngineJNI.new_VectorLiveStream__SWIG_0(), true);
  }

  public VectorLiveStream(long n) {
    this(SwigContentEngineJNI.new_VectorLiveStream__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorLiveStream_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorLiveStream_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorLiveStream_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorLiveStream_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorLiveStream_clear(nativePtr, this);
  }

  public void add(LiveStream x) {
    SwigContentEngineJNI.VectorLiveStream_add(nativePtr, this, LiveStream.getCPtr(x), x);
  }

  public LiveStream get(int i) {
    long cPtr = SwigContentEngineJNI.VectorLiveStream_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new LiveStream(cPtr, false);
  }

  public void set(int i, LiveStream val) {
    SwigContentEngineJNI.VectorLiveStream_set(nativePtr, this, i, LiveStream.getCPtr(val), val);
  }
}
