package fi.eldelin.ce;

public final class Clip$UriType {
  public final static Clip$UriType uriFriendly = new Clip$UriType("CLIP_URI_FRIENDLY", SwigContentEngineJNI.Clip_CLIP_URI_FRIENDLY_get());
  public final static Clip$UriType uriHttp = new Clip$UriType("CLIP_URI_HTTP");
  public final static Clip$UriType uriH263 = new Clip$UriType("CLIP_URI_H263");
  public final static Clip$UriType uriMpeg4 = new Clip$UriType("CLIP_URI_MPEG4");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The index lookup is valid only when values equal their positions. Otherwise the search falls
   * back to a linear scan, and an unmatched value throws IllegalArgumentException.
   */
  public static Clip$UriType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Clip$UriType.class + " with value " + swigValue);
  }

  private Clip$UriType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Clip$UriType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Clip$UriType(String swigName, Clip$UriType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This must stay after the constants. Static fields initialise in textual order, so placed
   * earlier this array would hold nulls.
   */
  private static Clip$UriType[] swigValues = { uriFriendly, uriHttp, uriH263, uriMpeg4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
