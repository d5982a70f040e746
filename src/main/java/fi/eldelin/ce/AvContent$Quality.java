package fi.eldelin.ce;

/**
 * LOW, HIGH and AUTO are 0, 1 and 2 by position, and toString gives the bare name. Reordering them
 * changes the value getUrl sends.
 */
public final class AvContent$Quality {
  public final static AvContent$Quality LOW = new AvContent$Quality("LOW");
  public final static AvContent$Quality HIGH = new AvContent$Quality("HIGH");
  public final static AvContent$Quality AUTO = new AvContent$Quality("AUTO");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Out-of-range values such as 3 or -1 throw IllegalArgumentException.
   */
  public static AvContent$Quality swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$Quality.class + " with value " + swigValue);
  }

  private AvContent$Quality(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AvContent$Quality(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AvContent$Quality(String swigName, AvContent$Quality swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AvContent$Quality[] swigValues = { LOW, HIGH, AUTO };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
