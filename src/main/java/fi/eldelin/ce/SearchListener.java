/*
 * Java side of a native search listener. The no-argument constructor creates the native listener
 * and connects it back to this object, so native code can reach notifySearchFinished here.
 * swigCMemOwn decides whether delete frees the native listener.
 */
package fi.eldelin.ce;

public class SearchListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SearchListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SearchListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_SearchListener(swigCPtr);
      }

      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete only zero the address, without freeing
    // native memory.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // Keeps the Java flag and the native ownership record in step; swigTakeOwnership below does
    // the reverse.
    SwigContentEngineJNI.SearchListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.SearchListener_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof SearchListener)
      equal = ((SearchListener)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

 
  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public SearchListener() {
    this(SwigContentEngineJNI.new_SearchListener(), true);
    SwigContentEngineJNI.SearchListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public  void notifySearchFinished(Search search, boolean hasMore) {
    SwigContentEngineJNI.SearchListener_notifySearchFinished(swigCPtr, this, Search.getCPtr(search), search, hasMore);
  }

}
