/*
 * Wraps a native address in a long; getCPtr treats a null holder as address 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_time_t {
  private long swigCPtr;

  protected SWIGTYPE_p_time_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_time_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_time_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
