/*
 * Wraps a native vector of Message elements through a stored pointer. Each method hands that
 * pointer to the matching SwigContentEngineJNI function. Add and set unwrap Message arguments to
 * pointers, and get turns a returned pointer into a non-owning Message or null. An owned wrapper
 * frees the native vector on the first delete, or on finalize if delete was never called.
 */
package fi.eldelin.ce;

public class VectorMessage {
  protected boolean owned;
  private long nativePtr;

  public VectorMessage(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorMessage object) {
    return (object == null) ? 0 : object.nativePtr;
  }

  /**
   * Frees an owned native vector when the collector reclaims a wrapper that was never deleted; the
   * zero check in delete makes this harmless after an explicit delete.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_VectorMessage(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorMessage) ? (((VectorMessage) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorMessage() {
    this(SwigContentEngineJNI.new_VectorMessage__SWIG_0(), true);
  }

  public VectorMessage(long n) {
    this(SwigContentEngineJNI.new_VectorMessage__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorMessage_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorMessage_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorMessage_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorMessage_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorMessage_clear(nativePtr, this);
  }

  public void add(Message x) {
    SwigContentEngineJNI.VectorMessage_add(nativePtr, this, Message.getCPtr(x), x);
  }

  /**
   * Native pointer 0 becomes null; otherwise the element is wrapped with owned false.
   */
  public Message get(int i) {
    long cPtr = SwigContentEngineJNI.VectorMessage_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Message(cPtr, false);
  }

  public void set(int i, Message val) {
    SwigContentEngineJNI.VectorMessage_set(nativePtr, this, i, Message.getCPtr(val), val);
  }
}
