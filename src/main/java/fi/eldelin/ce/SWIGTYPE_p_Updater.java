/*
 * Carries a native address in a long; getCPtr returns it, or 0 for a null holder.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_Updater {
  private long swigCPtr;

  protected SWIGTYPE_p_Updater(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_Updater() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_Updater obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
