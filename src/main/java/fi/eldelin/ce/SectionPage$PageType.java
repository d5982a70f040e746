package fi.eldelin.ce;

/**
 * numbered from 0 in declaration order, so UNDEFINED is 0, GENERIC 1 and LANDING 7. swigNext holds
 * its default 0 while these are built and is reset by its own initializer afterwards.
 */
public final class SectionPage$PageType {
  public final static SectionPage$PageType UNDEFINED = new SectionPage$PageType("PAGETYPE_UNDEFINED");
  public final static SectionPage$PageType GENERIC = new SectionPage$PageType("PAGETYPE_GENERIC");
  public final static SectionPage$PageType CATALOG = new SectionPage$PageType("PAGETYPE_CATALOG");
  public final static SectionPage$PageType LIVE = new SectionPage$PageType("PAGETYPE_LIVE");
  public final static SectionPage$PageType LIVE2 = new SectionPage$PageType("PAGETYPE_LIVE2");
  public final static SectionPage$PageType STB = new SectionPage$PageType("PAGETYPE_STB");
  public final static SectionPage$PageType EPG = new SectionPage$PageType("PAGETYPE_EPG");
  public final static SectionPage$PageType LANDING = new SectionPage$PageType("PAGETYPE_LANDING");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  public static SectionPage$PageType swigToEnum(int swigValue) {
    // each value equals its index, so a valid value hits the array directly; anything outside 0..7
    // reaches the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SectionPage$PageType.class + " with value " + swigValue);
  }

  private SectionPage$PageType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SectionPage$PageType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SectionPage$PageType(String swigName, SectionPage$PageType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * must list the constants in declaration order for the index lookup to match.
   */
  private static SectionPage$PageType[] swigValues = { UNDEFINED, GENERIC, CATALOG, LIVE, LIVE2, STB, EPG, LANDING };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
