package fi.eldelin.ce;

/**
 * Fixed set of plugin types. Only unknown is read from native code, and each later entry is one
 * more than the one before.
 */
public final class Plugin$PluginType {
  public final static Plugin$PluginType unknown = new Plugin$PluginType("PLUGIN_TYPE_UNKNOWN", SwigContentEngineJNI.Plugin_PLUGIN_TYPE_UNKNOWN_get());
  public final static Plugin$PluginType broadcast = new Plugin$PluginType("PLUGIN_TYPE_BROADCAST");
  public final static Plugin$PluginType streaming = new Plugin$PluginType("PLUGIN_TYPE_STREAMING");
  public final static Plugin$PluginType socialMedia = new Plugin$PluginType("PLUGIN_TYPE_SOCIAL_MEDIA");
  public final static Plugin$PluginType input = new Plugin$PluginType("PLUGIN_TYPE_INPUT");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Lookup by index first, then a linear scan. Values with no match throw
   * IllegalArgumentException.
   */
  public static Plugin$PluginType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Plugin$PluginType.class + " with value " + swigValue);
  }

  private Plugin$PluginType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Plugin$PluginType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Plugin$PluginType(String swigName, Plugin$PluginType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This must come after the constants. If PLUGIN_TYPE_UNKNOWN is 0, the values run 0 to 4 and
   * every lookup takes the index fast path.
   */
  private static Plugin$PluginType[] swigValues = { unknown, broadcast, streaming, socialMedia, input };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
