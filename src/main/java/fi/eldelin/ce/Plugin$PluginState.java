package fi.eldelin.ce;

/**
 * Fixed set of plugin states. A value is either read from a native constant or is one more than
 * the value of the previous entry.
 */
public final class Plugin$PluginState {
  public final static Plugin$PluginState unknown = new Plugin$PluginState("PLUGIN_UNKNOWN", SwigContentEngineJNI.Plugin_PLUGIN_UNKNOWN_get());
  public final static Plugin$PluginState error = new Plugin$PluginState("PLUGIN_ERROR", SwigContentEngineJNI.Plugin_PLUGIN_ERROR_get());
  /**
   * Has no explicit value, so it takes error's value plus one, and each later entry adds one more.
   * If PLUGIN_ERROR were 5, offline would be 6 and initialized 10.
   */
  public final static Plugin$PluginState offline = new Plugin$PluginState("PLUGIN_OFFLINE");
  public final static Plugin$PluginState active = new Plugin$PluginState("PLUGIN_ACTIVE");
  public final static Plugin$PluginState discovering = new Plugin$PluginState("PLUGIN_DISCOVERING");
  public final static Plugin$PluginState activeNoDb = new Plugin$PluginState("PLUGIN_ACTIVE_NO_DB");
  public final static Plugin$PluginState initialized = new Plugin$PluginState("PLUGIN_INITIALIZED");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * The fast path works when the value equals its array index. Otherwise a linear scan runs. A
   * value with no match throws IllegalArgumentException.
   */
  public static Plugin$PluginState swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Plugin$PluginState.class + " with value " + swigValue);
  }

  private Plugin$PluginState(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Plugin$PluginState(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Plugin$PluginState(String swigName, Plugin$PluginState swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This must follow the constants, or it would hold nulls. swigNext is set to 0 only after the
   * constants are built, so it matters only while they are being created.
   */
  private static Plugin$PluginState[] swigValues = { unknown, error, offline, active, discovering, activeNoDb, initialized };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
