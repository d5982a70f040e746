/*
 * Stores a native address as an opaque long, defaulting to 0; getCPtr returns 0 for a null holder.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_int_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_int_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_int_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_int_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
