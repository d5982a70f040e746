/*
 * Wraps a native vector of Tag elements behind a long pointer. Sizing, clearing, add, get and set
 * all forward that pointer to SwigContentEngineJNI. The no-argument and long constructors create
 * owning wrappers, released through delete() or finalization.
 */
package fi.eldelin.ce;

public class VectorTag {
  private long nativePtr;
  protected boolean memOwned;

  public VectorTag(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorTag obj) {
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
        SwigContentEngineJNI.delete_VectorTag(nativePtr);
      }
      nativePtr = 0;
    }
  }

  /**
   * Two VectorTag objects are equal exactly when they hold the same pointer value, whatever their
   * ownership flags.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorTag) {
      equal = (((VectorTag) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorTag() {
    this(SwigContentEngineJNI.new_VectorTag__SWIG_0(), true);
  }

  public VectorTag(long n) {
    this(SwigContentEngineJNI.new_VectorTag__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorTag_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorTag_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorTag_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorTag_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorTag_clear(nativePtr, this);
  }

  public void add(Tag x) {
    SwigContentEngineJNI.VectorTag_add(nativePtr, this, Tag.getCPtr(x), x);
  }

  public Tag get(int i) {
    long cPtr = SwigContentEngineJNI.VectorTag_get(nativePtr, this, i);
    // A zero pointer yields null. A nonzero one is wrapped with false, so the returned Tag never
    // deletes the element itself.
    return (cPtr == 0) ? null : new Tag(cPtr, false);
  }

  public void set(int i, Tag val) {
    SwigContentEngineJNI.VectorTag_set(nativePtr, this, i, Tag.getCPtr(val), val);
  }
}
