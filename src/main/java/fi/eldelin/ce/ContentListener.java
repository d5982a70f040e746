/*
 * Wraps a native listener whose callbacks can reach Java: the no-argument constructor creates an
 * owned native object and connects it back to this wrapper, so a subclass can override
 * eventReceived. Ownership can be handed to the native side or taken back, and equality and
 * hashing follow the native address.
 */
package fi.eldelin.ce;

public class ContentListener {
  protected boolean owned;
  private long nativePtr;

  public ContentListener(long nativePtr, boolean owned)
  {
    this.owned = owned;
    this.nativePtr = nativePtr;
  }

  public static long getCPtr(ContentListener listener) {
    return listener == null ? 0L : listener.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.nativePtr != 0L) {
      if (this.owned) {
        this.owned = false;
        SwigContentEngineJNI.delete_ContentListener(this.nativePtr);
      }
      this.nativePtr = 0L;
    }
  }

  /**
   * Clears owned first, so the delete that follows only forgets the pointer and never frees the
   * native object.
   */
  protected void swigDirectorDisconnect() {
    this.owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    this.owned = false;
    SwigContentEngineJNI.ContentListener_change_ownership(this, this.nativePtr, false);
  }

  public void swigTakeOwnership() {
    this.owned = true;
    SwigContentEngineJNI.ContentListener_change_ownership(this, this.nativePtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return ((obj instanceof ContentListener)) && (((ContentListener)obj).nativePtr == this.nativePtr);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, which stays consistent with equals.
    return (int)this.nativePtr;
  }

  public ContentListener() {
    this(SwigContentEngineJNI.new_ContentListener(), true);
    SwigContentEngineJNI.ContentListener_director_connect(this, this.nativePtr, this.owned, true);
  }

  public void eventReceived(Content content, boolean flag, String text) {
    SwigContentEngineJNI.ContentListener_eventReceived(this.nativePtr, this, Content.getCPtr(content), content, flag, text);
  }
}
