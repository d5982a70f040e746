/*
 * Java handle to a native resource that is loaded with a kind, a listener, a cache policy and a
 * tag, and whose state is queried through getProgress, getDownloadState, isLoaded and isPaused.
 * The static int constants are read from native code once, during class initialization, so their
 * numbers come only from the native side. The class has no finalize, and its delete refuses to
 * free an owned object.
 */
package fi.eldelin.ce;

public class Resource {
  /**
   * All of these are plain ints, so nothing on the Java side checks that a value passed as a type
   * or cache argument belongs to these sets.
   */
  public static final int CACHE_POLICY_DISK = SwigContentEngineJNI.Resource_CACHE_POLICY_DISK_get();
  public static final int CACHE_POLICY_MEMORY = SwigContentEngineJNI.Resource_CACHE_POLICY_MEMORY_get();
  public static final int CACHE_POLICY_PERSISTENT = SwigContentEngineJNI.Resource_CACHE_POLICY_PERSISTENT_get();
  public static final int THUMBNAIL = SwigContentEngineJNI.Resource_THUMBNAIL_get();
  public static final int PREVIEW = SwigContentEngineJNI.Resource_PREVIEW_get();
  public static final int VIDEO = SwigContentEngineJNI.Resource_VIDEO_get();
  public static final int OTHER = SwigContentEngineJNI.Resource_OTHER_get();
  public static final int POSTER = SwigContentEngineJNI.Resource_POSTER_get();
  public static final int ICON = SwigContentEngineJNI.Resource_ICON_get();
  public static final int CATEGORY = SwigContentEngineJNI.Resource_CATEGORY_get();
  

  public static final int THUMBNAIL_WIDE = SwigContentEngineJNI.Resource_THUMBNAIL_WIDE_get();
  

  public static final int PREVIEW_WIDE = SwigContentEngineJNI.Resource_PREVIEW_WIDE_get();
  public static final int PREVIEW_LARGE = SwigContentEngineJNI.Resource_PREVIEW_LARGE_get();
  

  public static final int BACKGROUND = SwigContentEngineJNI.Resource_BACKGROUND_get();
  

  public static final int FOREGROUND = SwigContentEngineJNI.Resource_FOREGROUND_get();
  

  public static final int POSTER_LARGE = SwigContentEngineJNI.Resource_POSTER_LARGE_get();
  

  public static final int RC_NOT_DOWNLOADED = SwigContentEngineJNI.Resource_RC_NOT_DOWNLOADED_get();
  public static final int RC_DOWNLOADING = SwigContentEngineJNI.Resource_RC_DOWNLOADING_get();
  public static final int RC_DOWNLOADED = SwigContentEngineJNI.Resource_RC_DOWNLOADED_get();
  
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Resource(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Resource obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        // Clears the ownership flag and then throws, leaving swigCPtr unchanged; non-owning
        // wrappers, such as those made by getResource, just have their address zeroed.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Resource)) {
      equal = ((Resource)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public int getCachePolicy()
  {
    return SwigContentEngineJNI.Resource_getCachePolicy(swigCPtr, this);
  }
  
  public boolean cancel()
  {
    // The no-argument cancel and cancel(ResourceListener) call different native variants, so
    // passing a null listener, which becomes address 0, still reaches the listener variant.
    return SwigContentEngineJNI.Resource_cancel__SWIG_0(swigCPtr, this);
  }
  
  public void pause()
  {
    SwigContentEngineJNI.Resource_pause(swigCPtr, this);
  }
  
  public void resume()
  {
    SwigContentEngineJNI.Resource_resume(swigCPtr, this);
  }
  
  public boolean cancel(ResourceListener listener)
  {
    return SwigContentEngineJNI.Resource_cancel__SWIG_1(swigCPtr, this, ResourceListener.getCPtr(listener), listener);
  }
  
  public void deleteResource(VectorPlaylist children)
  {
    // A null children vector is sent as address 0 to the variant that takes a vector, not to the
    // no-argument one.
    SwigContentEngineJNI.Resource_deleteResource__SWIG_0(swigCPtr, this, VectorPlaylist.getCPtr(children), children);
  }
  
  public void deleteResource()
  {
    SwigContentEngineJNI.Resource_deleteResource__SWIG_1(swigCPtr, this);
  }
  
  public String getData()
  {
    return SwigContentEngineJNI.Resource_getData(swigCPtr, this);
  }
  
  public String getPath()
  {
    return SwigContentEngineJNI.Resource_getPath(swigCPtr, this);
  }
  
  public int getProgress()
  {
    return SwigContentEngineJNI.Resource_getProgress(swigCPtr, this);
  }
  
  public int getDownloadState()
  {
    return SwigContentEngineJNI.Resource_getDownloadState(swigCPtr, this);
  }
  
  public int getType()
  {
    return SwigContentEngineJNI.Resource_getType(swigCPtr, this);
  }
  
  public String getUrl()
  {
    return SwigContentEngineJNI.Resource_getUrl(swigCPtr, this);
  }
  
  public boolean isLoaded()
  {
    return SwigContentEngineJNI.Resource_isLoaded(swigCPtr, this);
  }
  
  public boolean isPaused()
  {
    return SwigContentEngineJNI.Resource_isPaused(swigCPtr, this);
  }
  
  public boolean load(int type, ResourceListener listener, int cache, String tag)
  {
    // This overload calls the native variant that has no store argument, so the store value used
    // is decided by native code.
    return SwigContentEngineJNI.Resource_load__SWIG_0(swigCPtr, this, type, ResourceListener.getCPtr(listener), listener, cache, tag);
  }
  
  public boolean load(int type, ResourceListener listener, int cache, boolean store, String tag)
  {
    // The listener is passed both as an address and as an object, and a null listener becomes
    // address 0.
    return SwigContentEngineJNI.Resource_load__SWIG_1(swigCPtr, this, type, ResourceListener.getCPtr(listener), listener, cache, store, tag);
  }
  
  public static void setWorkingDirectory(String dir)
  {
    // This method is static and needs no Resource instance; the directory string goes to native
    // code unchanged.
    SwigContentEngineJNI.Resource_setWorkingDirectory(dir);
  }
  
  public int getUserInt()
  {
    return SwigContentEngineJNI.Resource_getUserInt(swigCPtr, this);
  }
}
