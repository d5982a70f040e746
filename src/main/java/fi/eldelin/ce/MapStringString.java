/*
 * Wraps a native string-to-string map with size, emptiness, get, set, delete and key-listing
 * operations, each forwarded by native address. Both public constructors produce an owned native
 * map, while the address constructor lets the caller choose; delete frees an owned map once and
 * zeroes the address.
 */
package fi.eldelin.ce;

public class MapStringString {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  public MapStringString(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(MapStringString obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_MapStringString(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof MapStringString)
      equal = ((MapStringString)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MapStringString() {
    this(SwigContentEngineJNI.new_MapStringString__SWIG_0(), true);
  }

  /**
   * Builds a new native map from other's map, owned by this instance; a null other is passed as
   * address zero.
   */
  public MapStringString(MapStringString other) {
    this(SwigContentEngineJNI.new_MapStringString__SWIG_1(MapStringString.getCPtr(other), other), true);
  }

  public long size() {
    return SwigContentEngineJNI.MapStringString_size(swigCPtr, this);
  }

  public boolean empty() {
    return SwigContentEngineJNI.MapStringString_empty(swigCPtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.MapStringString_clear(swigCPtr, this);
  }

  public String get(String key) {
    return SwigContentEngineJNI.MapStringString_get(swigCPtr, this, key);
  }

  public void set(String key, String x) {
    SwigContentEngineJNI.MapStringString_set(swigCPtr, this, key, x);
  }

  public void del(String key) {
    SwigContentEngineJNI.MapStringString_del(swigCPtr, this, key);
  }

  public boolean has_key(String key) {
    return SwigContentEngineJNI.MapStringString_has_key(swigCPtr, this, key);
  }

  public VectorStr getKeys() {
    // The key vector is a new native object owned by the returned VectorStr, so freeing it does
    // not touch the map.
    return new VectorStr(SwigContentEngineJNI.MapStringString_getKeys(swigCPtr, this), true);
  }

}
