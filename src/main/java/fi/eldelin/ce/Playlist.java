/*
 * Wraps a native playlist, a subtype of AvContent, and forwards clip management, listeners,
 * keywords, paging, sorting and favorite state to static native functions. It keeps two addresses:
 * its own cPtr_ for playlist calls and the upcast address handed to AvContent for inherited calls.
 * Ownership is read from the inherited cMemOwn flag, which the two public constructors set to true
 * for a newly allocated native playlist. Vectors returned by getters are built with true as their
 * second argument. SortMode supplies the integer codes that sortClips passes on.
 */
package fi.eldelin.ce;

public class Playlist extends AvContent
 {
  /**
   * Address of the native object as a playlist, kept apart from the upcast address stored by
   * AvContent; every playlist call uses this field.
   */
  private long cPtr_;

  public Playlist(long cPtr, boolean cMemoryOwn)
   {
    // The base class receives the address converted by Playlist_SWIGUpcast and the same ownership
    // flag, so inherited methods get an AvContent address.
    super(SwigContentEngineJNI.Playlist_SWIGUpcast(cPtr), cMemoryOwn);
    cPtr_ = cPtr;
   }

  public static long getCPtr(Playlist obj)
   {
    return (obj == null) ? 0 : obj.cPtr_;
   }

  protected void finalize()
   {
    delete();
   }

  /**
   * Frees through delete_Playlist when owned, clearing cMemOwn first so the inherited flag already
   * reads false when super.delete() runs. super.delete() is reached even when cPtr_ is already 0.
   */
  public synchronized void delete()
   {
    if (cPtr_ != 0)
     {
      if (cMemOwn)
       {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Playlist(cPtr_);
       }
      cPtr_ = 0;
     }
    super.delete();
   }
 
  /**
   * Compares playlist addresses only, and the instanceof test means a plain AvContent is never
   * equal to a Playlist; __eq__ asks the native side instead.
   */
  public boolean equals(Object o)
   {
    boolean equal = false;
    if (o instanceof Playlist)
     equal = ((Playlist)o).cPtr_ == cPtr_;
    return equal;
   }

  /**
   * Low 32 bits of the playlist address, consistent with equals.
   */
  public int hashCode()
   {
    return (int)cPtr_;
   }

  /**
   * Allocates a new native playlist with a duration and takes ownership, so delete() or
   * finalization frees it.
   */
  public Playlist(long skeletonId, Plugin plugin, long duration)  { this(SwigContentEngineJNI.new_Playlist__SWIG_0(skeletonId, Plugin.getCPtr(plugin), plugin, duration), true); }
  /**
   * Same as above without the duration, through the other native overload.
   */
  public Playlist(long skeletonId, Plugin plugin)  { this(SwigContentEngineJNI.new_Playlist__SWIG_1(skeletonId, Plugin.getCPtr(plugin), plugin), true); }
  public boolean addClip(Clip clip)  { return SwigContentEngineJNI.Playlist_addClip(cPtr_, this, Clip.getCPtr(clip), clip); }
  public void addClips(VectorClip clips)  { SwigContentEngineJNI.Playlist_addClips(cPtr_, this, VectorClip.getCPtr(clips), clips); }
  public boolean addClipToFront(Clip clip)  { return SwigContentEngineJNI.Playlist_addClipToFront(cPtr_, this, Clip.getCPtr(clip), clip); }
  /**
   * A null listener is passed as address 0; appTag goes through as given.
   */
  public void addListener(PlaylistListener listener, String appTag)  { SwigContentEngineJNI.Playlist_addListener(cPtr_, this, PlaylistListener.getCPtr(listener), listener, appTag); }
  public void removeListener(PlaylistListener listener)  { SwigContentEngineJNI.Playlist_removeListener(cPtr_, this, PlaylistListener.getCPtr(listener), listener); }
  /**
   * Returns a new vector wrapper built with true as its second argument.
   */
  public VectorClip getClips()  { return new VectorClip(SwigContentEngineJNI.Playlist_getClips(cPtr_, this), true); }
  public int indexOf(Clip clip)  { return SwigContentEngineJNI.Playlist_indexOf(cPtr_, this, Clip.getCPtr(clip), clip); }
  public void freeClips()  { SwigContentEngineJNI.Playlist_freeClips(cPtr_, this); }
  public void setKeywords(VectorStr str)  { SwigContentEngineJNI.Playlist_setKeywords(cPtr_, this, VectorStr.getCPtr(str), str); }
  public void setExclusionKeywords(VectorStr str)  { SwigContentEngineJNI.Playlist_setExclusionKeywords(cPtr_, this, VectorStr.getCPtr(str), str); }
  public VectorStr getKeywords()  { return new VectorStr(SwigContentEngineJNI.Playlist_getKeywords(cPtr_, this), true); }
  public VectorStr getExclusionKeywords()  { return new VectorStr(SwigContentEngineJNI.Playlist_getExclusionKeywords(cPtr_, this), true); }
  public void cancelAllGetClips()  { SwigContentEngineJNI.Playlist_cancelAllGetClips(cPtr_, this); }
  public void removeClip(Clip clip)  { SwigContentEngineJNI.Playlist_removeClip(cPtr_, this, Clip.getCPtr(clip), clip); }
  public void notifyPlaylistError(String appTag, int error)  { SwigContentEngineJNI.Playlist_notifyPlaylistError(cPtr_, this, appTag, error); }
  public void notifyPlaylistUpdated()  { SwigContentEngineJNI.Playlist_notifyPlaylistUpdated(cPtr_, this); }
  /**
   * Passes offset and count straight to the native side and wraps the result the same way as
   * getClips.
   */
  public VectorClip getClips2(int offset, int count)  { return new VectorClip(SwigContentEngineJNI.Playlist_getClips2(cPtr_, this, offset, count), true); }
  public int getSize()  { return SwigContentEngineJNI.Playlist_getSize(cPtr_, this); }
  public boolean hasMore()  { return SwigContentEngineJNI.Playlist_hasMore(cPtr_, this); }
  public void setHasMore(boolean hasMore)  { SwigContentEngineJNI.Playlist_setHasMore(cPtr_, this, hasMore); }
  public void loadMore()  { SwigContentEngineJNI.Playlist_loadMore(cPtr_, this); }
  public void releaseClips()  { SwigContentEngineJNI.Playlist_releaseClips(cPtr_, this); }
  public void release()  { SwigContentEngineJNI.Playlist_release(cPtr_, this); }
  public boolean isCustom()  { return SwigContentEngineJNI.Playlist_isCustom(cPtr_, this); }
  public void setCustom(boolean custom)  { SwigContentEngineJNI.Playlist_setCustom(cPtr_, this, custom); }
  /**
   * mode must not be null, since its code is read before the native call.
   */
  public void sortClips(Playlist.SortMode mode)  { SwigContentEngineJNI.Playlist_sortClips(cPtr_, this, mode.swigValue()); }
  public boolean hasNew()  { return SwigContentEngineJNI.Playlist_hasNew(cPtr_, this); }
  public boolean checkNew()  { return SwigContentEngineJNI.Playlist_checkNew(cPtr_, this); }
  public void save()  { SwigContentEngineJNI.Playlist_save(cPtr_, this); }
  /**
   * The time value is passed by its address; the one-argument overload below uses a separate
   * native entry point.
   */
  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t time)  { SwigContentEngineJNI.Playlist_setFavorite__SWIG_0(cPtr_, this, favorite, SWIGTYPE_p_time_t.getCPtr(time)); }
  public void setFavorite(boolean favorite)  { SwigContentEngineJNI.Playlist_setFavorite__SWIG_1(cPtr_, this, favorite); }
  public boolean isFavorite()  { return SwigContentEngineJNI.Playlist_isFavorite(cPtr_, this); }
  /**
   * Static; wraps the native result in a new VectorPlaylist built with true as its second
   * argument.
   */
  public static VectorPlaylist sortPlaylists(VectorPlaylist pls)  { return new VectorPlaylist(SwigContentEngineJNI.Playlist_sortPlaylists(VectorPlaylist.getCPtr(pls), pls), true); }
  public static boolean comparePlaylists(Playlist lhs, Playlist rhs)  { return SwigContentEngineJNI.Playlist_comparePlaylists(Playlist.getCPtr(lhs), lhs, Playlist.getCPtr(rhs), rhs); }
  public void halt()  { SwigContentEngineJNI.Playlist_halt(cPtr_, this); }
  public void cancelAll()  { SwigContentEngineJNI.Playlist_cancelAll(cPtr_, this); }
  public void updateAfterCancel()  { SwigContentEngineJNI.Playlist_updateAfterCancel(cPtr_, this); }
  /**
   * Native equality and ordering, unlike equals(), which compares addresses only.
   */
  public boolean __eq__(Playlist other)  { return SwigContentEngineJNI.Playlist___eq__(cPtr_, this, Playlist.getCPtr(other), other); }
  public boolean __lt__(Playlist other)  { return SwigContentEngineJNI.Playlist___lt__(cPtr_, this, Playlist.getCPtr(other), other); }

  /**
   * Enum-style sort modes. All six use the one-argument constructor, so codes follow declaration
   * order, from DATE_ASCENDING as 0 to DOWNLOADED_DESCENDING as 5, and swigToEnum finds each one
   * in its direct slot.
   */
  public static final class SortMode
   {
    public final static SortMode DATE_ASCENDING = new SortMode("SORT_BY_DATE_ASCENDING");
    public final static SortMode DATE_DESCENDING = new SortMode("SORT_BY_DATE_DESCENDING");
    public final static SortMode FAVORITED_ASCENDING = new SortMode("SORT_BY_FAVORITED_ASCENDING");
    public final static SortMode FAVORITED_DESCENDING = new SortMode("SORT_BY_FAVORITED_DESCENDING");
    public final static SortMode DOWNLOADED_ASCENDING = new SortMode("SORT_BY_DOWNLOADED_ASCENDING");
    public final static SortMode DOWNLOADED_DESCENDING = new SortMode("SORT_BY_DOWNLOADED_DESCENDING");

    public final int swigValue()
     {
      return swigValue;
     }

    public final String toString()
     {
      return swigName;
     }

    /**
     * Throws IllegalArgumentException when neither the direct slot nor the scan matches; for
     * example, 6 fails the length check of 6 and no constant holds it.
     */
    public static SortMode swigToEnum(int swigValue)
     {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + SortMode.class + " with value " + swigValue);
     }

    /**
     * swigNext starts at its default 0, because its initializer runs only after the constants are
     * built.
     */
    private SortMode(String swigName)
     {
      this.swigName = swigName;
      this.swigValue = swigNext++;
     }

    private SortMode(String swigName, int swigValue)
     {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
     }

    private SortMode(String swigName, SortMode swigEnum)
     {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
     }

    private static SortMode[] swigValues = { DATE_ASCENDING, DATE_DESCENDING, FAVORITED_ASCENDING, FAVORITED_DESCENDING, DOWNLOADED_ASCENDING, DOWNLOADED_DESCENDING };
    /**
     * Reset to 0 here after all constants exist, which changes no assigned code.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
   }

 }
