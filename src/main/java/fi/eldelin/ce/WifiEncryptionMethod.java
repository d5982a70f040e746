/*
 * Type-safe enum of Wi-Fi encryption methods exchanged with native code as ints. NONE takes its
 * value from a native constant, and WEP and WPA are numbered on from it through the static counter
 * swigNext, so they are NONE plus one and NONE plus two. swigToEnum maps such an int back to its
 * constant.
 */
package fi.eldelin.ce;

public final class WifiEncryptionMethod {
  public final static WifiEncryptionMethod NONE = new WifiEncryptionMethod("ENCRYPTION_NONE", SwigContentEngineJNI.ENCRYPTION_NONE_get());
  public final static WifiEncryptionMethod WEP = new WifiEncryptionMethod("ENCRYPTION_WEP");
  public final static WifiEncryptionMethod WPA = new WifiEncryptionMethod("ENCRYPTION_WPA");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The index lookup hits only when a value equals its array position, as when NONE is 0 and
   * swigToEnum(2) returns WPA at once; otherwise the scan matches by value, and an unknown value
   * throws IllegalArgumentException.
   */
  public static WifiEncryptionMethod swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiEncryptionMethod.class + " with value " + swigValue);
  }

  private WifiEncryptionMethod(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiEncryptionMethod(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiEncryptionMethod(String swigName, WifiEncryptionMethod swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static WifiEncryptionMethod[] swigValues = { NONE, WEP, WPA };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
