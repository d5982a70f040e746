/*
 * Wraps a native vector of Provider elements identified by nativePtr. Queries and edits are
 * forwarded to SwigContentEngineJNI. Provider arguments become pointers via Provider.getCPtr, and
 * returned pointers become non-owning Provider objects. Delete frees the native vector only when
 * owned and then zeroes the pointer, so later calls, including finalize, do nothing.
 */
package fi.eldelin.ce;

public class VectorProvider {
  protected boolean owned;
  private long nativePtr;

  public VectorProvider(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorProvider object) {
    return (object == null) ? 0 : object.nativePtr;
  }

  /**
   * Calls delete so that an owned vector is still freed when the collector reclaims a wrapper that
   * was never deleted.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_VectorProvider(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorProvider) ? (((VectorProvider) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    // Low 32 bits of the pointer; for example 4294967312 (2^32 + 16) hashes to 16.
    return (int) nativePtr;
  }

  public VectorProvider() {
    this(SwigContentEngineJNI.new_VectorProvider__SWIG_0(), true);
  }

  public VectorProvider(long n) {
    this(SwigContentEngineJNI.new_VectorProvider__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorProvider_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorProvider_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorProvider_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorProvider_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorProvider_clear(nativePtr, this);
  }

  public void add(Provider x) {
    SwigContentEngineJNI.VectorProvider_add(nativePtr, this, Provider.getCPtr(x), x);
  }

  /**
   * Pointer 0 becomes null; any other pointer is wrapped with owned false.
   */
  public Provider get(int i) {
    long cPtr = SwigContentEngineJNI.VectorProvider_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Provider(cPtr, false);
  }

  public void set(int i, Provider val) {
    SwigContentEngineJNI.VectorProvider_set(nativePtr, this, i, Provider.getCPtr(val), val);
  }
}
