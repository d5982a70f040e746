package fi.eldelin.ce;

/**
 * Enum-like class whose constants carry native integer values.
 */
public final class Option$OptionCategory {
  /**
   * Takes its value from the native library, and each later constant counts up from it. If the
   * native call returns 0, GENERAL is 1 and LIST_SIZE is 4.
   */
  public final static Option$OptionCategory NO_CATEGORY = new Option$OptionCategory("OPTION_CATEGORY_NOCATEGORY", SwigContentEngineJNI.Option_OPTION_CATEGORY_NOCATEGORY_get());
  public final static Option$OptionCategory GENERAL = new Option$OptionCategory("OPTION_CATEGORY_GENERAL");
  public final static Option$OptionCategory LANGUAGE = new Option$OptionCategory("OPTION_CATEGORY_LANGUAGE");
  public final static Option$OptionCategory TELEVISION = new Option$OptionCategory("OPTION_CATEGORY_TELEVISION");
  public final static Option$OptionCategory LIST_SIZE = new Option$OptionCategory("OPTION_CATEGORY_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Takes a fast path when the value equals its array index, otherwise searches the array. An
   * unknown value throws IllegalArgumentException; null is never returned.
   */
  public static Option$OptionCategory swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Option$OptionCategory.class + " with value " + swigValue);
  }

  private Option$OptionCategory(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Option$OptionCategory(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Option$OptionCategory(String swigName, Option$OptionCategory swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay after the constants, because static fields initialize in source order. Placed
   * earlier, the array would hold nulls.
   */
  private static Option$OptionCategory[] swigValues = { NO_CATEGORY, GENERAL, LANGUAGE, TELEVISION, LIST_SIZE };
  /**
   * Runs after the constants are built, so this reset does not change their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
