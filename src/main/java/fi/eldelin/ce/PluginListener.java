/*
 * Java side of a native plugin listener that applications subclass to receive plugin events. The
 * no-argument constructor creates an owned native object and connects it to this instance, so
 * native events are delivered to overriding Java methods. Each event method, when run on a
 * subclass, calls an explicit native variant instead of the plain one. This lets a subclass's call
 * to super run the base native code without being sent back to Java. The ownership methods change
 * which side frees the native object, and they inform native code of the change.
 */
package fi.eldelin.ce;

public class PluginListener {
  /**
   * Native address. It is zero after delete or swigDirectorDisconnect.
   */
  private long cPtr;
  protected boolean owned;

  public PluginListener(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    this.cPtr = cPtr;
  }

  public static long getCPtr(PluginListener obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // owned is cleared before the native free and cPtr is zeroed, so repeated calls and the later
    // finalize do nothing.
    if (cPtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_PluginListener(cPtr);
      }
      cPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Clearing owned first makes delete drop the address without freeing the native object.
    owned = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After this call, delete no longer frees the native object, and native code is told about the
    // new owner through change_ownership.
    owned = false;
    SwigContentEngineJNI.PluginListener_change_ownership(this, cPtr, false);
  }

  public void swigTakeOwnership() {
    // Makes delete free the native object again, and informs native code of the change.
    owned = true;
    SwigContentEngineJNI.PluginListener_change_ownership(this, cPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof PluginListener)
      equal = ((PluginListener)obj).cPtr == this.cPtr;
    return equal;
  }

  public int hashCode() {
    // Low 32 bits of the address. This stays consistent with the address-based equals.
    return (int)cPtr;
  }

  public PluginListener() {
    // A new native object is created and owned by this wrapper.
    this(SwigContentEngineJNI.new_PluginListener(), true);
    // Connect the director so native callbacks reach overrides in subclasses.
    SwigContentEngineJNI.PluginListener_director_connect(this, cPtr, owned, true);
  }

  public void notifyDiscover(Plugin plugin, boolean success, boolean result_ok, long offset, long limit, long count, VectorStr id_list) {
    // An exact PluginListener instance calls the plain native method. A subclass instance,
    // typically reached through super from an override, calls the explicit variant so that the
    // base behaviour runs without dispatching back to the override. Every event method below
    // follows this same pattern.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyDiscover(cPtr, this, Plugin.getCPtr(plugin), plugin, success, result_ok, offset, limit, count, VectorStr.getCPtr(id_list), id_list);
    else SwigContentEngineJNI.PluginListener_notifyDiscoverSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, success, result_ok, offset, limit, count, VectorStr.getCPtr(id_list), id_list);
  }

  public void notifyStatistics(Plugin plugin, long viewers, long listeners, boolean ignoreWeb, short category, short area) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyStatistics(cPtr, this, Plugin.getCPtr(plugin), plugin, viewers, listeners, ignoreWeb, category, area);
    else SwigContentEngineJNI.PluginListener_notifyStatisticsSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, viewers, listeners, ignoreWeb, category, area);
  }

  public void notifyPlayer(Plugin plugin, boolean type_succeed, boolean seek_time) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyPlayer(cPtr, this, Plugin.getCPtr(plugin), plugin, type_succeed, seek_time);
    else SwigContentEngineJNI.PluginListener_notifyPlayerSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, type_succeed, seek_time);
  }

  public void pluginStateChanged(Plugin p, Plugin.PluginState oldState, Plugin.PluginState newState) {
    // States are sent as their integer codes through swigValue, so a null oldState or newState
    // throws NullPointerException before any native call.
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_pluginStateChanged(cPtr, this, Plugin.getCPtr(p), p, oldState.swigValue(), newState.swigValue());
    else SwigContentEngineJNI.PluginListener_pluginStateChangedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(p), p, oldState.swigValue(), newState.swigValue());
  }

  public void notifyServiceUpdate(Plugin plugin, VectorService services) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyServiceUpdate(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorService.getCPtr(services), services);
    else SwigContentEngineJNI.PluginListener_notifyServiceUpdateSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorService.getCPtr(services), services);
  }

  public void notifyProgramUpdate(Plugin plugin, Service service, VectorProgram programs) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramUpdate(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, VectorProgram.getCPtr(programs), programs);
    else SwigContentEngineJNI.PluginListener_notifyProgramUpdateSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, VectorProgram.getCPtr(programs), programs);
  }

  public void notifyReminder(Plugin plugin, AvContent av) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyReminder(cPtr, this, Plugin.getCPtr(plugin), plugin, AvContent.getCPtr(av), av);
    else SwigContentEngineJNI.PluginListener_notifyReminderSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, AvContent.getCPtr(av), av);
  }

  public void notifySearch(Plugin plugin, VectorAvContent results) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifySearch(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorAvContent.getCPtr(results), results);
    else SwigContentEngineJNI.PluginListener_notifySearchSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, VectorAvContent.getCPtr(results), results);
  }

  public void notifyProgramStarted(Plugin plugin, Service service, Program program) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramStarted(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
    else SwigContentEngineJNI.PluginListener_notifyProgramStartedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

  public void notifyProgramEnded(Plugin plugin, Service service, Program program) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyProgramEnded(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
    else SwigContentEngineJNI.PluginListener_notifyProgramEndedSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

  public void notifyCurrentProgram(Plugin plugin, Service service, Program program) {
    if (getClass() == PluginListener.class) SwigContentEngineJNI.PluginListener_notifyCurrentProgram(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
    else SwigContentEngineJNI.PluginListener_notifyCurrentProgramSwigExplicitPluginListener(cPtr, this, Plugin.getCPtr(plugin), plugin, Service.getCPtr(service), service, Program.getCPtr(program), program);
  }

}
