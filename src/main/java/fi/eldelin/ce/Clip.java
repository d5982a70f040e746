/*
 * Wraps a native clip object through JNI so Java code can read and change its favorite state,
 * timestamps, rating, uploader, stream URLs, original playlist and reference count. Each instance
 * keeps the native address in cPtr and hands an upcast address to its superclass, so both views
 * refer to the same native clip. Every accessor forwards cPtr and the wrapper itself to
 * SwigContentEngineJNI, and cPtr is zero once delete has run. UriType holds the native URI kinds
 * as Java constants, which getUri turns back into integers.
 */
package fi.eldelin.ce;

public class Clip extends AvContent {
  /**
   * Native clip address, kept apart from the superclass pointer because the upcast address handed
   * to the superclass can differ from it; zero after delete.
   */
  private long cPtr;

  /**
   * cMemoryOwn decides whether delete frees the native clip; the two creating constructors pass
   * true, and passing false leaves freeing to whoever owns the native object.
   */
  public Clip(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.Clip_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a missing clip can be passed straight to native calls that take a
   * pointer.
   */
  public static long getCPtr(Clip obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the inherited cMemOwn before freeing, so the clip is freed at most once even if delete
   * runs again from finalize; super.delete then sees the flag false and only zeroes the base
   * pointer instead of freeing the same object a second time.
   */
  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Clip(cPtr);
      }
      cPtr = 0;
    }

    super.delete();
  }

  /**
   * Identity is the native address, so two distinct wrappers around the same clip compare equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof Clip)
      ? ((Clip)obj).cPtr == cPtr
      : false;
  }

  /**
   * Keeps only the low 32 bits of the address: equal wrappers hash alike, while different clips
   * may collide.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Creates a new native clip, converting the AV type to its integer value, and takes ownership so
   * delete frees it.
   */
  public Clip(long id, Plugin plugin, AvContent.AvType contentType) {
    this(SwigContentEngineJNI.new_Clip__SWIG_0(id, Plugin.getCPtr(plugin), plugin, contentType.swigValue()), true);
  }

  public Clip(long id, Plugin plugin) {
    this(SwigContentEngineJNI.new_Clip__SWIG_1(id, Plugin.getCPtr(plugin), plugin), true);
  }

  /**
   * This overload goes to its own native entry point and also records the favorited time; the
   * other overload passes only the state.
   */
  public void setFavorite(boolean state, SWIGTYPE_p_time_t time) {
    SwigContentEngineJNI.Clip_setFavorite__SWIG_0(cPtr, this, state, SWIGTYPE_p_time_t.getCPtr(time));
  }

  public void setFavorite(boolean state) {
    SwigContentEngineJNI.Clip_setFavorite__SWIG_1(cPtr, this, state);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.Clip_isFavorite(cPtr, this);
  }

  /**
   * The returned time wrapper is built with ownership set to true.
   */
  public SWIGTYPE_p_time_t getFavoritedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Clip_getFavoritedTime(cPtr, this), true);
  }

  public void setDownloadedTime(SWIGTYPE_p_time_t time) {
    SwigContentEngineJNI.Clip_setDownloadedTime(cPtr, this, SWIGTYPE_p_time_t.getCPtr(time));
  }

  public SWIGTYPE_p_time_t getDownloadedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.Clip_getDownloadedTime(cPtr, this), true);
  }

  public String getStringId() {
    return SwigContentEngineJNI.Clip_getStringId(cPtr, this);
  }

  public double getRating() {
    return SwigContentEngineJNI.Clip_getRating(cPtr, this);
  }

  public String getUploader() {
    return SwigContentEngineJNI.Clip_getUploader(cPtr, this);
  }

  public String getUploaderUri() {
    return SwigContentEngineJNI.Clip_getUploaderUri(cPtr, this);
  }

  public String getUri(Clip.UriType type) {
    return SwigContentEngineJNI.Clip_getUri(cPtr, this, type.swigValue());
  }

  public String getStreamingUrlH263() {
    return SwigContentEngineJNI.Clip_getStreamingUrlH263(cPtr, this);
  }

  public String getStreamingUrlMpeg4() {
    return SwigContentEngineJNI.Clip_getStreamingUrlMpeg4(cPtr, this);
  }

  public String getStreamingUrlHttp() {
    return SwigContentEngineJNI.Clip_getStreamingUrlHttp(cPtr, this);
  }

  public long getViewCount() {
    return SwigContentEngineJNI.Clip_getViewCount(cPtr, this);
  }

  public boolean isDownloadable() {
    return SwigContentEngineJNI.Clip_isDownloadable(cPtr, this);
  }

  public Resource download() {
    // The local cPtr shadows the field, hence this.cPtr for the clip. A zero result gives null;
    // otherwise the Resource is built with ownership false.
    long cPtr = SwigContentEngineJNI.Clip_download(this.cPtr, this);
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

  public String getDate(AvContent.DateType type) {
    return SwigContentEngineJNI.Clip_getDate(cPtr, this, type.swigValue());
  }

  public void setOriginalPlaylist(Playlist playlist) {
    SwigContentEngineJNI.Clip_setOriginalPlaylist(cPtr, this, Playlist.getCPtr(playlist), playlist);
  }

  public Playlist getOriginalPlaylist() {
    // Zero maps to null, and a non-owning Playlist wrapper is returned, as with download.
    long cPtr = SwigContentEngineJNI.Clip_getOriginalPlaylist(this.cPtr, this);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public void referenceAdd() {
    SwigContentEngineJNI.Clip_referenceAdd(cPtr, this);
  }

  public boolean referenceRemove(VectorPlaylist applyChangesTo) {
    return SwigContentEngineJNI.Clip_referenceRemove__SWIG_0(cPtr, this, VectorPlaylist.getCPtr(applyChangesTo), applyChangesTo);
  }

  public boolean referenceRemove() {
    return SwigContentEngineJNI.Clip_referenceRemove__SWIG_1(cPtr, this);
  }

  public int getReferenceCount() {
    return SwigContentEngineJNI.Clip_getReferenceCount(cPtr, this);
  }

  /**
   * Native comparison, separate from equals, which only compares addresses.
   */
  public boolean __eq__(Clip obj) {
    return SwigContentEngineJNI.Clip___eq__(cPtr, this, Clip.getCPtr(obj), obj);
  }

  public boolean __lt__(Clip obj) {
    return SwigContentEngineJNI.Clip___lt__(cPtr, this, Clip.getCPtr(obj), obj);
  }

/**
 * Each constant carries a name and the integer the native side uses. uriFriendly reads its value
 * from the native library, and the rest count up from it in declaration order, so a native value
 * of 0 gives 0, 1, 2 and 3.
 */
public static final class UriType {
  public final static Clip.UriType uriFriendly = new Clip.UriType("CLIP_URI_FRIENDLY", SwigContentEngineJNI.Clip_CLIP_URI_FRIENDLY_get());
  public final static Clip.UriType uriHttp = new Clip.UriType("CLIP_URI_HTTP");
  public final static Clip.UriType uriH263 = new Clip.UriType("CLIP_URI_H263");
  public final static Clip.UriType uriMpeg4 = new Clip.UriType("CLIP_URI_MPEG4");

  public final int swigValue() {
    return swigValue;
  }

  public final String toString() {
    return swigName;
  }

  /**
   * Tries the array index first, which works when the values run from 0 upward: with uriFriendly
   * at 0, value 2 hits index 2 and returns uriH263. If uriFriendly were 5, value 7 would fail the
   * bound check, and the loop would find uriH263. Unmatched values throw IllegalArgumentException.
   */
  public static Clip.UriType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Clip.UriType.class + " with value " + swigValue);
  }

  /**
   * Takes and advances the shared counter, so declaration order fixes the value.
   */
  private UriType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UriType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Resets the counter so the constants declared after this one continue from this value.
    swigNext = swigValue+1;
  }

  private UriType(String swigName, Clip.UriType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in declaration order, which is what lets swigToEnum index it directly by value.
   */
  private static Clip.UriType[] swigValues = { uriFriendly, uriHttp, uriH263, uriMpeg4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
