/*
 * Wraps a native message that holds a message text and a response text, with a setter and getter
 * for each forwarded to the native object. Both public constructors create an owned native
 * message, one empty and one seeded with the given text; subclasses such as MessagePostStatus
 * reach the address constructor through super.
 */
package fi.eldelin.ce;

public class Message {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  public Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native message only when owned, then zeroes the address so that repeated calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Message)
      equal = ((Message)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Message() {
    this(SwigContentEngineJNI.new_Message__SWIG_0(), true);
  }

  public Message(String message) {
    this(SwigContentEngineJNI.new_Message__SWIG_1(message), true);
  }

  public void setMessage(String message) {
    SwigContentEngineJNI.Message_setMessage(swigCPtr, this, message);
  }

  public String getMessage() {
    return SwigContentEngineJNI.Message_getMessage(swigCPtr, this);
  }

  public void setResponse(String response) {
    SwigContentEngineJNI.Message_setResponse(swigCPtr, this, response);
  }

  public String getResponse() {
    return SwigContentEngineJNI.Message_getResponse(swigCPtr, this);
  }

}
