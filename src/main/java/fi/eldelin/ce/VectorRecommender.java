/*
 * Wraps a native vector of Recommender elements behind the long in nativePtr, and every sizing,
 * clearing and element call forwards that pointer with this object to SwigContentEngineJNI. The
 * no-argument and long constructors create an owning wrapper, so delete() or finalize() hands the
 * vector to the native delete at most once. Elements read back through get are non-owning
 * Recommender wrappers.
 */
package fi.eldelin.ce;

public class VectorRecommender {
  private long nativePtr;
  protected boolean memOwned;

  public VectorRecommender(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorRecommender obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * memOwned is cleared before the native delete, so a second delete() or a later finalize() finds
   * nativePtr at 0 and does nothing; synchronized keeps two threads from both reaching the native
   * call.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorRecommender(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorRecommender) {
      equal = (((VectorRecommender) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the pointer, so pointers 0x100000010 and 0x10 both hash to 16 while
    // equals still tells them apart.
    return (int) nativePtr;
  }

  public VectorRecommender() {
    this(SwigContentEngineJNI.new_VectorRecommender__SWIG_0(), true);
  }

  public VectorRecommender(long n) {
    this(SwigContentEngineJNI.new_VectorRecommender__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorRecommender_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorRecommender_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorRecommender_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorRecommender_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorRecommender_clear(nativePtr, this);
  }

  public void add(Recommender x) {
    SwigContentEngineJNI.VectorRecommender_add(nativePtr, this, Recommender.getCPtr(x), x);
  }

  public Recommender get(int i) {
    long cPtr = SwigContentEngineJNI.VectorRecommender_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Recommender(cPtr, false);
  }

  public void set(int i, Recommender val) {
    SwigContentEngineJNI.VectorRecommender_set(nativePtr, this, i, Recommender.getCPtr(val), val);
  }
}
