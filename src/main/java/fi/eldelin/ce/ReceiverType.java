/*
 * Type-safe enumeration of receiver kinds, in which each constant pairs a name, returned by
 * toString, with the integer that native code uses. UNKNOWN takes its number from native code, and
 * the other constants count upward from it in declaration order. swigToEnum maps a native integer
 * back to its constant through the swigValues table.
 */
package fi.eldelin.ce;

public final class ReceiverType
{
  /**
   * This constructor sets swigNext to UNKNOWN's value plus one; for example, if native code
   * returns 0, then DVBT through ISDBT get 1 through 5.
   */
  public static final ReceiverType UNKNOWN = new ReceiverType("RECEIVER_TYPE_UNKNOWN", SwigContentEngineJNI.RECEIVER_TYPE_UNKNOWN_get());
  
  public static final ReceiverType DVBT = new ReceiverType("RECEIVER_TYPE_DVBT");
  public static final ReceiverType DVBC = new ReceiverType("RECEIVER_TYPE_DVBC");
  public static final ReceiverType DVBS = new ReceiverType("RECEIVER_TYPE_DVBS");
  public static final ReceiverType ATSC = new ReceiverType("RECEIVER_TYPE_ATSC");
  public static final ReceiverType ISDBT = new ReceiverType("RECEIVER_TYPE_ISDBT");
  
  public final int swigValue() { return swigValue; }
  
  @Override
  public final String toString() { return swigName; }
  
  public static ReceiverType swigToEnum(int swigValue)
  {
    // Fast path: values are usually stored at their own index
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) return swigValues[swigValue];
    // The scan covers values that are not at their own index; for example, if UNKNOWN were 3, DVBT
    // would be 4 while sitting at index 1.
    for (int i = 0; i < swigValues.length; i++) if (swigValues[i].swigValue == swigValue) { return swigValues[i];
      }
    throw new IllegalArgumentException("No enum " + ReceiverType.class + " with value " + swigValue);
  }
  
  private ReceiverType(String swigName)
  {
    this.swigName = swigName;
    swigValue = (swigNext++);
  }
  
  private ReceiverType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = (swigValue + 1);
  }
  
  private ReceiverType(String swigName, ReceiverType swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = (swigValue + 1);
  }
  
  /**
   * The array order must match the declaration order for the fast path in swigToEnum to hit by
   * index.
   */
  private static ReceiverType[] swigValues = { UNKNOWN, DVBT, DVBC, DVBS, ATSC, ISDBT };
  /**
   * This initializer runs after the constants in textual order, so resetting the field to 0 does
   * not change their numbers.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
