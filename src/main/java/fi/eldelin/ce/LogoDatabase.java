/*
 * Holds a native logo database and forwards path setting, reporting control and filename lookups
 * to it by native address. A default-constructed instance owns its native object, and delete frees
 * it once and then zeroes the address.
 */
package fi.eldelin.ce;

public class LogoDatabase {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  public LogoDatabase(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(LogoDatabase obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero address means the object was never set or was already released, so nothing is freed.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_LogoDatabase(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof LogoDatabase)
      equal = ((LogoDatabase)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public LogoDatabase() {
    this(SwigContentEngineJNI.new_LogoDatabase(), true);
  }

  public void setPath(String logopath) {
    SwigContentEngineJNI.LogoDatabase_setPath(swigCPtr, this, logopath);
  }

  public void setReportingActive(boolean active) {
    SwigContentEngineJNI.LogoDatabase_setReportingActive(swigCPtr, this, active);
  }

  /**
   * The three getFilename overloads look up a filename by content object, by service name and
   * program id, or by service name alone, and each one calls its own native entry point.
   */
  public String getFilename(AvContent content) {
    return SwigContentEngineJNI.LogoDatabase_getFilename__SWIG_0(swigCPtr, this, AvContent.getCPtr(content), content);
  }

  public String getFilename(String service, long program_id) {
    return SwigContentEngineJNI.LogoDatabase_getFilename__SWIG_1(swigCPtr, this, service, program_id);
  }

  public String getFilename(String service) {
    return SwigContentEngineJNI.LogoDatabase_getFilename__SWIG_2(swigCPtr, this, service);
  }

}
