/*
 * Wraps a native vector of Playlist elements held by pointer. Each operation calls
 * SwigContentEngineJNI with the pointer and this object. Playlist values are passed in as pointers
 * and returned as non-owning Playlist wrappers. Only an owning wrapper frees the native vector,
 * through delete or through finalize.
 */
package fi.eldelin.ce;

public class VectorPlaylist {
  /**
   * Cleared by delete before the native free, so at most one delete call frees the vector.
   */
  protected boolean owned;
  private long nativePtr;

  public VectorPlaylist(long cPtr, boolean cMemoryOwn) {
    owned = cMemoryOwn;
    nativePtr = cPtr;
  }

  public static long getCPtr(VectorPlaylist object) {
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
        SwigContentEngineJNI.delete_VectorPlaylist(nativePtr);
      }
      nativePtr = 0;
    }
  }

  @Override
  public boolean equals(Object other) {
    // Compares native pointers, so two wrappers of one vector are equal; any other type falls back
    // to identity and is unequal.
    return (other instanceof VectorPlaylist) ? (((VectorPlaylist) other).nativePtr == this.nativePtr) : this == other;
  }

  @Override
  public int hashCode() {
    return (int) nativePtr;
  }

  public VectorPlaylist() {
    this(SwigContentEngineJNI.new_VectorPlaylist__SWIG_0(), true);
  }

  public VectorPlaylist(long n) {
    this(SwigContentEngineJNI.new_VectorPlaylist__SWIG_1(n), true);
  }

  public long size() {
    return SwigContentEngineJNI.VectorPlaylist_size(nativePtr, this);
  }

  public long capacity() {
    return SwigContentEngineJNI.VectorPlaylist_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    SwigContentEngineJNI.VectorPlaylist_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return SwigContentEngineJNI.VectorPlaylist_isEmpty(nativePtr, this);
  }

  public void clear() {
    SwigContentEngineJNI.VectorPlaylist_clear(nativePtr, this);
  }

  public void add(Playlist x) {
    SwigContentEngineJNI.VectorPlaylist_add(nativePtr, this, Playlist.getCPtr(x), x);
  }

  /**
   * Returns null for pointer 0, otherwise a Playlist built with owned false.
   */
  public Playlist get(int i) {
    long cPtr = SwigContentEngineJNI.VectorPlaylist_get(nativePtr, this, i);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public void set(int i, Playlist val) {
    SwigContentEngineJNI.VectorPlaylist_set(nativePtr, this, i, Playlist.getCPtr(val), val);
  }
}
