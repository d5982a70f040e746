package fi.eldelin.ce;

/**
 * Enum-like class whose constants carry native integer values. A constant missing from swigValues
 * cannot be converted back by swigToEnum.
 */
public final class ParentalRating$ParentalRatingSystem {
  /**
   * UNKNOWN takes its value from the native library, and the next two count up from it. If it
   * returns 0, DVBT_FINLAND is 1 and AMPA is 2.
   */
  public final static ParentalRating$ParentalRatingSystem UNKNOWN = new ParentalRating$ParentalRatingSystem("UNKNOWN", SwigContentEngineJNI.ParentalRating_UNKNOWN_get());
  public final static ParentalRating$ParentalRatingSystem DVBT_FINLAND = new ParentalRating$ParentalRatingSystem("DVBT_FINLAND");
  public final static ParentalRating$ParentalRatingSystem AMPA = new ParentalRating$ParentalRatingSystem("AMPA");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Takes a fast path when the value equals its index, otherwise does a linear search. An unknown
   * value throws IllegalArgumentException.
   */
  public static ParentalRating$ParentalRatingSystem swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ParentalRating$ParentalRatingSystem.class + " with value " + swigValue);
  }

  private ParentalRating$ParentalRatingSystem(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ParentalRating$ParentalRatingSystem(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ParentalRating$ParentalRatingSystem(String swigName, ParentalRating$ParentalRatingSystem swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants, because static initialization runs in source order.
   */
  private static ParentalRating$ParentalRatingSystem[] swigValues = { UNKNOWN, DVBT_FINLAND, AMPA };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
