/*
 * Java-side handle for a native list of Application elements; size, capacity, reserve, isEmpty and
 * clear forward straight to SwigContentEngineJNI with the stored pointer. Objects built with new
 * own the native list, and a wrapper made with cMemoryOwn false never frees it.
 */
package fi.eldelin.ce;

public class VectorApplication  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public VectorApplication(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorApplication obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // Clearing the flag before the native call means that a second delete, or a finalize after an
    // explicit delete, skips the free; after the pointer is zeroed, later calls pass 0.
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorApplication(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorApplication)
      equal = ((VectorApplication)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public VectorApplication() {
    this(SwigContentEngineJNI.new_VectorApplication__SWIG_0(), true);
  }
  
  public VectorApplication(long n) {
    this(SwigContentEngineJNI.new_VectorApplication__SWIG_1(n), true);
  }
  
  public long size() {
    return SwigContentEngineJNI.VectorApplication_size(swigCPtr, this);
  }
  
  public long capacity() {
    return SwigContentEngineJNI.VectorApplication_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    SwigContentEngineJNI.VectorApplication_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorApplication_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SwigContentEngineJNI.VectorApplication_clear(swigCPtr, this);
  }
  
  public void add(Application x) {
    SwigContentEngineJNI.VectorApplication_add(swigCPtr, this, Application.getCPtr(x), x);
  }
  
  public Application get(int i) {
    // The returned Application does not own its element, so deleting it frees nothing, and a 0
    // pointer gives null.
    long cPtr = SwigContentEngineJNI.VectorApplication_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new Application(cPtr, false);
  }
  
  public void set(int i, Application val) {
    SwigContentEngineJNI.VectorApplication_set(swigCPtr, this, i, Application.getCPtr(val), val);
  }
  
}
