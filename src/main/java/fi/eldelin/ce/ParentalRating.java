/*
 * Wraps a native parental rating made of a rating system and an int value, with constructors that
 * supply both, only the system, or neither. The getters and setters forward to
 * SwigContentEngineJNI. ParentalRatingSystem maps the system between its native int form and the
 * Java constants.
 */
package fi.eldelin.ce;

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
   * Frees the native rating only when this wrapper owns it, and clears the flag first so that
   * repeated calls and finalization free it at most once.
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

  /**
   * Equality and hashCode depend only on the native address, not on the system or value.
   */
  public boolean equals(Object obj) {
    return (obj instanceof ParentalRating) && (((ParentalRating)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The value is passed on without a range check, and a null ps throws NullPointerException before
   * any native object is created.
   */
  public ParentalRating(ParentalRating.ParentalRatingSystem ps, int value) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_0(ps.swigValue(), value), true);
  }

  public ParentalRating(ParentalRating.ParentalRatingSystem ps) {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_1(ps.swigValue()), true);
  }

  /**
   * Leaves both system and value to the native default constructor; the new object is owned by
   * this wrapper.
   */
  public ParentalRating() {
    this(SwigContentEngineJNI.new_ParentalRating__SWIG_2(), true);
  }

  public ParentalRating.ParentalRatingSystem getSystem() {
    // Throws IllegalArgumentException if the native system value matches none of UNKNOWN,
    // DVBT_FINLAND or AMPA.
    return ParentalRating.ParentalRatingSystem.swigToEnum(SwigContentEngineJNI.ParentalRating_getSystem(swigCPtr, this));
  }

  public void setSystem(ParentalRating.ParentalRatingSystem system) {
    SwigContentEngineJNI.ParentalRating_setSystem(swigCPtr, this, system.swigValue());
  }

  public int getValue() {
    return SwigContentEngineJNI.ParentalRating_getValue(swigCPtr, this);
  }

  public void setValue(int value) {
    SwigContentEngineJNI.ParentalRating_setValue(swigCPtr, this, value);
  }

/**
 * UNKNOWN takes its value from native code and the other two follow it in order. If UNKNOWN were
 * 0, DVBT_FINLAND would be 1 and AMPA 2, and swigToEnum would always return through its index fast
 * path.
 */
public static final class ParentalRatingSystem {
  public final static ParentalRating.ParentalRatingSystem UNKNOWN = new ParentalRating.ParentalRatingSystem("UNKNOWN", SwigContentEngineJNI.ParentalRating_UNKNOWN_get());
  public final static ParentalRating.ParentalRatingSystem DVBT_FINLAND = new ParentalRating.ParentalRatingSystem("DVBT_FINLAND");
  public final static ParentalRating.ParentalRatingSystem AMPA = new ParentalRating.ParentalRatingSystem("AMPA");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Tries the index directly, then scans all three constants, then throws
   * IllegalArgumentException.
   */
  public static ParentalRating.ParentalRatingSystem swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ParentalRating.ParentalRatingSystem.class + " with value " + swigValue);
  }

  private ParentalRatingSystem(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ParentalRatingSystem(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ParentalRatingSystem(String swigName, ParentalRating.ParentalRatingSystem swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ParentalRating.ParentalRatingSystem[] swigValues = { UNKNOWN, DVBT_FINLAND, AMPA };
  /**
   * Initialised after the constants, so resetting it here leaves their values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
