package fi.eldelin.ce;

/**
 * Enum-like class whose constants carry native integer values. A new constant must also be added
 * to swigValues, or swigToEnum throws for it.
 */
public final class Option$OptionType {
  /**
   * Takes its value from the native library, and the constants below count up by one each. If the
   * native call returns 0, BOOLEAN is 3 and LIST_SIZE is 12.
   */
  public final static Option$OptionType NO_TYPE = new Option$OptionType("OPTION_TYPE_NOTYPE", SwigContentEngineJNI.Option_OPTION_TYPE_NOTYPE_get());
  public final static Option$OptionType OPTION_GROUP = new Option$OptionType("OPTION_TYPE_OPTIONGROUP");
  public final static Option$OptionType LANGUAGE = new Option$OptionType("OPTION_TYPE_LANGUAGE");
  public final static Option$OptionType BOOLEAN = new Option$OptionType("OPTION_TYPE_BOOLEAN");
  public final static Option$OptionType INTEGER = new Option$OptionType("OPTION_TYPE_INTEGER");
  public final static Option$OptionType STRING = new Option$OptionType("OPTION_TYPE_STRING");
  public final static Option$OptionType COLOR = new Option$OptionType("OPTION_TYPE_COLOR");
  public final static Option$OptionType SCAN_CONFIGURATION = new Option$OptionType("OPTION_TYPE_SCAN_CONFIGURATION");
  public final static Option$OptionType COMPOSITE_LANGUAGE = new Option$OptionType("OPTION_TYPE_COMPOSITE_LANGUAGE");
  public final static Option$OptionType PARENTAL_CONTROL = new Option$OptionType("OPTION_TYPE_PARENTAL_CONTROL");
  public final static Option$OptionType NUMERIC_VALUE_WITH_MIN_MAX_STEP = new Option$OptionType("OPTION_TYPE_NUMERIC_VALUE_WITH_MIN_MAX_STEP");
  public final static Option$OptionType CHANNEL_LIST = new Option$OptionType("OPTION_TYPE_CHANNEL_LIST");
  public final static Option$OptionType LIST_SIZE = new Option$OptionType("OPTION_TYPE_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Takes a fast path when the value equals its array index, otherwise searches the array. An
   * unknown value throws IllegalArgumentException.
   */
  public static Option$OptionType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Option$OptionType.class + " with value " + swigValue);
  }

  private Option$OptionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Option$OptionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Option$OptionType(String swigName, Option$OptionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants, because static initialization runs in source order. Its order
   * should match the values for the fast path to hit.
   */
  private static Option$OptionType[] swigValues = { NO_TYPE, OPTION_GROUP, LANGUAGE, BOOLEAN, INTEGER, STRING, COLOR, SCAN_CONFIGURATION, COMPOSITE_LANGUAGE, PARENTAL_CONTROL, NUMERIC_VALUE_WITH_MIN_MAX_STEP, CHANNEL_LIST, LIST_SIZE };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
