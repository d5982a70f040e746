package fi.eldelin.ce;

/**
 * Numbered 0 to 5 in declaration order, since no constant takes a value from the native side.
 * Moving one changes the number passed to getDate.
 */
public final class AvContent$DateType {
  public final static AvContent$DateType CREATED = new AvContent$DateType("AVCONTENT_DATE_CREATED");
  public final static AvContent$DateType UPDATED = new AvContent$DateType("AVCONTENT_DATE_UPDATED");
  public final static AvContent$DateType PUBLISHED = new AvContent$DateType("AVCONTENT_DATE_PUBLISHED");
  public final static AvContent$DateType DOWNLOADED = new AvContent$DateType("AVCONTENT_DATE_DOWNLOADED");
  public final static AvContent$DateType EXPIRES = new AvContent$DateType("AVCONTENT_DATE_EXPIRES");
  public final static AvContent$DateType LASTVIEWED = new AvContent$DateType("AVCONTENT_DATE_LASTVIEWED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Each value equals its index, so known values hit the first check. Anything else throws
   * IllegalArgumentException.
   */
  public static AvContent$DateType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$DateType.class + " with value " + swigValue);
  }

  private AvContent$DateType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AvContent$DateType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AvContent$DateType(String swigName, AvContent$DateType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Declared after the constants so it holds them rather than nulls.
   */
  private static AvContent$DateType[] swigValues = { CREATED, UPDATED, PUBLISHED, DOWNLOADED, EXPIRES, LASTVIEWED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
