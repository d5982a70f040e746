/*
 * Wraps a native program, a kind of AvContent, with scheduling details: start and end times,
 * genres, and the favorite, recording and reminder flags. It keeps its own native address and
 * gives an upcast address to the AvContent base, and each method forwards the Program address to
 * SwigContentEngineJNI. delete frees through the Program destructor and then lets the base clear
 * its own address. Time values and genres come back as owning wrappers, while the service is
 * borrowed.
 */
package fi.eldelin.ce;

public class Program extends AvContent {
  /**
   * Separate from the address held by AvContent, which is the upcast form of this one.
   */
  private long cPtr;

  public Program(long cPtr, boolean cMemoryOwn) {
    // The base receives the address converted by Program_SWIGUpcast, while this class keeps the
    // original for its own calls.
    super(SwigContentEngineJNI.Program_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  public static long getCPtr(Program obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the object through the Program destructor and clears cMemOwn first. super.delete then only
   * zeroes the base pointer, so the object is freed exactly once.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Program(cPtr);
      }
      cPtr = 0;
    }
    // Always runs, even when cPtr was already zero, so the base address is cleared as well.
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    // Compares Program addresses only, so a plain AvContent never equals a Program.
    if (obj instanceof Program)
      equal = ((Program)obj).cPtr == this.cPtr;
    return equal;
  }

  public int hashCode() {
    return (int)cPtr;
  }

  public Program(long id, Plugin plugin) {
    // Creates a new native program for the given id and plugin. The wrapper owns it.
    this(SwigContentEngineJNI.new_Program(id, Plugin.getCPtr(plugin), plugin), true);
  }

  public void setStartTime(String time) {
    SwigContentEngineJNI.Program_setStartTime(cPtr, this, time);
  }

  public void setEndTime(String time) {
    SwigContentEngineJNI.Program_setEndTime(cPtr, this, time);
  }

  public void setStartTimeT(SWIGTYPE_p_time_t time) {
    SwigContentEngineJNI.Program_setStartTimeT(cPtr, this, SWIGTYPE_p_time_t.getCPtr(time));
  }

  public void setEndTimeT(SWIGTYPE_p_time_t time) {
    SwigContentEngineJNI.Program_setEndTimeT(cPtr, this, SWIGTYPE_p_time_t.getCPtr(time));
  }

  public Service getService() {
    long servicePtr = SwigContentEngineJNI.Program_getService(cPtr, this);
    // Zero means no service and becomes null. Otherwise the service is borrowed and is not freed
    // by its wrapper.
    return (servicePtr == 0) ? null : new Service(servicePtr, false);
  }

  public AvContent.StreamType getStreamType() {
    // Throws IllegalArgumentException if the native code has no StreamType constant.
    return AvContent.StreamType.swigToEnum(SwigContentEngineJNI.Program_getStreamType(cPtr, this));
  }

  public String getStartTime() {
    return SwigContentEngineJNI.Program_getStartTime(cPtr, this);
  }

  public SWIGTYPE_p_time_t getStartTimeUtc() {
    // Each time getter returns a new owning wrapper, which frees its native value when deleted or
    // collected.
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getStartTimeUtc(cPtr, this), true);
  }

  public SWIGTYPE_p_time_t getStartTimeT() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getStartTimeT(cPtr, this), true);
  }

  public String getEndTime() {
    return SwigContentEngineJNI.Program_getEndTime(cPtr, this);
  }

  public SWIGTYPE_p_time_t getEndTimeT() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getEndTimeT(cPtr, this), true);
  }

  public SWIGTYPE_p_time_t getEndTimeUtc() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Program_getEndTimeUtc(cPtr, this), true);
  }

  public VectorStr getGenres() {
    // The genre vector is owning and is freed with its wrapper.
    return new VectorStr(SwigContentEngineJNI.Program_getGenres(cPtr, this), true);
  }

  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t t) {
    SwigContentEngineJNI.Program_setFavorite__SWIG_0(cPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(t));
  }

  public void setFavorite(boolean favorite) {
    SwigContentEngineJNI.Program_setFavorite__SWIG_1(cPtr, this, favorite);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.Program_isFavorite(cPtr, this);
  }

  public void setScheduledForRecording(boolean rec) {
    SwigContentEngineJNI.Program_setScheduledForRecording(cPtr, this, rec);
  }

  public boolean isScheduledForRecording() {
    return SwigContentEngineJNI.Program_isScheduledForRecording(cPtr, this);
  }

  public boolean setReminder(boolean set) {
    return SwigContentEngineJNI.Program_setReminder(cPtr, this, set);
  }

  public boolean hasReminder() {
    return SwigContentEngineJNI.Program_hasReminder(cPtr, this);
  }

  public boolean addReminder() {
    return SwigContentEngineJNI.Program_addReminder(cPtr, this);
  }

  public void remind() {
    SwigContentEngineJNI.Program_remind(cPtr, this);
  }

  public boolean __eq__(Program p) {
    // Compares through native code, unlike equals, which only compares addresses. A null argument
    // is passed as address zero.
    return SwigContentEngineJNI.Program___eq__(cPtr, this, getCPtr(p), p);
  }

  public boolean __lt__(Program p) {
    return SwigContentEngineJNI.Program___lt__(cPtr, this, getCPtr(p), p);
  }

}
