/*
 * Keeps a native address as an opaque long; getCPtr gives 0 when the holder is null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Pool {
  private long swigCPtr;

  protected SWIGTYPE_p_Pool(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Pool() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Pool obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
