/*
 * Wraps a native address as a long for passing through calls; a null holder maps to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_CeMutex {
  private long swigCPtr;

  protected SWIGTYPE_p_CeMutex(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CeMutex() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CeMutex obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
