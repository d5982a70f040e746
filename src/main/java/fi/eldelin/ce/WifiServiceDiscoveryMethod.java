/*
 * Type-safe enum of service discovery methods, handed to native code as ints, for example by
 * WifiReceiverControlListener.notifyServiceDiscoveryInfo. NONE gets 0 and MDNS gets 1 from the
 * counter swigNext, and swigToEnum maps an int back to its constant.
 */
package fi.eldelin.ce;

public final class WifiServiceDiscoveryMethod {
  public final static WifiServiceDiscoveryMethod NONE = new WifiServiceDiscoveryMethod("DISCOVERY_METHOD_NONE");
  public final static WifiServiceDiscoveryMethod MDNS = new WifiServiceDiscoveryMethod("DISCOVERY_METHOD_MDNS");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  public static WifiServiceDiscoveryMethod swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiServiceDiscoveryMethod.class + " with value " + swigValue);
  }

  private WifiServiceDiscoveryMethod(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiServiceDiscoveryMethod(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiServiceDiscoveryMethod(String swigName, WifiServiceDiscoveryMethod swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static WifiServiceDiscoveryMethod[] swigValues = { NONE, MDNS };
  /**
   * Static initializers run in textual order, so the constants above are numbered while this field
   * still holds its default 0; the explicit 0 only takes effect afterwards.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
