/*
 * Stores a native address as a long for handing to native calls; a null holder reads as 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Pool__PlaylistData {
  private long swigCPtr;

  protected SWIGTYPE_p_Pool__PlaylistData(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Pool__PlaylistData() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Pool__PlaylistData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
