/*
 * Type-safe enum of image formats, YV12 and RGB32, whose int values both come from native
 * constants read at class load. swigToEnum converts such an int back to its constant.
 */
package fi.eldelin.ce;

public final class export_imagetype {
  public final static export_imagetype YV12 = new export_imagetype("FF_IMAGETYPE_YV12", SwigContentEngineJNI.FF_IMAGETYPE_YV12_get());
  public final static export_imagetype RGB32 = new export_imagetype("FF_IMAGETYPE_RGB32", SwigContentEngineJNI.FF_IMAGETYPE_RGB32_get());

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The index lookup succeeds only when a native value equals the constant's array position, YV12
   * at 0 or RGB32 at 1; otherwise the linear scan matches on value, and an unknown value throws
   * IllegalArgumentException.
   */
  public static export_imagetype swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + export_imagetype.class + " with value " + swigValue);
  }

  private export_imagetype(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private export_imagetype(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private export_imagetype(String swigName, export_imagetype swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static export_imagetype[] swigValues = { YV12, RGB32 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
