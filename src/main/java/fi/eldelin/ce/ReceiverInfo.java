/*
 * Java view of a native receiver record with type, name, id and selected fields. Each getter and
 * setter reads or writes the native field directly, so nothing is cached on the Java side and
 * every change is seen at once through other wrappers of the same address. The no-argument
 * constructor allocates an owned record. Wrappers made from an address with cMemoryOwn false leave
 * freeing to the record's owner.
 */
package fi.eldelin.ce;

public class ReceiverInfo {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ReceiverInfo(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ReceiverInfo obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  public synchronized void delete()
  {
    // A zero address marks a released or unbound record, so repeated delete calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_ReceiverInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ReceiverInfo)) {
      equal = ((ReceiverInfo)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public void setType(ReceiverType value)
  {
    // value.swigValue() is read before the native call, so a null type throws
    // NullPointerException.
    SwigContentEngineJNI.ReceiverInfo_type_set(swigCPtr, this, value.swigValue());
  }
  
  public ReceiverType getType()
  {
    // ReceiverType.swigToEnum maps the stored integer back to a constant, and it throws
    // IllegalArgumentException if native code holds a number that none of the six constants
    // carries.
    return ReceiverType.swigToEnum(SwigContentEngineJNI.ReceiverInfo_type_get(swigCPtr, this));
  }
  
  public void setName(String value)
  {
    SwigContentEngineJNI.ReceiverInfo_name_set(swigCPtr, this, value);
  }
  
  public String getName()
  {
    return SwigContentEngineJNI.ReceiverInfo_name_get(swigCPtr, this);
  }
  
  public void setId(String value)
  {
    SwigContentEngineJNI.ReceiverInfo_id_set(swigCPtr, this, value);
  }
  
  public String getId()
  {
    return SwigContentEngineJNI.ReceiverInfo_id_get(swigCPtr, this);
  }
  
  public void setIsSelected(boolean value)
  {
    SwigContentEngineJNI.ReceiverInfo_isSelected_set(swigCPtr, this, value);
  }
  
  public boolean getIsSelected()
  {
    return SwigContentEngineJNI.ReceiverInfo_isSelected_get(swigCPtr, this);
  }
  
  public ReceiverInfo()
  {
    this(SwigContentEngineJNI.new_ReceiverInfo(), true);
  }
}
