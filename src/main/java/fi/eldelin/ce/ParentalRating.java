package fi.eldelin.ce;

/**
 * Wraps a native rating made of a rating system and an integer value. All three constructors
 * create an owned native object that delete() frees.
 */
public class ParentalRating {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ParentalRating(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ParentalRating obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete, so repeated calls and the finalizer free once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_ParentalRating(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof ParentalRating) && (((ParentalRating)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public ParentalRating(ParentalRating$ParentalRatingSystem ps, int value) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_0(ps.swigValue(), value), true);
  }

  public ParentalRating(ParentalRating$ParentalRatingSystem ps) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_1(ps.swigValue()), true);
  }

  public ParentalRating() {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_2(), true);
  }

  /**
   * Throws IllegalArgumentException if the native system value has no matching constant.
   */
  public ParentalRating$ParentalRatingSystem getSystem() {
    return ParentalRating$ParentalRatingSystem.swigToEnum(SwigContentEngineJNI.ParentalRating_getSystem(swigCPtr, this));
  }

  public void setSystem(ParentalRating$ParentalRatingSystem system) {
    SwigContentEngineJNI.ParentalRating_setSystem(swigCPtr, this, system.swigValue());
  }

  public int getValue() {
    return SwigContentEngineJNI.ParentalRating_getValue(swigCPtr, this);
  }

  public void setValue(int value) {
    SwigContentEngineJNI.ParentalRating_setValue(swigCPtr, this, value);
  }

}
