/*
 * Extends Message with an AvContent attached to a post-status message. Its own swigCPtr holds the
 * subclass address, while Message holds the upcast address of the same native object.
 */
package fi.eldelin.ce;

public class MessagePostStatus extends Message {
  private long swigCPtr;
  public MessagePostStatus(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.MessagePostStatus_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(MessagePostStatus obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the shared ownership flag before freeing, so when super.delete runs it sees the flag as
   * false and only zeroes its own address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_MessagePostStatus(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MessagePostStatus)
      equal = ((MessagePostStatus)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MessagePostStatus() {
    this(SwigContentEngineJNI.new_MessagePostStatus__SWIG_0(), true);
  }

  public MessagePostStatus(String id) {
    this(SwigContentEngineJNI.new_MessagePostStatus__SWIG_1(id), true);
  }

  public void setAvContent(AvContent avcontent) {
    SwigContentEngineJNI.MessagePostStatus_setAvContent(swigCPtr, this, AvContent.getCPtr(avcontent), avcontent);
  }

  public AvContent getAvContent() {
    long cPtr = SwigContentEngineJNI.MessagePostStatus_getAvContent(swigCPtr, this);
    // A zero result maps to null; otherwise the wrapper is created without ownership, so deleting
    // it leaves the native content in place.
    return (cPtr == 0) ? null : new AvContent(cPtr, false);
  }

}
