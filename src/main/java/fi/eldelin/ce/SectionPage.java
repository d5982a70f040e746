/*
 * Wraps a native page that groups sections. A page is created from name, version and type strings,
 * sections are added by native pointer, and getSections returns an owning vector wrapper over the
 * native list. getType turns the native integer into a PageType constant; those constants are
 * numbered 0 to 7 in declaration order. As in the other wrappers, delete frees the native page
 * only when this wrapper owns it, and later calls pass pointer 0.
 */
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

  /**
   * Idempotent: ownership is cleared before the native free, and the pointer is zeroed so repeated
   * calls do nothing.
   */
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
    // Low 32 bits of the native address, agreeing with equals.
    return (int) swigCPtr;
  }

  public SectionPage(String name, String version, String pageType) {
    // Allocates a native page from three strings and owns it; the type is given as a string here,
    // while getType returns a PageType.
    this(SwigContentEngineJNI.new_SectionPage(name, version, pageType), true);
  }

  public VectorSection getSections() {
    // Owning wrapper: deleting or collecting it frees the returned native vector.
    return new VectorSection(SwigContentEngineJNI.SectionPage_getSections(swigCPtr, this), true);
  }

  public String getName() {
    return SwigContentEngineJNI.SectionPage_getName(swigCPtr, this);
  }

  public void addSection(Section section) {
    // A null section becomes pointer 0 on the native side.
    SwigContentEngineJNI.SectionPage_addSection(swigCPtr, this, Section.getCPtr(section), section);
  }

  public String getVersion() {
    return SwigContentEngineJNI.SectionPage_getVersion(swigCPtr, this);
  }

  public SectionPage.PageType getType() {
    // Throws IllegalArgumentException if the native code matches no PageType.
    return SectionPage.PageType.swigToEnum(SwigContentEngineJNI.SectionPage_getType(swigCPtr, this));
  }

/**
 * Constants take 0 to 7 in declaration order, e.g. UNDEFINED 0, LIVE 3, LANDING 7.
 */
public static final class PageType {
  public final static SectionPage.PageType UNDEFINED = new SectionPage.PageType("PAGETYPE_UNDEFINED");
  public final static SectionPage.PageType GENERIC = new SectionPage.PageType("PAGETYPE_GENERIC");
  public final static SectionPage.PageType CATALOG = new SectionPage.PageType("PAGETYPE_CATALOG");
  public final static SectionPage.PageType LIVE = new SectionPage.PageType("PAGETYPE_LIVE");
  public final static SectionPage.PageType LIVE2 = new SectionPage.PageType("PAGETYPE_LIVE2");
  public final static SectionPage.PageType STB = new SectionPage.PageType("PAGETYPE_STB");
  public final static SectionPage.PageType EPG = new SectionPage.PageType("PAGETYPE_EPG");
  public final static SectionPage.PageType LANDING = new SectionPage.PageType("PAGETYPE_LANDING");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * Direct index for 0 to 7, e.g. 6 returns EPG; 8 or a negative value skips the index, finds no
   * match in the scan and throws.
   */
  public static SectionPage.PageType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SectionPage.PageType.class + " with value " + swigValue);
  }

  private PageType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private PageType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PageType(String swigName, SectionPage.PageType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Index order equals code order, which the fast path in swigToEnum relies on.
   */
  private static SectionPage.PageType[] swigValues = { UNDEFINED, GENERIC, CATALOG, LIVE, LIVE2, STB, EPG, LANDING };
  /**
   * Resets the counter after the constants, which ran first and left it at 8.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
