package fi.eldelin.ce;

/**
 * Values are positional. UNKNOWN takes its number from the native side, and each later constant
 * takes the next integer, so reordering or inserting constants changes what the native code
 * receives. Example: if UNKNOWN is 3, SERVICE is 4 and RELATED is 19.
 */
public final class AvContent$AvType {
  public final static AvContent$AvType UNKNOWN = new AvContent$AvType("AV_TYPE_UNKNOWN", SwigContentEngineJNI.AvContent_AV_TYPE_UNKNOWN_get());
  public final static AvContent$AvType SERVICE = new AvContent$AvType("AV_TYPE_SERVICE");
  public final static AvContent$AvType PROGRAM = new AvContent$AvType("AV_TYPE_PROGRAM");
  public final static AvContent$AvType PLAYLIST = new AvContent$AvType("AV_TYPE_PLAYLIST");
  public final static AvContent$AvType CLIP = new AvContent$AvType("AV_TYPE_CLIP");
  public final static AvContent$AvType RECORDING = new AvContent$AvType("AV_TYPE_RECORDING");
  public final static AvContent$AvType SCHEDULING = new AvContent$AvType("AV_TYPE_SCHEDULING");
  public final static AvContent$AvType LIVESTREAM = new AvContent$AvType("AV_TYPE_LIVESTREAM");
  public final static AvContent$AvType MOVIE = new AvContent$AvType("AV_TYPE_MOVIE");
  public final static AvContent$AvType SHOW = new AvContent$AvType("AV_TYPE_SHOW");
  public final static AvContent$AvType SEARCH = new AvContent$AvType("AV_TYPE_SEARCH");
  public final static AvContent$AvType APPLICATION = new AvContent$AvType("AV_TYPE_APPLICATION");
  public final static AvContent$AvType ADVERTISEMENT = new AvContent$AvType("AV_TYPE_ADVERTISEMENT");
  public final static AvContent$AvType ADVERTISEMENT_ADMOB = new AvContent$AvType("AV_TYPE_ADVERTISEMENT_ADMOB");
  public final static AvContent$AvType ADVERTISEMENT_IMAGE = new AvContent$AvType("AV_TYPE_ADVERTISEMENT_IMAGE");
  public final static AvContent$AvType ADVERTISEMENT_HTML = new AvContent$AvType("AV_TYPE_ADVERTISEMENT_HTML");
  public final static AvContent$AvType RELATED = new AvContent$AvType("AV_TYPE_RELATED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index fast path hits only when UNKNOWN is 0; otherwise every lookup scans the array.
   * Values no constant holds throw IllegalArgumentException.
   */
  public static AvContent$AvType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$AvType.class + " with value " + swigValue);
  }

  private AvContent$AvType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AvContent$AvType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AvContent$AvType(String swigName, AvContent$AvType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants, which are built first in textual order, or it would hold nulls.
   * swigNext is then reset to 0 but no longer read.
   */
  private static AvContent$AvType[] swigValues = { UNKNOWN, SERVICE, PROGRAM, PLAYLIST, CLIP, RECORDING, SCHEDULING, LIVESTREAM, MOVIE, SHOW, SEARCH, APPLICATION, ADVERTISEMENT, ADVERTISEMENT_ADMOB, ADVERTISEMENT_IMAGE, ADVERTISEMENT_HTML, RELATED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
