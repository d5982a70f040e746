/*
 * Opaque long-valued handle to a native object; getCPtr reads the stored address and returns 0 for
 * a null handle.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_FirmwareControlListener {
  private long swigCPtr;

  protected SWIGTYPE_p_FirmwareControlListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_FirmwareControlListener() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_FirmwareControlListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
