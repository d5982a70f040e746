/*
 * Opaque holder for a native address stored as a long. There is no setter, so getCPtr returns the
 * value fixed at construction, or 0 for null.
 */
package fi.eldelin.ce;

public class SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t {
  private long swigCPtr;

  protected SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t() {
    swigCPtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__vectorT_SocialMediaPluginListener_p_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
