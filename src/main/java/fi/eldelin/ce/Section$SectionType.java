package fi.eldelin.ce;

/**
 * constants are numbered in declaration order from 0, so INVALID is 0, PROMO_V1 is 1 and
 * PROMO_POSTER is 23.
 */
public final class Section$SectionType {
  public final static Section$SectionType INVALID = new Section$SectionType("SECTION_INVALID");
  public final static Section$SectionType PROMO_V1 = new Section$SectionType("SECTION_PROMO_V1");
  public final static Section$SectionType PROMO_V2 = new Section$SectionType("SECTION_PROMO_V2");
  public final static Section$SectionType PROMO_V3 = new Section$SectionType("SECTION_PROMO_V3");
  public final static Section$SectionType PROMO_V4 = new Section$SectionType("SECTION_PROMO_V4");
  public final static Section$SectionType PROMO_V5 = new Section$SectionType("SECTION_PROMO_V5");
  public final static Section$SectionType PROMO_V6 = new Section$SectionType("SECTION_PROMO_V6");
  public final static Section$SectionType GENERIC_V1 = new Section$SectionType("SECTION_GENERIC_V1");
  public final static Section$SectionType GENERIC_V2 = new Section$SectionType("SECTION_GENERIC_V2");
  public final static Section$SectionType GENERIC_V3 = new Section$SectionType("SECTION_GENERIC_V3");
  public final static Section$SectionType GENERIC_V4 = new Section$SectionType("SECTION_GENERIC_V4");
  public final static Section$SectionType GENERIC_V5 = new Section$SectionType("SECTION_GENERIC_V5");
  public final static Section$SectionType GENERIC_V6 = new Section$SectionType("SECTION_GENERIC_V6");
  public final static Section$SectionType GENERIC_V7 = new Section$SectionType("SECTION_GENERIC_V7");
  public final static Section$SectionType LIVE_V1 = new Section$SectionType("SECTION_LIVE_V1");
  public final static Section$SectionType LIVE_V2 = new Section$SectionType("SECTION_LIVE_V2");
  public final static Section$SectionType CATALOG_V1 = new Section$SectionType("SECTION_CATALOG_V1");
  public final static Section$SectionType AD_V1 = new Section$SectionType("SECTION_AD_V1");
  public final static Section$SectionType OVERLAY_V2 = new Section$SectionType("SECTION_OVERLAY_V2");
  public final static Section$SectionType CANVAS_V1 = new Section$SectionType("SECTION_CANVAS_V1");
  public final static Section$SectionType PAGER_V1 = new Section$SectionType("SECTION_PAGER_V1");
  public final static Section$SectionType PAGER_V2 = new Section$SectionType("SECTION_PAGER_V2");
  public final static Section$SectionType PAGER_V3 = new Section$SectionType("SECTION_PAGER_V3");
  public final static Section$SectionType PROMO_POSTER = new Section$SectionType("SECTION_PROMO_POSTER");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    // returns the native-side name such as "SECTION_PROMO_V1", not the field name.
    return swigName;
  }

  public static Section$SectionType swigToEnum(int swigValue) {
    // fast path when a value equals its array index, e.g. 5 returns swigValues[5], PROMO_V5;
    // otherwise a linear scan, then IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Section$SectionType.class + " with value " + swigValue);
  }

  private Section$SectionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * sets an explicit value and makes the next implicit constant continue from it, e.g. 10 then 11.
   */
  private Section$SectionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Section$SectionType(String swigName, Section$SectionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * must list the constants in declaration order, or the index fast path misses and every lookup
   * falls back to the scan.
   */
  private static Section$SectionType[] swigValues = { INVALID, PROMO_V1, PROMO_V2, PROMO_V3, PROMO_V4, PROMO_V5, PROMO_V6, GENERIC_V1, GENERIC_V2, GENERIC_V3, GENERIC_V4, GENERIC_V5, GENERIC_V6, GENERIC_V7, LIVE_V1, LIVE_V2, CATALOG_V1, AD_V1, OVERLAY_V2, CANVAS_V1, PAGER_V1, PAGER_V2, PAGER_V3, PROMO_POSTER };
  /**
   * the constants above are built before this line runs, while swigNext still holds its default 0;
   * they count it up to 24 and it is then reset here. A nonzero start here would not shift them.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
