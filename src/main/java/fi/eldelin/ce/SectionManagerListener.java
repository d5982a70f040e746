package fi.eldelin.ce;

public class SectionManagerListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SectionManagerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SectionManagerListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_SectionManagerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * clears ownership first so delete() only forgets the address and never frees the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * after this, delete() and finalization no longer free the native object, and native code is
   * told of the change.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.SectionManagerListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.SectionManagerListener_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SectionManagerListener) && (((SectionManagerListener) obj).swigCPtr == swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void notifySectionsLoaded(SectionManagerListener$ResultCode resultCode) {
    SwigContentEngineJNI.SectionManagerListener_notifySectionsLoaded(swigCPtr, this, resultCode.swigValue());
  }

  public SectionManagerListener() {
    this(SwigContentEngineJNI.new_SectionManagerListener(), true);
    // connects the new native object to this instance so native calls of notifySectionsLoaded can
    // reach overrides in subclasses.
    SwigContentEngineJNI.SectionManagerListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
