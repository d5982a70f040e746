/*
 * Wraps a native list of AvContent elements, created and owned by either public constructor;
 * elements go in by pointer through add and set and come out of get as non-owning AvContent
 * wrappers.
 */
package fi.eldelin.ce;

public class VectorAvContent  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public VectorAvContent(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(VectorAvContent obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_VectorAvContent(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  /**
   * Equality is pointer identity: two wrappers around the same native list are equal even if only
   * one owns it, and after delete every such wrapper holds 0 and equals any other deleted
   * VectorAvContent.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorAvContent)
      equal = ((VectorAvContent)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public VectorAvContent() {
    this(SwigContentEngineJNI.new_VectorAvContent__SWIG_0(), true);
  }
  
  /**
   * The long n goes to a different native constructor from the one the no-argument constructor
   * uses, and the result is owned in the same way.
   */
  public VectorAvContent(long n) {
    this(SwigContentEngineJNI.new_VectorAvContent__SWIG_1(n), true);
  }
  
  public long size() {
    return SwigContentEngineJNI.VectorAvContent_size(swigCPtr, this);
  }
  
  public long capacity() {
    return SwigContentEngineJNI.VectorAvContent_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
    SwigContentEngineJNI.VectorAvContent_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorAvContent_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    SwigContentEngineJNI.VectorAvContent_clear(swigCPtr, this);
  }
  
  public void add(AvContent x) {
    SwigContentEngineJNI.VectorAvContent_add(swigCPtr, this, AvContent.getCPtr(x), x);
  }
  
  public AvContent get(int i) {
    long cPtr = SwigContentEngineJNI.VectorAvContent_get(swigCPtr, this, i);
    return (cPtr == 0) ? null : new AvContent(cPtr, false);
  }
  
  public void set(int i, AvContent val) {
    SwigContentEngineJNI.VectorAvContent_set(swigCPtr, this, i, AvContent.getCPtr(val), val);
  }
  
}
