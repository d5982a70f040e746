/*
 * Holds a native vector of Service elements behind the long in nativePtr. Each method forwards
 * that pointer to SwigContentEngineJNI, so the Java object carries no data of its own. Instances
 * made by the public no-argument or long constructors own the vector. delete() or the finalizer
 * hands it to the native delete once, then zeroes the pointer.
 */
package fi.eldelin.ce;

public class VectorService {
  private long nativePtr;
  protected boolean memOwned;

  public VectorService(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorService obj) {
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
        SwigContentEngineJNI.delete_VectorService(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorService) {
      equal = (((VectorService) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    // Casting to int keeps only the low 32 bits, for example 0x200000005 hashes to 5, matching a
    // wrapper around 0x5 although equals differs.
    return (int) nativePtr;
  }

  public VectorService() {
    this(SwigContentEngineJNI.new_VectorService__SWIG_0(), true);
  }

  public VectorService(long n) {
    this(SwigContentEngineJNI.new_VectorService__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorService_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorService_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorService_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorService_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorService_clear(nativePtr, this);
  }

  public void add(Service x) {
    SwigContentEngineJNI.VectorService_add(nativePtr, this, Service.getCPtr(x), x);
  }

  public Service get(int i) {
    long cPtr = SwigContentEngineJNI.VectorService_get(nativePtr, this, i);
    // A zero pointer gives null. Any other value is wrapped with memOwned false, leaving the
    // element under the vector.
    return (cPtr == 0) ? null : new Service(cPtr, false);
  }

  public void set(int i, Service val) {
    SwigContentEngineJNI.VectorService_set(nativePtr, this, i, Service.getCPtr(val), val);
  }
}
