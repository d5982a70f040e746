/*
 * Holds a native pointer as an opaque long that Java can pass along but not read through. getCPtr
 * turns a null holder into address 0.
 */
package fi.eldelin.ce;

//------------------------------------------------------------------------------
//    Helper for managing pointers and references to objects.
//------------------------------------------------------------------------------
public class SWIGTYPE_p_CeHttpListener {
  private long swigCPtr;

  protected SWIGTYPE_p_CeHttpListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_CeHttpListener() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_CeHttpListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
