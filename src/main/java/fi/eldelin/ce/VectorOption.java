/*
 * Acts as the Java face of a native vector of Option elements, which it refers to only by pointer.
 * Every collection method is one SwigContentEngineJNI call carrying that pointer. Option arguments
 * are reduced to pointers with Option.getCPtr, and returned pointers are wrapped in non-owning
 * Option objects. Freeing happens in delete, and only when the wrapper owns the native vector.
 */
package fi.eldelin.ce;

public class VectorOption {
  protected boolean owned;
  private long nativePtr;

  /**
   * Adopts an existing pointer; cMemoryOwn decides whether delete will free it.
   */
  public VectorOption(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorOption object) {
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
        SwigContentEngineJNI.delete_VectorOption(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorOption) ? (((VectorOption) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    // Truncates the pointer to its low 32 bits; for example 4294967312 (2^32 + 16) gives 16,
    // matching equals, which compares whole pointers.
    return (int) nativePtr;
  }

  public VectorOption() {
    this(SwigContentEngineJNI.new_VectorOption__SWIG_0(), true);
  }

  public VectorOption(long n) {
    this(SwigContentEngineJNI.new_VectorOption__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorOption_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorOption_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorOption_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorOption_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorOption_clear(nativePtr, this);
  }

  public void add(Option x) {
    SwigContentEngineJNI.VectorOption_add(nativePtr, this, Option.getCPtr(x), x);
  }

  public Option get(int i) {
    long cPtr = SwigContentEngineJNI.VectorOption_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Option(cPtr, false);
  }

  public void set(int i, Option val) {
    SwigContentEngineJNI.VectorOption_set(nativePtr, this, i, Option.getCPtr(val), val);
  }
}
