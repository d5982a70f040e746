/*
 * Carries a native address as an opaque long; getCPtr returns it, or 0 when given null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_CeProperties {
  private long swigCPtr;

  protected SWIGTYPE_p_CeProperties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CeProperties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CeProperties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
