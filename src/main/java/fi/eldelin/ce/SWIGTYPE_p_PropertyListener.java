/*
 * Opaque handle: a long native address set at construction, 0 by default, and read back through
 * getCPtr.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_PropertyListener {
  private long swigCPtr;

  protected SWIGTYPE_p_PropertyListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_PropertyListener() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_PropertyListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
