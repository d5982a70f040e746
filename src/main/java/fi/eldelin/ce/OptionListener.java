/*
 * Wraps a native option listener that can call back into Java. The no-argument constructor
 * connects this object to the native side, and ownership can be handed over or taken back through
 * change_ownership calls.
 */
package fi.eldelin.ce;

public class OptionListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public OptionListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(OptionListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_OptionListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Drops ownership before delete(), so disconnecting only forgets the address and never frees the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops freeing the native object, and the native side is told of the change;
   * swigTakeOwnership reverses both.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.OptionListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.OptionListener_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof OptionListener) && (((OptionListener)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public OptionListener() {
    this(SwigContentEngineJNI.new_OptionListener(), true);
    // Runs only in this constructor, after the native object exists, so wrappers built from an
    // existing address are not connected.
    SwigContentEngineJNI.OptionListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void optionChanged(Option option) {
    SwigContentEngineJNI.OptionListener_optionChanged(swigCPtr, this, Option.getCPtr(option), option);
  }

}
