/*
 * Holds a native address as an opaque long; passing null to getCPtr yields address 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Recorder {
  private long swigCPtr;

  protected SWIGTYPE_p_Recorder(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Recorder() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Recorder obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
