/*
 * Type-safe enumeration of stream formats whose three constants each take their integer from
 * SwigContentEngineJNI, so their values are whatever the native side defines. swigValue gives the
 * integer for native calls, and swigToEnum maps an integer back to its constant.
 */
package fi.eldelin.ce;

public final class CeStreamFormat {
    public final static CeStreamFormat none = new CeStreamFormat("CE_STREAM_FORMAT_NONE", SwigContentEngineJNI.CE_STREAM_FORMAT_NONE_get());
    public final static CeStreamFormat h263 = new CeStreamFormat("CE_STREAM_FORMAT_H263", SwigContentEngineJNI.CE_STREAM_FORMAT_H263_get());
    public final static CeStreamFormat mpeg4 = new CeStreamFormat("CE_STREAM_FORMAT_MPEG4", SwigContentEngineJNI.CE_STREAM_FORMAT_MPEG4_get());

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    public static CeStreamFormat swigToEnum(int swigValue) {
      // The direct index lookup succeeds only when a value equals its constant's array position,
      // as if none, h263 and mpeg4 were 0, 1 and 2. Any other layout is handled by the scan, and
      // an unknown value throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + CeStreamFormat.class + " with value " + swigValue);
    }

    private CeStreamFormat(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private CeStreamFormat(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private CeStreamFormat(String swigName, CeStreamFormat swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static CeStreamFormat[] swigValues = { none, h263, mpeg4 };
    /**
     * Only the constructors read this counter. Every constant here uses an explicit value, so the
     * counter just records one past the last value built, and this later initializer then resets
     * it to 0.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
