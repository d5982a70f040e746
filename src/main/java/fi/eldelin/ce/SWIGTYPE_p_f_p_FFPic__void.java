/*
 * Stores a native address as an opaque long so it can travel between Java and native calls without
 * being read. getCPtr returns it, or 0 when the holder is null.
 */
package fi.eldelin.ce;

//------------------------------------------------------------------------------
//    Helper for managing pointers and references to objects.
//------------------------------------------------------------------------------
public class SWIGTYPE_p_f_p_FFPic__void {
  private long swigCPtr;

  protected SWIGTYPE_p_f_p_FFPic__void(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p_FFPic__void() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_f_p_FFPic__void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
