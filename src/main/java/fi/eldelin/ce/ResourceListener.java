/*
 * Java listener for resource callbacks. Its constructor creates an owned native listener and then
 * connects this object to it as a director, so that native notifications reach Java overrides of
 * notifyResourceLoaded and notifyResourceProgress. Ownership can be moved between the two sides,
 * and each move updates both the Java flag and the native side. finalize frees the native listener
 * only while the Java side owns it.
 */
package fi.eldelin.ce;

public class ResourceListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public ResourceListener(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ResourceListener obj)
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
        SwigContentEngineJNI.delete_ResourceListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  protected void swigDirectorDisconnect()
  {
    // Clearing ownership before delete means this call only zeroes the address and never frees the
    // native listener.
    swigCMemOwn = false;
    delete();
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After this call neither delete nor finalize frees the native listener, so its lifetime is
    // left to native code.
    SwigContentEngineJNI.ResourceListener_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.ResourceListener_change_ownership(this, swigCPtr, true);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof ResourceListener)) {
      equal = ((ResourceListener)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public ResourceListener() {
    this(SwigContentEngineJNI.new_ResourceListener(), true);
    // This must run after this(...) so that swigCPtr and swigCMemOwn are already set; the flag is
    // passed together with true.
    SwigContentEngineJNI.ResourceListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  // Subclasses go through the explicit variant so the native base implementation runs
  public void notifyResourceLoaded(int type, Resource resource, boolean loaded) {
    // The test is exact class identity, so every subclass takes the explicit branch, even one that
    // does not override this method.
    if (getClass() == ResourceListener.class) SwigContentEngineJNI.ResourceListener_notifyResourceLoaded(swigCPtr, this, type, Resource.getCPtr(resource), resource, loaded); else
      SwigContentEngineJNI.ResourceListener_notifyResourceLoadedSwigExplicitResourceListener(swigCPtr, this, type, Resource.getCPtr(resource), resource, loaded);
  }
  
  public void notifyResourceProgress(int type, Resource resource, int bytes, int total, int percentage) {
    // bytes, total and percentage are forwarded unchanged; no percentage is computed here.
    if (getClass() == ResourceListener.class) SwigContentEngineJNI.ResourceListener_notifyResourceProgress(swigCPtr, this, type, Resource.getCPtr(resource), resource, bytes, total, percentage); else {
      SwigContentEngineJNI.ResourceListener_notifyResourceProgressSwigExplicitResourceListener(swigCPtr, this, type, Resource.getCPtr(resource), resource, bytes, total, percentage);
    }
  }
}
