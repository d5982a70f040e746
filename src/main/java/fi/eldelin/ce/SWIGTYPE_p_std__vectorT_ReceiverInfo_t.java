/*
 * Keeps the address of a native object in a long, set once at construction; getCPtr maps null to
 * 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_ReceiverInfo_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_ReceiverInfo_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_ReceiverInfo_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_ReceiverInfo_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
