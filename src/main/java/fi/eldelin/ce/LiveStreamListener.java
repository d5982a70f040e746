/*
 * Wraps a native listener for live stream updates and program loads. The no-argument constructor
 * creates the native object and then connects it to this Java instance, while the address
 * constructor only adopts an existing pointer. swigCMemOwn decides whether delete frees the native
 * object, and the two ownership methods flip it and tell the native side in the same step.
 */
package fi.eldelin.ce;

public class LiveStreamListener {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  public LiveStreamListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LiveStreamListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_LiveStreamListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the delete that follows only drops the address and leaves the
   * native object alive.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.LiveStreamListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.LiveStreamListener_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LiveStreamListener)
      equal = ((LiveStreamListener)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public LiveStreamListener() {
    this(SwigContentEngineJNI.new_LiveStreamListener(), true);
    // This must come after the delegated constructor, because it needs the swigCPtr and ownership
    // flag that the constructor has just set.
    SwigContentEngineJNI.LiveStreamListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void notifyLiveStreamUpdated(LiveStream ls, boolean success) {
    SwigContentEngineJNI.LiveStreamListener_notifyLiveStreamUpdated(swigCPtr, this, LiveStream.getCPtr(ls), ls, success);
  }

  public void notifyProgramsLoaded(LiveStream ls, String lang, boolean success) {
    SwigContentEngineJNI.LiveStreamListener_notifyProgramsLoaded(swigCPtr, this, LiveStream.getCPtr(ls), ls, lang, success);
  }

}
