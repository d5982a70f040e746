/*
 * Type-safe enum of Wi-Fi operating modes exchanged with native code as ints. Each constant is
 * numbered from the static counter swigNext in declaration order, giving MASTER 0, MANAGED 1,
 * ADHOC 2 and USB_NETWORK 3, and swigToEnum turns such an int back into the matching constant.
 */
package fi.eldelin.ce;

public final class WifiMode {
  public final static WifiMode MASTER = new WifiMode("MODE_MASTER");
  public final static WifiMode MANAGED = new WifiMode("MODE_MANAGED");
  public final static WifiMode ADHOC = new WifiMode("MODE_ADHOC");
  public final static WifiMode USB_NETWORK = new WifiMode("MODE_USB_NETWORK");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Because values equal positions, swigToEnum(2) returns ADHOC through the index check, while
   * values such as 4 or -1 fail both lookups and throw IllegalArgumentException.
   */
  public static WifiMode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WifiMode.class + " with value " + swigValue);
  }

  private WifiMode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private WifiMode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WifiMode(String swigName, WifiMode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static WifiMode[] swigValues = { MASTER, MANAGED, ADHOC, USB_NETWORK };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
