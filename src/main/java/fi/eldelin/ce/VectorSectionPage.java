/*
 * Wraps a native vector of SectionPage elements. The pointer in nativePtr goes with every call
 * into SwigContentEngineJNI, together with this object. A wrapper made by the no-argument or long
 * constructor owns its vector. delete() sends the pointer to the native delete only while memOwned
 * is true, then sets nativePtr to 0.
 */
package fi.eldelin.ce;

public class VectorSectionPage {
  private long nativePtr;
  protected boolean memOwned;

  public VectorSectionPage(long cPtr, boolean memoryOwn) {
    memOwned = memoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorSectionPage obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is dropped before the native call, so repeating delete() or having finalize() run
   * afterwards never passes the same pointer twice.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (memOwned) {
        memOwned = false;
        SwigContentEngineJNI.delete_VectorSectionPage(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof VectorSectionPage) {
      equal = (((VectorSectionPage) obj).nativePtr == this.nativePtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorSectionPage() {
    this(SwigContentEngineJNI.new_VectorSectionPage__SWIG_0(), true);
  }

  public VectorSectionPage(long n) {
    this(SwigContentEngineJNI.new_VectorSectionPage__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorSectionPage_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorSectionPage_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorSectionPage_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorSectionPage_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorSectionPage_clear(nativePtr, this);
  }

  public void add(SectionPage x) {
    // The element's pointer comes from SectionPage.getCPtr, which returns 0 for null, and the Java
    // object is passed alongside it.
    SwigContentEngineJNI.VectorSectionPage_add(nativePtr, this, SectionPage.getCPtr(x), x);
  }

  public SectionPage get(int i) {
    long cPtr = SwigContentEngineJNI.VectorSectionPage_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new SectionPage(cPtr, false);
  }

  public void set(int i, SectionPage val) {
    SwigContentEngineJNI.VectorSectionPage_set(nativePtr, this, i, SectionPage.getCPtr(val), val);
  }
}
