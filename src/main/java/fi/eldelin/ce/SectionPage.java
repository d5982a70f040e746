package fi.eldelin.ce;

// the SectionManager can have multiple SectionPages
// page is a generic group of sections
public class SectionPage {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SectionPage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SectionPage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_SectionPage(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SectionPage) && (((SectionPage) obj).swigCPtr == swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public SectionPage(String name, String version, String pageType) {
    this(SwigContentEngineJNI.new_SectionPage(name, version, pageType), true);
  }

  public VectorSection getSections() {
    // each call builds a new owning wrapper that frees the returned native vector on delete or
    // finalization.
    return new VectorSection(SwigContentEngineJNI.SectionPage_getSections(swigCPtr, this), true);
  }

  public String getName() {
    return SwigContentEngineJNI.SectionPage_getName(swigCPtr, this);
  }

  public void addSection(Section section) {
    // a null section is sent as address 0; the wrapper stays reachable during the call.
    SwigContentEngineJNI.SectionPage_addSection(swigCPtr, this, Section.getCPtr(section), section);
  }

  public String getVersion() {
    return SwigContentEngineJNI.SectionPage_getVersion(swigCPtr, this);
  }

  public SectionPage$PageType getType() {
    // throws IllegalArgumentException for a native value that matches no page type.
    return SectionPage$PageType.swigToEnum(SwigContentEngineJNI.SectionPage_getType(swigCPtr, this));
  }

}
