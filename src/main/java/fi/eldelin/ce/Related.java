/*
 * Java wrapper for a native Related object that extends AvContent, keeping the derived address
 * while AvContent holds the upcast base address. delete frees through the Related destructor and
 * then lets the base chain zero its own address. getRelatedType reads a native integer and maps it
 * through the nested RelatedType enumeration. RelatedType's values come from declaration order
 * alone.
 */
package fi.eldelin.ce;

public class Related extends AvContent {
  private long swigCPtr;
  
  public Related(long cPtr, boolean cMemoryOwn)
  {
    // The base receives the upcast address and this class keeps cPtr, so the two levels can hold
    // different addresses for the same object.
    super(SwigContentEngineJNI.Related_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Related obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  @Override
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      // Clearing the inherited cMemOwn here means the super.delete() that follows only zeroes the
      // base address and does not free the object a second time.
      if (cMemOwn)
      {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Related(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Related)) {
      // Only a Related wrapper can be equal, and only when it holds the same derived address.
      equal = ((Related)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public Related(long ptr, Plugin plugin, AvContent.AvType avtype)
  {
    // avtype.swigValue() supplies the native integer, so a null avtype throws
    // NullPointerException; the object is created as owned.
    this(SwigContentEngineJNI.new_Related(ptr, Plugin.getCPtr(plugin), plugin, avtype.swigValue()), true);
  }
  
  public Related.RelatedType getRelatedType()
  {
    // Throws IllegalArgumentException on a number outside Related.RelatedType.
    return Related.RelatedType.swigToEnum(SwigContentEngineJNI.Related_getRelatedType(swigCPtr, this));
  }

/**
 * None of the constants gives an explicit value, so the shared counter numbers them UNDEFINED 0,
 * WEB 1, STATS 2 and RSS 3.
 */
public static final class RelatedType
{
  public static final Related.RelatedType UNDEFINED = new Related.RelatedType("RELATED_TYPE_UNDEFINED");
  public static final Related.RelatedType WEB = new Related.RelatedType("RELATED_TYPE_WEB");
  public static final Related.RelatedType STATS = new Related.RelatedType("RELATED_TYPE_STATS");
  public static final Related.RelatedType RSS = new Related.RelatedType("RELATED_TYPE_RSS");
  
  public final int swigValue() { return swigValue; }
  
  @Override
  public final String toString() { return swigName; }
  
  public static Related.RelatedType swigToEnum(int swigValue) {
    // Fast path: values are usually stored at their own index
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue)) return swigValues[swigValue];
    // For the four numbers 0 to 3 the fast path already returns, so this scan only runs for other
    // numbers and ends in the exception below.
    for (int i = 0; i < swigValues.length; i++) if (swigValues[i].swigValue == swigValue) { return swigValues[i];
      }
    throw new IllegalArgumentException("No enum " + Related.RelatedType.class + " with value " + swigValue);
  }
  
  private RelatedType(String swigName)
  {
    this.swigName = swigName;
    swigValue = (swigNext++);
  }
  
  private RelatedType(String swigName, int swigValue) { this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = (swigValue + 1);
  }
  
  private RelatedType(String swigName, Related.RelatedType swigEnum) { this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = (swigValue + 1);
  }
  
  /**
   * The index of each entry equals its value, which is what lets swigToEnum look values up by
   * index.
   */
  private static Related.RelatedType[] swigValues = { UNDEFINED, WEB, STATS, RSS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
