/*
 * Opaque handle holding a native address in a long, readable only through getCPtr, which maps null
 * to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Pool__ClipData {
  private long swigCPtr;

  protected SWIGTYPE_p_Pool__ClipData(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Pool__ClipData() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Pool__ClipData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
