/*
 * Java handle to a native receiver-control object: it keeps the native address and an ownership
 * flag, and it frees the object through delete_ReceiverControl only when it owns it. The
 * SWIGTYPE_p_void constructor passes an opaque pointer's address to the native constructor and
 * takes ownership of the result. Listing, selecting, resetting and address calls forward to native
 * code and return its boolean unchanged.
 */
package fi.eldelin.ce;

public class ReceiverControl {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ReceiverControl(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ReceiverControl obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  public synchronized void delete()
  {
    // delete zeroes the address even when the object is not owned, so any later call on this
    // wrapper passes address 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_ReceiverControl(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ReceiverControl)) {
      equal = ((ReceiverControl)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public ReceiverControl(SWIGTYPE_p_void ptr)
  {
    // A null ptr is sent as address 0, because getCPtr maps null to 0.
    this(SwigContentEngineJNI.new_ReceiverControl(SWIGTYPE_p_void.getCPtr(ptr)), true);
  }
  
  public boolean listSelectedReceivers()
  {
    return SwigContentEngineJNI.ReceiverControl_listSelectedReceivers(swigCPtr, this);
  }
  
  public boolean listReceivers()
  {
    return SwigContentEngineJNI.ReceiverControl_listReceivers(swigCPtr, this);
  }
  
  public boolean selectReceiver(ReceiverType type, String name, String id)
  {
    // type.swigValue() turns the enum into its integer before the call, so a null type throws
    // NullPointerException before native code runs.
    return SwigContentEngineJNI.ReceiverControl_selectReceiver(swigCPtr, this, type.swigValue(), name, id);
  }
  
  public boolean resetReceiversToDefaults()
  {
    return SwigContentEngineJNI.ReceiverControl_resetReceiversToDefaults(swigCPtr, this);
  }
  
  public boolean setAddress(String address, int port)
  {
    // The address and port are passed unchanged; this method does no range check on port.
    return SwigContentEngineJNI.ReceiverControl_setAddress(swigCPtr, this, address, port);
  }
}
