/*
 * Opaque handle to a native object, kept as a long address; getCPtr returns the address, or 0 for
 * a null handle.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_Authentication_p_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_Authentication_p_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_Authentication_p_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_Authentication_p_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
