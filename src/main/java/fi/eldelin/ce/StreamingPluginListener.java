/*
 * Lets Java code receive streaming plugin events by subclassing. The no-argument constructor makes
 * a native listener and connects this Java object to it, so native callbacks can reach overridden
 * notify methods. Each notify method forwards to native code and picks the entry point by the
 * exact runtime class. Ownership can move between the Java and native sides, and delete frees the
 * native object only while owned is true.
 */
package fi.eldelin.ce;

public class StreamingPluginListener extends PluginListener {
  private long swigCPtr;

  /**
   * The base PluginListener receives the upcast address and the same ownership flag.
   */
  public StreamingPluginListener(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.StreamingPluginListener_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;

  }

  public static long getCPtr(StreamingPluginListener obj) {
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
        SwigContentEngineJNI.delete_StreamingPluginListener(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  protected void swigDirectorDisconnect() {
    owned = false;
    delete();
  }

  @Override
  public void swigReleaseOwnership() {
    owned = false;
    SwigContentEngineJNI.StreamingPluginListener_change_ownership(this, swigCPtr, false);
  }

  @Override
  public void swigTakeOwnership() {
    owned = true;
    SwigContentEngineJNI.StreamingPluginListener_change_ownership(this, swigCPtr, true);
  }

  
  @Override  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof StreamingPluginListener)
      equal = (((StreamingPluginListener)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  @Override  
  public int hashCode() {
    return (int)swigCPtr;
  }

  public StreamingPluginListener() {
    // Creates an owned native listener, then connects this Java object to it as the director, so
    // native calls are routed here.
    this(SwigContentEngineJNI.new_StreamingPluginListener(), true);
    SwigContentEngineJNI.StreamingPluginListener_director_connect(this, swigCPtr, owned, true);
  }

  public void notifySearchClips(Plugin plugin, Playlist playlist) {
    // An instance of exactly this class uses the ordinary native call. A subclass uses the
    // explicit entry point, so a subclass calling super is not sent back into its own override.
    // Every notify method below follows this pattern.
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifySearchClips(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist); else SwigContentEngineJNI.StreamingPluginListener_notifySearchClipsSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist);
  }

  public void notifySearchPlaylists(Plugin plugin, int page, int pageSize, VectorPlaylist playlists) {
    // page and pageSize pass through unchanged, with no range check here.
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifySearchPlaylists(swigCPtr, this, Plugin.getCPtr(plugin), plugin, page, pageSize, VectorPlaylist.getCPtr(playlists), playlists); else SwigContentEngineJNI.StreamingPluginListener_notifySearchPlaylistsSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, page, pageSize, VectorPlaylist.getCPtr(playlists), playlists);
  }

  public void notifyPlaylistUpdate(Plugin plugin, Playlist playlist, int from, int to, VectorClip clips) {
    // from and to pass through unchecked, along with the clips vector.
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistUpdate(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, from, to, VectorClip.getCPtr(clips), clips); else SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistUpdateSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, from, to, VectorClip.getCPtr(clips), clips);
  }

  public void notifyImageLoaded(Plugin plugin, Clip clip) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyImageLoaded(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip); else SwigContentEngineJNI.StreamingPluginListener_notifyImageLoadedSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip);
  }

  public void notifyClipPlayingEnded(Plugin plugin, Clip clip) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyClipPlayingEnded(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip); else SwigContentEngineJNI.StreamingPluginListener_notifyClipPlayingEndedSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip);
  }

  public void notifyPlaylistError(Plugin plugin, Playlist playlist, String message, int code) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistError(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, message, code); else SwigContentEngineJNI.StreamingPluginListener_notifyPlaylistErrorSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Playlist.getCPtr(playlist), playlist, message, code);
  }

  public void notifyClipCreated(Plugin plugin, Clip clip, String url, boolean added) {
    if (getClass() == StreamingPluginListener.class) SwigContentEngineJNI.StreamingPluginListener_notifyClipCreated(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip, url, added); else SwigContentEngineJNI.StreamingPluginListener_notifyClipCreatedSwigExplicitStreamingPluginListener(swigCPtr, this, Plugin.getCPtr(plugin), plugin, Clip.getCPtr(clip), clip, url, added);
  }

}
