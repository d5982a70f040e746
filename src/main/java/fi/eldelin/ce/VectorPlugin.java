/*
 * Holds a pointer to a native vector of Plugin elements and forwards the vector operations to
 * SwigContentEngineJNI. Add and set unwrap Plugin objects to pointers. Get builds its result
 * through SwigContentEngineJNI.downcastedPluginFactory instead of constructing a wrapper directly.
 * Delete frees the native vector once and only when owned, and finalize calls delete for wrappers
 * that were never deleted.
 */
package fi.eldelin.ce;

public class VectorPlugin {
  protected boolean owned;
  private long nativePtr;

  public VectorPlugin(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorPlugin object) {
    return (object == null) ? 0 : object.nativePtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (nativePtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_VectorPlugin(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    return (other instanceof VectorPlugin) ? (((VectorPlugin) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorPlugin() {
    this(SwigContentEngineJNI.new_VectorPlugin__SWIG_0(), true);
  }

  public VectorPlugin(long n) {
    this(SwigContentEngineJNI.new_VectorPlugin__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorPlugin_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorPlugin_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorPlugin_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorPlugin_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorPlugin_clear(nativePtr, this);
  }

  public void add(Plugin x) {
    SwigContentEngineJNI.VectorPlugin_add(nativePtr, this, Plugin.getCPtr(x), x);
  }

	/**
	 * Unlike the element getters of the other vectors, this has no zero check and no owned
	 * argument; the raw pointer goes to downcastedPluginFactory, whose result is cast to Plugin,
	 * and the cast throws ClassCastException if that result is not a Plugin.
	 */
	public Plugin get(int i) {
		return (Plugin) SwigContentEngineJNI.downcastedPluginFactory(SwigContentEngineJNI.VectorPlugin_get(nativePtr, this, i));
	}

  public void set(int i, Plugin val) {
    SwigContentEngineJNI.VectorPlugin_set(nativePtr, this, i, Plugin.getCPtr(val), val);
  }
}
