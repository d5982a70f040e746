/*
 * Stores a native address in a long so it can be passed along; the no-argument constructor leaves
 * it 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_FirmwareControl {
  private long swigCPtr;

  protected SWIGTYPE_p_FirmwareControl(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_FirmwareControl() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_FirmwareControl obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
