/*
 * Opaque holder that carries a native AudienceMonitorListener address into JNI calls; it never
 * frees it, and getCPtr maps null to 0.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_AudienceMonitorListener {
  private long swigCPtr;
  
  protected SWIGTYPE_p_AudienceMonitorListener(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_AudienceMonitorListener() {
    swigCPtr = 0L;
  }
  
  protected static long getCPtr(SWIGTYPE_p_AudienceMonitorListener obj) { return (obj == null) ? 0 : obj.swigCPtr; }
}
