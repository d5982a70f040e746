/*
 * Holds a native list of Advertisement objects behind a long pointer. Both public constructors
 * create and own the native list, while the pointer constructor lets callers state ownership.
 * Elements cross as pointers: add and set pass Advertisement.getCPtr, so null arrives as 0, and
 * get wraps the element without ownership, returning null for a 0 pointer. delete, also run from
 * finalize, frees the list only when owned and then zeroes the pointer.
 */
package fi.eldelin.ce;

public class VectorAdvertisement  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public VectorAdvertisement(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorAdvertisement obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorAdvertisement(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorAdvertisement)
      equal = ((VectorAdvertisement)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public VectorAdvertisement() {
    this(SwigContentEngineJNI.new_VectorAdvertisement__SWIG_0(), true);
  }
  
  public VectorAdvertisement(long n) {
    this(SwigContentEngineJNI.new_VectorAdvertisement__SWIG_1(n), true);
  }
  
  /**
   * size and capacity return long but get and set take int, so indexes past Integer.MAX_VALUE
   * cannot be reached through this class.
   */
  public long size() {
    return SwigContentEngineJNI.VectorAdvertisement_size(swigCPtr, this);
  }
  
  public long capacity() {
    return SwigContentEngineJNI.VectorAdvertisement_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    SwigContentEngineJNI.VectorAdvertisement_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorAdvertisement_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SwigContentEngineJNI.VectorAdvertisement_clear(swigCPtr, this);
  }
  
  public void add(Advertisement x) {
    SwigContentEngineJNI.VectorAdvertisement_add(swigCPtr, this, Advertisement.getCPtr(x), x);
  }
  
  public Advertisement get(int i) {
    long cPtr = SwigContentEngineJNI.VectorAdvertisement_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Advertisement(cPtr, false);
  }
  
  public void set(int i, Advertisement val) {
    SwigContentEngineJNI.VectorAdvertisement_set(swigCPtr, this, i, Advertisement.getCPtr(val), val);
  }
  
}
