/*
 * Wraps a native search object, and every operation forwards to SwigContentEngineJNI together with
 * this object's stored address. A search is built from a Plugin, keywords, a URL and a server
 * type. It runs through execute or loadMore with a SearchListener, and its results are read back
 * through typed getters. The address is held both here and in the Content base, and delete clears
 * this class's copy before handing on to Content.
 */
package fi.eldelin.ce;

public class Search extends Content {
  private long swigCPtr;

  public Search(long cPtr, boolean cMemoryOwn) {
    // The base receives the upcast address, which may differ from cPtr; this class keeps the
    // original for its own native calls.
    super(SwigContentEngineJNI.Search_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Search obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a caller and the finalizer cannot free the native object twice. The flag
   * is cleared before the native delete and the address is then zeroed. Content.delete still runs
   * even when this wrapper owned nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Search(swigCPtr);
      }

      swigCPtr = 0;
    }

    super.delete();
  }

  /**
   * Equality is by native address, so two Java wrappers of one native search are equal, and so are
   * any two deleted ones, which both hold 0.
   */
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if (obj instanceof Search)
      equal = ((Search)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

 
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address; equal addresses still give equal hashes, which
    // keeps this consistent with equals.
    return (int)this.swigCPtr;
  }

  public Search(Plugin parent, String keywords, String url, String serverType) {
    // Passes both the parent's address and the parent object, and marks the new native search as
    // owned so that delete frees it.
    this(SwigContentEngineJNI.new_Search(Plugin.getCPtr(parent), parent, keywords, url, serverType), true);
  }

  public  boolean execute(SearchListener listener) {
    return SwigContentEngineJNI.Search_execute(swigCPtr, this, SearchListener.getCPtr(listener), listener);
  }

  public  void cancel() {
    SwigContentEngineJNI.Search_cancel(swigCPtr, this);
  }

  public  void setKeywords(String keywords) {
    SwigContentEngineJNI.Search_setKeywords(swigCPtr, this, keywords);
  }

  public  String getKeywords() {
    return SwigContentEngineJNI.Search_getKeywords(swigCPtr, this);
  }

  public  void setUrl(String url) {
    SwigContentEngineJNI.Search_setUrl(swigCPtr, this, url);
  }

  public  String getUrl() {
    return SwigContentEngineJNI.Search_getUrl(swigCPtr, this);
  }

  public  void notifySearch(boolean finished) {
    SwigContentEngineJNI.Search_notifySearch(swigCPtr, this, finished);
  }

  public  VectorAvContent getResult() {
    // Each call wraps the returned address as owned, so the new vector frees it on delete; the
    // other typed result getters below do the same.
    return new VectorAvContent(SwigContentEngineJNI.Search_getResult(swigCPtr, this), true);
  }

  public  VectorMovie getMovieResult() {
    return new VectorMovie(SwigContentEngineJNI.Search_getMovieResult(swigCPtr, this), true);
  }

  public  VectorPlaylist getPlaylistResult() {
    return new VectorPlaylist(SwigContentEngineJNI.Search_getPlaylistResult(swigCPtr, this), true);
  }

  public  VectorLiveStream getLiveStreamResult() {
    return new VectorLiveStream(SwigContentEngineJNI.Search_getLiveStreamResult(swigCPtr, this), true);
  }

  public  VectorShow getShowResult() {
    return new VectorShow(SwigContentEngineJNI.Search_getShowResult(swigCPtr, this), true);
  }

  public  VectorClip getClipResult() {
    return new VectorClip(SwigContentEngineJNI.Search_getClipResult(swigCPtr, this), true);
  }

  public  Search.SearchType getSearchType() {
    // Throws IllegalArgumentException if the native value matches none of UNDEFINED, FILL or LINK.
    return Search.SearchType.swigToEnum(SwigContentEngineJNI.Search_getSearchType(swigCPtr, this));
  }

  public  AvContent.AvType getResultType() {
    return AvContent.AvType.swigToEnum(SwigContentEngineJNI.Search_getResultType(swigCPtr, this));
  }

  public  void addResult(final Movie m) {
    // Every addResult overload sends the item's address along with the item itself; a null item is
    // sent as address 0.
    SwigContentEngineJNI.Search_addResult__SWIG_0(swigCPtr, this, Movie.getCPtr(m), m);
  }

  public  void addResult(final LiveStream ls) {
    SwigContentEngineJNI.Search_addResult__SWIG_1(swigCPtr, this, LiveStream.getCPtr(ls), ls);
  }

  public  void addResult(final Playlist pl) {
    SwigContentEngineJNI.Search_addResult__SWIG_2(swigCPtr, this, Playlist.getCPtr(pl), pl);
  }

  public  void addResult(final Show s) {
    SwigContentEngineJNI.Search_addResult__SWIG_3(swigCPtr, this, Show.getCPtr(s), s);
  }

  public  void addResult(final VectorClip c) {
    SwigContentEngineJNI.Search_addResult__SWIG_4(swigCPtr, this, VectorClip.getCPtr(c), c);
  }

  public  void clear() {
    SwigContentEngineJNI.Search_clear(swigCPtr, this);
  }

  public  boolean isSearching() {
    return SwigContentEngineJNI.Search_isSearching(swigCPtr, this);
  }

  public  void setSearching(boolean searching) {
    SwigContentEngineJNI.Search_setSearching(swigCPtr, this, searching);
  }

  public  boolean hasMore() {
    return SwigContentEngineJNI.Search_hasMore(swigCPtr, this);
  }

  public  boolean loadMore(final SearchListener listener) {
    return SwigContentEngineJNI.Search_loadMore(swigCPtr, this, SearchListener.getCPtr(listener), listener);
  }

public static final class SearchType {
    public final static Search.SearchType UNDEFINED = new Search.SearchType("SEARCH_TYPE_UNDEFINED");
    public final static Search.SearchType FILL = new Search.SearchType("SEARCH_TYPE_FILL");
    public final static Search.SearchType LINK = new Search.SearchType("SEARCH_TYPE_LINK");

    public final int swigValue() {
      return swigValue;
    }

    public final String toString() {
      return swigName;
    }

    public static Search.SearchType swigToEnum(int swigValue) {
      // Fast path: an in-range value whose slot holds the same number is returned at once, so 1
      // gives FILL. Otherwise a linear scan runs; 5 matches nothing and throws.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Search.SearchType.class + " with value " + swigValue);
    }

    private SearchType(String swigName) {
      this.swigName = swigName;
      // Each constant takes the next number in turn, so UNDEFINED, FILL and LINK get 0, 1 and 2.
      this.swigValue = swigNext++;
    }

    private SearchType(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      // Later constants continue numbering after an explicit value.
      swigNext = swigValue+1;
    }

    private SearchType(String swigName, Search.SearchType swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Search.SearchType[] swigValues = { UNDEFINED, FILL, LINK };
    /**
     * This initializer runs after the constants in text order, so they counted from the default 0
     * and keep their values after this reset.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }
}
