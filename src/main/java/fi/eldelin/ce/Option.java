/*
 * Wraps a native option object behind a Java handle: each instance holds a raw native address plus
 * a flag saying whether Java must free it. Every accessor forwards that address, and the instance
 * itself, to a static method of SwigContentEngineJNI. The string, boolean and integer getters and
 * setters, the listener registration and the possible-value lists all act on native state rather
 * than on Java fields. OptionType and OptionCategory are int-backed constant sets whose values
 * start from a native constant and are mapped back from ints by swigToEnum.
 */
package fi.eldelin.ce;

public class Option {
  /**
   * Native address of the wrapped object; it becomes 0 once delete() has run, and later calls then
   * forward a zero address.
   */
  private long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object, either through delete()
   * or through finalization.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native address without creating anything; cMemoryOwn decides whether this
   * wrapper will free it.
   */
  public Option(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns the raw address for native calls and maps a null wrapper to 0, so callers can forward
   * null arguments without a check.
   */
  public static long getCPtr(Option obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection free an owned native object through the same path as an explicit
   * delete().
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that concurrent calls, including the one from finalization, see the pointer
   * and the flag change together. A non-owning wrapper only forgets its address, while an owning
   * one frees the native object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared before the native call so that a repeated delete() cannot free the same object
        // twice.
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Option(swigCPtr);
      }
      // Zeroing the address turns every later delete() into a no-op.
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal when they hold the same native address, whatever their ownership flags
   * or Java identity.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Option) && (((Option)obj).swigCPtr == this.swigCPtr);
  }

  /**
   * Uses the low 32 bits of the address, which keeps it consistent with equals because equal
   * wrappers share the address.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * Passes both the address and the wrapper; a null o is forwarded as address 0.
   */
  public static String boolToString(Option o) {
    return SwigContentEngineJNI.Option_boolToString(Option.getCPtr(o), o);
  }

  public static String intToString(Option o) {
    return SwigContentEngineJNI.Option_intToString(Option.getCPtr(o), o);
  }

  /**
   * The category is converted to its int before crossing into native code, so a null category
   * throws NullPointerException in Java.
   */
  public static String getOptionCategoryString(Option.OptionCategory category) {
    return SwigContentEngineJNI.Option_getOptionCategoryString(category.swigValue());
  }

  public static String getTypeString(Option.OptionType type) {
    return SwigContentEngineJNI.Option_getTypeString(type.swigValue());
  }

  /**
   * Creates a fresh native option that this wrapper owns and will free.
   */
  public Option() {
    this(SwigContentEngineJNI.new_Option(), true);
  }

  public void init(Option.OptionType type, Option.OptionCategory category, String ownerId, String id, String description, boolean disabled) {
    SwigContentEngineJNI.Option_init__SWIG_0(swigCPtr, this, type.swigValue(), category.swigValue(), ownerId, id, description, disabled);
  }

  /**
   * Same as the six-argument init, but leaves the disabled state to the native overload.
   */
  public void init(Option.OptionType type, Option.OptionCategory category, String ownerId, String id, String description) {
    SwigContentEngineJNI.Option_init__SWIG_1(swigCPtr, this, type.swigValue(), category.swigValue(), ownerId, id, description);
  }

  /**
   * Native comparison, separate from equals(), which compares only addresses.
   */
  public boolean __eq__(Option other) {
    return SwigContentEngineJNI.Option___eq__(swigCPtr, this, Option.getCPtr(other), other);
  }

  public boolean __ne__(Option other) {
    return SwigContentEngineJNI.Option___ne__(swigCPtr, this, Option.getCPtr(other), other);
  }

  /**
   * Registers the listener by its native address; a null listener is forwarded as 0.
   */
  public void addOptionListener(OptionListener listener) {
    SwigContentEngineJNI.Option_addOptionListener(swigCPtr, this, OptionListener.getCPtr(listener), listener);
  }

  public void removeOptionListener(OptionListener listener) {
    SwigContentEngineJNI.Option_removeOptionListener(swigCPtr, this, OptionListener.getCPtr(listener), listener);
  }

  public boolean isDisabled() {
    return SwigContentEngineJNI.Option_isDisabled(swigCPtr, this);
  }

  public void setDisabled(boolean disabled) {
    SwigContentEngineJNI.Option_setDisabled(swigCPtr, this, disabled);
  }

  public String getOwnerId() {
    return SwigContentEngineJNI.Option_getOwnerId(swigCPtr, this);
  }

  public void setOwnerId(String ownerId) {
    SwigContentEngineJNI.Option_setOwnerId(swigCPtr, this, ownerId);
  }

  public String getId() {
    return SwigContentEngineJNI.Option_getId(swigCPtr, this);
  }

  public void setId(String id) {
    SwigContentEngineJNI.Option_setId(swigCPtr, this, id);
  }

  public String getDescription() {
    return SwigContentEngineJNI.Option_getDescription(swigCPtr, this);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.Option_setDescription(swigCPtr, this, description);
  }

  /**
   * Maps the native int back through swigToEnum, which throws IllegalArgumentException if the
   * native side returns a value that matches no OptionType.
   */
  public Option.OptionType getType() {
    return Option.OptionType.swigToEnum(SwigContentEngineJNI.Option_getType(swigCPtr, this));
  }

  public Option.OptionCategory getCategory() {
    return Option.OptionCategory.swigToEnum(SwigContentEngineJNI.Option_getCategory(swigCPtr, this));
  }

  public String getStringValue() {
    return SwigContentEngineJNI.Option_getStringValue(swigCPtr, this);
  }

  public String getValue() {
    return SwigContentEngineJNI.Option_getValue__SWIG_0(swigCPtr, this);
  }

  public void setValue(String val) {
    SwigContentEngineJNI.Option_setValue__SWIG_0(swigCPtr, this, val);
  }

  public boolean getBooleanValue() {
    return SwigContentEngineJNI.Option_getBooleanValue(swigCPtr, this);
  }

  /**
   * Unlike getBooleanValue, this passes only the raw address of val, without its wrapper, and
   * returns nothing in Java.
   */
  public void getValue(SWIGTYPE_p_bool val) {
    SwigContentEngineJNI.Option_getValue__SWIG_1(swigCPtr, this, SWIGTYPE_p_bool.getCPtr(val));
  }

  public void setValue(boolean val) {
    SwigContentEngineJNI.Option_setValue__SWIG_1(swigCPtr, this, val);
  }

  public int getIntegerValue() {
    return SwigContentEngineJNI.Option_getIntegerValue(swigCPtr, this);
  }

  public void getValue(SWIGTYPE_p_int val) {
    SwigContentEngineJNI.Option_getValue__SWIG_2(swigCPtr, this, SWIGTYPE_p_int.getCPtr(val));
  }

  public void setValue(int val) {
    SwigContentEngineJNI.Option_setValue__SWIG_2(swigCPtr, this, val);
  }

  public void setPossibleStringValuesList(VectorStr list) {
    SwigContentEngineJNI.Option_setPossibleStringValuesList(swigCPtr, this, VectorStr.getCPtr(list), list);
  }

  public VectorStr getPossibleStringValuesList() {
    // The returned wrapper does not own the native vector, so calling delete() on it never frees
    // that storage.
    return new VectorStr(SwigContentEngineJNI.Option_getPossibleStringValuesList(swigCPtr, this), false);
  }

  public void setPossibleIntValuesList(SWIGTYPE_p_std__vectorT_int_t list) {
    SwigContentEngineJNI.Option_setPossibleIntValuesList(swigCPtr, this, SWIGTYPE_p_std__vectorT_int_t.getCPtr(list));
  }

  public SWIGTYPE_p_std__vectorT_int_t getPossibleIntValuesList() {
    // Same non-owning wrapping as getPossibleStringValuesList.
    return new SWIGTYPE_p_std__vectorT_int_t(SwigContentEngineJNI.Option_getPossibleIntValuesList(swigCPtr, this), false);
  }

  public boolean isOptionGroup() {
    return SwigContentEngineJNI.Option_isOptionGroup(swigCPtr, this);
  }

/**
 * Int-backed constants in a fixed order. NO_TYPE takes its value from native code, and each later
 * constant gets the previous value plus one through swigNext: if the native value were N,
 * OPTION_GROUP would be N+1 and LIST_SIZE N+12.
 */
public static final class OptionType {
  public final static Option.OptionType NO_TYPE = new Option.OptionType("OPTION_TYPE_NOTYPE", SwigContentEngineJNI.Option_OPTION_TYPE_NOTYPE_get());
  public final static Option.OptionType OPTION_GROUP = new Option.OptionType("OPTION_TYPE_OPTIONGROUP");
  public final static Option.OptionType LANGUAGE = new Option.OptionType("OPTION_TYPE_LANGUAGE");
  public final static Option.OptionType BOOLEAN = new Option.OptionType("OPTION_TYPE_BOOLEAN");
  public final static Option.OptionType INTEGER = new Option.OptionType("OPTION_TYPE_INTEGER");
  public final static Option.OptionType STRING = new Option.OptionType("OPTION_TYPE_STRING");
  public final static Option.OptionType COLOR = new Option.OptionType("OPTION_TYPE_COLOR");
  public final static Option.OptionType SCAN_CONFIGURATION = new Option.OptionType("OPTION_TYPE_SCAN_CONFIGURATION");
  public final static Option.OptionType COMPOSITE_LANGUAGE = new Option.OptionType("OPTION_TYPE_COMPOSITE_LANGUAGE");
  public final static Option.OptionType PARENTAL_CONTROL = new Option.OptionType("OPTION_TYPE_PARENTAL_CONTROL");
  public final static Option.OptionType NUMERIC_VALUE_WITH_MIN_MAX_STEP = new Option.OptionType("OPTION_TYPE_NUMERIC_VALUE_WITH_MIN_MAX_STEP");
  public final static Option.OptionType CHANNEL_LIST = new Option.OptionType("OPTION_TYPE_CHANNEL_LIST");
  public final static Option.OptionType LIST_SIZE = new Option.OptionType("OPTION_TYPE_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Fast path when a value equals its array index, which holds if NO_TYPE is 0; then value 3
   * returns swigValues[3], BOOLEAN. Otherwise a linear scan looks for the value, and an unmatched
   * value throws IllegalArgumentException.
   */
  public static Option.OptionType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Option.OptionType.class + " with value " + swigValue);
  }

  /**
   * Used by every constant after the first. Static fields initialise in textual order, so swigNext
   * here still holds the value left by the previous constant.
   */
  private OptionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Seeds the counter so that the constants that follow continue from swigValue+1.
   */
  private OptionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value and continues numbering after it.
   */
  private OptionType(String swigName, Option.OptionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lists the constants in declaration order for swigToEnum; it is built only after all of them
   * exist because it follows them in the text.
   */
  private static Option.OptionType[] swigValues = { NO_TYPE, OPTION_GROUP, LANGUAGE, BOOLEAN, INTEGER, STRING, COLOR, SCAN_CONFIGURATION, COMPOSITE_LANGUAGE, PARENTAL_CONTROL, NUMERIC_VALUE_WITH_MIN_MAX_STEP, CHANNEL_LIST, LIST_SIZE };
  /**
   * Runs after the constants above, so its reset to 0 leaves their already assigned values
   * unchanged.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Numbered the same way as OptionType: NO_CATEGORY takes the native value, and GENERAL, LANGUAGE,
 * TELEVISION and LIST_SIZE follow at +1 through +4.
 */
public static final class OptionCategory {
  public final static Option.OptionCategory NO_CATEGORY = new Option.OptionCategory("OPTION_CATEGORY_NOCATEGORY", SwigContentEngineJNI.Option_OPTION_CATEGORY_NOCATEGORY_get());
  public final static Option.OptionCategory GENERAL = new Option.OptionCategory("OPTION_CATEGORY_GENERAL");
  public final static Option.OptionCategory LANGUAGE = new Option.OptionCategory("OPTION_CATEGORY_LANGUAGE");
  public final static Option.OptionCategory TELEVISION = new Option.OptionCategory("OPTION_CATEGORY_TELEVISION");
  public final static Option.OptionCategory LIST_SIZE = new Option.OptionCategory("OPTION_CATEGORY_LIST_SIZE");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Same lookup as OptionType.swigToEnum over five constants; an unmatched value throws
   * IllegalArgumentException.
   */
  public static Option.OptionCategory swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Option.OptionCategory.class + " with value " + swigValue);
  }

  private OptionCategory(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private OptionCategory(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private OptionCategory(String swigName, Option.OptionCategory swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static Option.OptionCategory[] swigValues = { NO_CATEGORY, GENERAL, LANGUAGE, TELEVISION, LIST_SIZE };
  /**
   * Initialised after the constants, so this reset does not disturb their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
