/*
 * Wraps a native movie as an AvContent subclass. The three-argument constructor creates an owned
 * native movie from a video id, plugin and content type, and delete frees it once before calling
 * AvContent's delete.
 */
package fi.eldelin.ce;

public class Movie extends AvContent {
  private long swigCPtr;
  public Movie(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.Movie_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(Movie obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Movie(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Movie)
      equal = ((Movie)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public Movie(long videoId, Plugin plugin, AvType contentType) {
    // The content type crosses to native code as its swigValue integer, and the plugin as both
    // address and object.
    this(SwigContentEngineJNI.new_Movie(videoId, Plugin.getCPtr(plugin), plugin, contentType.swigValue()), true);
  }

}
