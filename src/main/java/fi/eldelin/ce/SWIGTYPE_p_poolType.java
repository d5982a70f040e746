/*
 * Holds a native address as a long that Java only passes along; null reads as 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_poolType {
  private long swigCPtr;

  protected SWIGTYPE_p_poolType(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_poolType() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_poolType obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
