/*
 * Wraps a native logo updater that takes a URL, a service vector and a target path. updateLogos,
 * notifyLogosUpdated and cancel all act on the native object at swigCPtr, which the default
 * constructor creates and owns.
 */
package fi.eldelin.ce;

public class LogoUpdater {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  public LogoUpdater(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LogoUpdater obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_LogoUpdater(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogoUpdater)
      equal = ((LogoUpdater)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public LogoUpdater() {
    this(SwigContentEngineJNI.new_LogoUpdater(), true);
  }

  public void updateLogos(String url, VectorService services, String path) {
    // Both the vector's address and the Java wrapper are passed, so the wrapper stays reachable
    // while the native call runs.
    SwigContentEngineJNI.LogoUpdater_updateLogos(swigCPtr, this, url, VectorService.getCPtr(services), services, path);
  }

  public void notifyLogosUpdated(boolean success, boolean noChanges) {
    SwigContentEngineJNI.LogoUpdater_notifyLogosUpdated(swigCPtr, this, success, noChanges);
  }

  public void cancel() {
    SwigContentEngineJNI.LogoUpdater_cancel(swigCPtr, this);
  }

}
