/*
 * Wraps a native listener that native code can call back into Java. The no-argument constructor
 * creates the native object and connects it to this instance, and a subclass may override
 * notifySectionsLoaded to receive ResultCode values. Ownership can move between the Java and
 * native sides through the release and take methods. ResultCode maps native integers to four named
 * results: OK's value is read from native code and the others are numbered after it.
 */
package fi.eldelin.ce;

public class SectionManagerListener {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SectionManagerListener(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SectionManagerListener obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native listener only while owned; the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_SectionManagerListener(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete, so the native object is only forgotten here, not freed.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Java stops owning the native listener and the native side is told; delete then leaves the
   * native object alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    SwigContentEngineJNI.SectionManagerListener_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    SwigContentEngineJNI.SectionManagerListener_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof SectionManagerListener) && (((SectionManagerListener) obj).swigCPtr == swigCPtr);
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void notifySectionsLoaded(SectionManagerListener.ResultCode resultCode) {
    // The base implementation forwards the code's integer to the native method.
    SwigContentEngineJNI.SectionManagerListener_notifySectionsLoaded(swigCPtr, this, resultCode.swigValue());
  }

  public SectionManagerListener() {
    this(SwigContentEngineJNI.new_SectionManagerListener(), true);
    // Connects the new native object to this Java instance; it must come after this(...), since it
    // needs swigCPtr and the ownership flag that call set.
    SwigContentEngineJNI.SectionManagerListener_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

/**
 * OK takes its integer from native code and sets swigNext to OK+1, so NO_NETWORK, TIMEOUT and
 * XML_ERROR follow in order; if OK is 0, they are 1, 2 and 3.
 */
public static final class ResultCode {
  public final static SectionManagerListener.ResultCode OK = new SectionManagerListener.ResultCode("OK", SwigContentEngineJNI.SectionManagerListener_OK_get());
  public final static SectionManagerListener.ResultCode NO_NETWORK = new SectionManagerListener.ResultCode("NO_NETWORK");
  public final static SectionManagerListener.ResultCode TIMEOUT = new SectionManagerListener.ResultCode("TIMEOUT");
  public final static SectionManagerListener.ResultCode XML_ERROR = new SectionManagerListener.ResultCode("XML_ERROR");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    return swigName;
  }

  /**
   * If OK's native value is not 0, indices no longer equal codes, so lookups miss the fast path
   * and use the linear scan.
   */
  public static SectionManagerListener.ResultCode swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SectionManagerListener.ResultCode.class + " with value " + swigValue);
  }

  private ResultCode(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ResultCode(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ResultCode(String swigName, SectionManagerListener.ResultCode swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SectionManagerListener.ResultCode[] swigValues = { OK, NO_NETWORK, TIMEOUT, XML_ERROR };
  /**
   * Reset to 0 after the constants are built, because this initializer runs last in textual order.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
