/*
 * Wraps a native address in a long; getCPtr returns that address, or 0 for null input.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_ProgramMeta {
  private long swigCPtr;

  protected SWIGTYPE_p_ProgramMeta(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ProgramMeta() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ProgramMeta obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
