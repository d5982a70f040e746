/*
 * Static helpers over native calls. They give a plugin factory object, an unowned native window
 * wrapper for a surface (null for a zero address) and a comparison of two services.
 */
package fi.eldelin.ce;

public class SwigContentEngine implements SwigContentEngineConstants {
  public static Object downcastedPluginFactory(long cPtr) {
    return SwigContentEngineJNI.downcastedPluginFactory(cPtr);
  }

  public static SWIGTYPE_p_void surfaceToNativeWindow(Object surface) {
    long cPtr = SwigContentEngineJNI.surfaceToNativeWindow(surface);
    return (cPtr == 0) ? null : new SWIGTYPE_p_void(cPtr, false);
  }

  public static boolean _compare_services(Service s1, Service s2) {
    return SwigContentEngineJNI._compare_services(Service.getCPtr(s1), s1, Service.getCPtr(s2), s2);
  }

}
