package fi.eldelin.ce;

public final class Content$contentType {
  /**
   * Only this constant takes its value from the native side. Each later one is the previous value
   * plus one through swigNext, so if typeUnknown were 0 the rest would be 1 to 5.
   */
  public final static Content$contentType typeUnknown = new Content$contentType("CONTENT_TYPE_UNKNOWN", SwigContentEngineJNI.Content_CONTENT_TYPE_UNKNOWN_get());
  public final static Content$contentType typeBroadcast = new Content$contentType("CONTENT_TYPE_BROADCAST");
  public final static Content$contentType typeStreaming = new Content$contentType("CONTENT_TYPE_STREAMING");
  public final static Content$contentType typeText = new Content$contentType("CONTENT_TYPE_TEXT");
  public final static Content$contentType typeImage = new Content$contentType("CONTENT_TYPE_IMAGE");
  public final static Content$contentType typeSearch = new Content$contentType("CONTENT_TYPE_SEARCH");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The fast path is an index lookup, valid when values equal positions. Otherwise a linear scan
   * runs, and unknown values throw IllegalArgumentException.
   */
  public static Content$contentType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Content$contentType.class + " with value " + swigValue);
  }

  private Content$contentType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Content$contentType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Content$contentType(String swigName, Content$contentType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static Content$contentType[] swigValues = { typeUnknown, typeBroadcast, typeStreaming, typeText, typeImage, typeSearch };
  /**
   * This initialiser runs after the constants are built, so resetting to 0 here leaves their
   * values unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
