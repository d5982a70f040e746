/*
 * Opaque handle that stores a native address as a long and hands it back through getCPtr, with 0
 * standing for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_ContentEngine__AvProperties {
  private long swigCPtr;

  protected SWIGTYPE_p_ContentEngine__AvProperties(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_ContentEngine__AvProperties() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_ContentEngine__AvProperties obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
