/*
 * Wraps a native streaming plugin behind a Java object that holds its address. Java code uses it
 * to create and look up clips, playlists, live streams, movies, shows and players, to run searches
 * and to register listeners. Each method passes the stored address and this to a static native
 * call in SwigContentEngineJNI. A returned address becomes a wrapper, and a zero address becomes
 * null. The base Plugin holds the upcast address of the same object, so delete, which finalize
 * also runs, releases both layers together.
 */
package fi.eldelin.ce;

public class StreamingPlugin extends Plugin {
  /**
   * Address of the native object as this class's own type. It is zero once delete has run.
   */
  private long swigCPtr;

  /**
   * Builds the base class from the upcast address with the same ownership flag, then keeps the
   * underlying address for calls at this level. cMemoryOwn true means delete must free the native
   * object.
   */
  public StreamingPlugin(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.StreamingPlugin_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so native code receives a null address instead of a
   * NullPointerException being thrown here.
   */
  public static long getCPtr(StreamingPlugin obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (owned) {
        owned = false;
        SwigContentEngineJNI.delete_StreamingPlugin(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof StreamingPlugin)
      equal = (((StreamingPlugin)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  @Override  
  public int hashCode() {
    return (int)swigCPtr;
  }

  @Override
  public Plugin.PluginType getType() {
    return Plugin.PluginType.swigToEnum(SwigContentEngineJNI.StreamingPlugin_getType(swigCPtr, this));
  }

  public VectorPlaylist getPlaylists() {
    // The vector wrapper is built as owner, so deleting or finalizing it frees the native vector
    // this call returns.
    return new VectorPlaylist(SwigContentEngineJNI.StreamingPlugin_getPlaylists(swigCPtr, this), true);
  }

  public VectorLiveStream getLiveStreams() {
    return new VectorLiveStream(SwigContentEngineJNI.StreamingPlugin_getLiveStreams(swigCPtr, this), true);
  }

  public LiveStream createLiveStream(String id) {
    // The stream wrapper is made with ownership false, so dropping it never frees the native
    // stream.
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createLiveStream(swigCPtr, this, id);
    return (cPtr == 0) ? null : new LiveStream(cPtr, false);
  }

  public Movie createMovie(SWIGTYPE_p_CeProperties properties) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createMovie(swigCPtr, this, SWIGTYPE_p_CeProperties.getCPtr(properties));
    return (cPtr == 0) ? null : new Movie(cPtr, false);
  }

  public boolean fetchLiveStreamDetails(LiveStream stream, LiveStreamListener listener) {
    // Passing both the address and the Java reference of stream and listener keeps them reachable
    // while the native call runs.
    return SwigContentEngineJNI.StreamingPlugin_fetchLiveStreamDetails(swigCPtr, this, LiveStream.getCPtr(stream), stream, LiveStreamListener.getCPtr(listener), listener);
  }

  public void cancelFetchLiveStreamDetails(LiveStream stream) {
    SwigContentEngineJNI.StreamingPlugin_cancelFetchLiveStreamDetails(swigCPtr, this, LiveStream.getCPtr(stream), stream);
  }

  /**
   * Unlike the one-argument overload, this reports the outcome as a boolean and yields no Clip
   * wrapper.
   */
  public boolean createClip(String url, Playlist playlist) {
    return SwigContentEngineJNI.StreamingPlugin_createClip__SWIG_0(swigCPtr, this, url, Playlist.getCPtr(playlist), playlist);
  }

  public Clip createClip(String url) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createClip__SWIG_1(swigCPtr, this, url);
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  public Clip createClip2(SWIGTYPE_p_Pool__ClipData data) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createClip2(swigCPtr, this, SWIGTYPE_p_Pool__ClipData.getCPtr(data));
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  public Playlist createPlaylist(SWIGTYPE_p_Pool__PlaylistData data) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createPlaylist__SWIG_0(swigCPtr, this, SWIGTYPE_p_Pool__PlaylistData.getCPtr(data));
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Clip getClipFromPool(String url) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_getClipFromPool(swigCPtr, this, url);
    return (cPtr == 0) ? null : new Clip(cPtr, false);
  }

  public void removeClipFromPool(String url) {
    SwigContentEngineJNI.StreamingPlugin_removeClipFromPool(swigCPtr, this, url);
  }

  public String createFriendlyUri(String url) {
    return SwigContentEngineJNI.StreamingPlugin_createFriendlyUri(swigCPtr, this, url);
  }

  @Override
  public Player createPlayer(AvContent content, SWIGTYPE_p_void handle, PlayerListener listener) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createPlayer(swigCPtr, this, AvContent.getCPtr(content), content, SWIGTYPE_p_void.getCPtr(handle), PlayerListener.getCPtr(listener), listener);
    return (cPtr == 0) ? null : new Player(cPtr, false);
  }

  public void addStreamingPluginListener(StreamingPluginListener listener, String id) {
    SwigContentEngineJNI.StreamingPlugin_addStreamingPluginListener(swigCPtr, this, StreamingPluginListener.getCPtr(listener), listener, id);
  }

  public void removeStreamingPluginListener(StreamingPluginListener listener) {
    SwigContentEngineJNI.StreamingPlugin_removeStreamingPluginListener(swigCPtr, this, StreamingPluginListener.getCPtr(listener), listener);
  }

  public void searchForPlaylists(Tag tag, VectorStr values) {
    SwigContentEngineJNI.StreamingPlugin_searchForPlaylists(swigCPtr, this, Tag.getCPtr(tag), tag, VectorStr.getCPtr(values), values);
  }

  /**
   * The three search overloads that return Playlist give a non-owning wrapper, or null when no
   * address comes back. search(Tag) further down returns nothing.
   */
  public Playlist search(String url, Clip clip) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_0(swigCPtr, this, url, Clip.getCPtr(clip), clip);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Playlist search(String url, VectorStr values) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_1(swigCPtr, this, url, VectorStr.getCPtr(values), values);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Playlist search(Playlist playlist, VectorStr values) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_search__SWIG_2(swigCPtr, this, Playlist.getCPtr(playlist), playlist, VectorStr.getCPtr(values), values);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public Show createShow(SWIGTYPE_p_CeProperties properties, String playlistTemplateUrl) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createShow(swigCPtr, this, SWIGTYPE_p_CeProperties.getCPtr(properties), playlistTemplateUrl);
    return (cPtr == 0) ? null : new Show(cPtr, false);
  }

  public Playlist createPlaylist(String url) {
    long cPtr = SwigContentEngineJNI.StreamingPlugin_createPlaylist__SWIG_1(swigCPtr, this, url);
    return (cPtr == 0) ? null : new Playlist(cPtr, false);
  }

  public void addPlaylist(Playlist playlist) {
    SwigContentEngineJNI.StreamingPlugin_addPlaylist(swigCPtr, this, Playlist.getCPtr(playlist), playlist);
  }

  public void release(Playlist playlist) {
    SwigContentEngineJNI.StreamingPlugin_release(swigCPtr, this, Playlist.getCPtr(playlist), playlist);
  }

  public void search(Tag tag) {
    SwigContentEngineJNI.StreamingPlugin_search__SWIG_3(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public int getCurrentClipCount() {
    return SwigContentEngineJNI.StreamingPlugin_getCurrentClipCount(swigCPtr, this);
  }

}
