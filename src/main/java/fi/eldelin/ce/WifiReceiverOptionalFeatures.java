/*
 * Type-safe enum of optional receiver features, used as the flag for
 * WifiReceiverControl.isFeatureSupported, which sends its int value to native code. Constants are
 * numbered from swigNext in declaration order, so USB_NETWORK_SUPPORT is 0 and
 * WIFI_MANAGED_MODE_SUPPORT is 1.
 */
package fi.eldelin.ce;

public final class WifiReceiverOptionalFeatures {
  public final static WifiReceiverOptionalFeatures USB_NETWORK_SUPPORT = new WifiReceiverOptionalFeatures("SUPPORTS_USB_NETWORK");
  public final static WifiReceiverOptionalFeatures WIFI_MANAGED_MODE_SUPPORT = new WifiReceiverOptionalFeatures("SUPPORTS_WIFI_MANAGED_MODE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * swigToEnum(1) passes the index check and returns WIFI_MANAGED_MODE_SUPPORT; any value other
   * than 0 or 1 also fails the scan and throws.
   */
  public static WifiReceiverOptionalFeatures swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiReceiverOptionalFeatures.class + " with value " + swigValue);
  }

  private WifiReceiverOptionalFeatures(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Constructors given an explicit value or another constant reset swigNext, so constants declared
   * after them continue numbering from that value.
   */
  private WifiReceiverOptionalFeatures(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiReceiverOptionalFeatures(String swigName, WifiReceiverOptionalFeatures swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static WifiReceiverOptionalFeatures[] swigValues = { USB_NETWORK_SUPPORT, WIFI_MANAGED_MODE_SUPPORT };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
