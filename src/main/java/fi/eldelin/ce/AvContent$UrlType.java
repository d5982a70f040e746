package fi.eldelin.ce;

/**
 * ANY takes its value from the native side, and FLV through MPEG4 count up from it, so declaration
 * order fixes each number. Example: if ANY is 2, HLS is 4 and MPEG4 is 9.
 */
public final class AvContent$UrlType {
  public final static AvContent$UrlType ANY = new AvContent$UrlType("URL_ANY", SwigContentEngineJNI.AvContent_URL_ANY_get());
  public final static AvContent$UrlType FLV = new AvContent$UrlType("URL_FLV");
  public final static AvContent$UrlType HLS = new AvContent$UrlType("URL_HLS");
  public final static AvContent$UrlType RTSP = new AvContent$UrlType("URL_RTSP");
  public final static AvContent$UrlType FRIENDLY = new AvContent$UrlType("URL_FRIENDLY");
  public final static AvContent$UrlType HTTP = new AvContent$UrlType("URL_HTTP");
  public final static AvContent$UrlType H263 = new AvContent$UrlType("URL_H263");
  public final static AvContent$UrlType MPEG4 = new AvContent$UrlType("URL_MPEG4");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index fast path hits only when ANY is 0; otherwise lookup scans the array and throws
   * IllegalArgumentException when nothing matches.
   */
  public static AvContent$UrlType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent$UrlType.class + " with value " + swigValue);
  }

  private AvContent$UrlType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets this constant's value and restarts the counter after it, which is how ANY seeds the
   * numbering.
   */
  private AvContent$UrlType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AvContent$UrlType(String swigName, AvContent$UrlType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static AvContent$UrlType[] swigValues = { ANY, FLV, HLS, RTSP, FRIENDLY, HTTP, H263, MPEG4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
