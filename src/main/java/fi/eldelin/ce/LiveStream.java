/*
 * Wraps a native live stream as an AvContent subclass and forwards every method to
 * SwigContentEngineJNI using the stored native address. A wrapper either owns its native object
 * (the three-argument constructor) or only points at one (the address constructor with cMemoryOwn
 * false), and delete frees it only in the owning case. Listeners travel to native code as both
 * their address and the Java object.
 */
package fi.eldelin.ce;

public class LiveStream extends AvContent {
  /**
   * Native address of this object as a LiveStream; it is zero after delete, so later delete calls
   * skip the native free.
   */
  private long cPtr;
  public LiveStream(long cPtr, boolean cMemoryOwn) {
    // The superclass receives the address converted by LiveStream_SWIGUpcast rather than cPtr
    // itself, so AvContent methods act on the AvContent view of the same native object.
    super(SwigContentEngineJNI.LiveStream_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(LiveStream obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The ownership flag is cleared before the native delete, so a second delete, for example from
    // finalize after an explicit call, cannot free the object again.
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_LiveStream(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LiveStream)
      equal = ((LiveStream)obj).cPtr == this.cPtr;
    return equal;
  }

  public int hashCode() {
    // Keeps the low 32 bits of the address, so 0x100000010 hashes to 16; equal wrappers always
    // share a hash.
    return (int)cPtr;
  }

  public LiveStream(long id, Plugin plugin, AvType contentType) {
    this(SwigContentEngineJNI.new_LiveStream(id, Plugin.getCPtr(plugin), plugin, contentType.swigValue()), true);
  }

  public boolean hasDetails() {
    return SwigContentEngineJNI.LiveStream_hasDetails(cPtr, this);
  }

  public boolean fetchDetails(LiveStreamListener listener) {
    return SwigContentEngineJNI.LiveStream_fetchDetails(cPtr, this, LiveStreamListener.getCPtr(listener), listener);
  }

  public void cancelFetchDetails() {
    SwigContentEngineJNI.LiveStream_cancelFetchDetails(cPtr, this);
  }

  public String getDetailsUrl() {
    return SwigContentEngineJNI.LiveStream_getDetailsUrl(cPtr, this);
  }

  public void setDetails(boolean hasDetails) {
    SwigContentEngineJNI.LiveStream_setDetails(cPtr, this, hasDetails);
  }

  public String getStringId() {
    return SwigContentEngineJNI.LiveStream_getStringId(cPtr, this);
  }

  public void loadPrograms(LiveStreamListener listener, String lang) {
    SwigContentEngineJNI.LiveStream_loadPrograms(cPtr, this, LiveStreamListener.getCPtr(listener), listener, lang);
  }

  public VectorProgram getPrograms() {
    // Each getPrograms overload wraps a fresh native vector owned by the returned VectorProgram,
    // which frees it on delete or finalization.
    return new VectorProgram(SwigContentEngineJNI.LiveStream_getPrograms__SWIG_0(cPtr, this), true);
  }

  public VectorProgram getPrograms(String lang) {
    return new VectorProgram(SwigContentEngineJNI.LiveStream_getPrograms__SWIG_1(cPtr, this, lang), true);
  }

  public void clearPrograms() {
    SwigContentEngineJNI.LiveStream_clearPrograms(cPtr, this);
  }

  public VectorProgram getPrograms(int count, int offset, boolean extra) {
    return new VectorProgram(SwigContentEngineJNI.LiveStream_getPrograms__SWIG_2(cPtr, this, count, offset, extra), true);
  }

  public VectorProgram getPrograms(int count, int offset) {
    return new VectorProgram(SwigContentEngineJNI.LiveStream_getPrograms__SWIG_3(cPtr, this, count, offset), true);
  }

  public void cancelLoad(LiveStreamListener listener, String lang) {
    SwigContentEngineJNI.LiveStream_cancelLoad(cPtr, this, LiveStreamListener.getCPtr(listener), listener, lang);
  }

  public boolean parsePrograms(String xmlTv, SWIGTYPE_p_ProgramMeta programMeta) {
    return SwigContentEngineJNI.LiveStream_parsePrograms(cPtr, this, xmlTv, SWIGTYPE_p_ProgramMeta.getCPtr(programMeta));
  }

  public void addListener(LiveStreamListener listener) {
    SwigContentEngineJNI.LiveStream_addListener(cPtr, this, LiveStreamListener.getCPtr(listener), listener);
  }

  public void removeListener(LiveStreamListener listener) {
    SwigContentEngineJNI.LiveStream_removeListener(cPtr, this, LiveStreamListener.getCPtr(listener), listener);
  }

  public void notifyProgramsLoaded(SWIGTYPE_p_ProgramMeta meta, boolean success) {
    SwigContentEngineJNI.LiveStream_notifyProgramsLoaded(cPtr, this, SWIGTYPE_p_ProgramMeta.getCPtr(meta), success);
  }

}
