package fi.eldelin.ce;

/**
 * Type-safe enum class. Values count up from 0 in declaration order: OK=0,
 * SUBSCRIPTION_REQUIRED=1, TRIAL_PERIOD_HAS_EXPIRED=2.
 */
public final class Subscription$Status {
  public final static Subscription$Status OK = new Subscription$Status("OK");
  public final static Subscription$Status SUBSCRIPTION_REQUIRED = new Subscription$Status("SUBSCRIPTION_REQUIRED");
  public final static Subscription$Status TRIAL_PERIOD_HAS_EXPIRED = new Subscription$Status("TRIAL_PERIOD_HAS_EXPIRED");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static Subscription$Status swigToEnum(int swigValue) {
    // Fast path when the array index equals the value. Otherwise it scans linearly, and an unknown
    // value throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Subscription$Status.class + " with value " + swigValue);
  }

  private Subscription$Status(String swigName) {
    this.swigName = swigName;
    // Takes the next number in sequence, so declaration order sets the values.
    this.swigValue = swigNext++;
  }

  private Subscription$Status(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Later implicit values continue from here: an explicit 5 makes the next one 6.
    swigNext = swigValue+1;
  }

  private Subscription$Status(String swigName, Subscription$Status swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The fast lookup in swigToEnum relies on this order matching the values.
   */
  private static Subscription$Status[] swigValues = { OK, SUBSCRIPTION_REQUIRED, TRIAL_PERIOD_HAS_EXPIRED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
