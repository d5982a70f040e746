/*
 * Java handle for a native listener that receives receiver-list, selection and reset
 * notifications. The no-argument constructor creates and owns a native listener, and each notify
 * method forwards its arguments to it. Receiver vectors are passed only as raw addresses taken
 * from the opaque SWIGTYPE vector wrapper. The constructor makes no director connection, unlike
 * ResourceListener in this package.
 */
package fi.eldelin.ce;

public class ReceiverControlListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ReceiverControlListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ReceiverControlListener obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        // The ownership flag is cleared before the native delete, and the address is zeroed
        // afterwards, so a second delete or finalize frees nothing.
        SwigContentEngineJNI.delete_ReceiverControlListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ReceiverControlListener)) {
      equal = ((ReceiverControlListener)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public ReceiverControlListener()
  {
    this(SwigContentEngineJNI.new_ReceiverControlListener(), true);
  }
  
  public void notifySelectedReceiversList(SWIGTYPE_p_std__vectorT_ReceiverInfo_t receivers)
  {
    // Only the vector's address is sent, with no Java object beside it; a null wrapper is sent as
    // address 0.
    SwigContentEngineJNI.ReceiverControlListener_notifySelectedReceiversList(swigCPtr, this, SWIGTYPE_p_std__vectorT_ReceiverInfo_t.getCPtr(receivers));
  }
  
  public void notifyReceiversList(SWIGTYPE_p_std__vectorT_ReceiverInfo_t receivers)
  {
    SwigContentEngineJNI.ReceiverControlListener_notifyReceiversList(swigCPtr, this, SWIGTYPE_p_std__vectorT_ReceiverInfo_t.getCPtr(receivers));
  }
  
  public void notifyReceiverSelected(boolean success, boolean updateList)
  {
    // success and updateList go to native code unchanged; nothing is derived from them here.
    SwigContentEngineJNI.ReceiverControlListener_notifyReceiverSelected(swigCPtr, this, success, updateList);
  }
  
  public void notifyReceiverDefaultsSet(boolean success)
  {
    SwigContentEngineJNI.ReceiverControlListener_notifyReceiverDefaultsSet(swigCPtr, this, success);
  }
}
