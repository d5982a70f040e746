package fi.eldelin.ce;

/**
 * Same two-pointer layout as Recommender, with AvContent holding the upcast address.
 */
public class Related extends AvContent {
  private long swigCPtr;
  
  public Related(long cPtr, boolean cMemoryOwn)
  {
    super(SwigContentEngineJNI.Related_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Related obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  /**
   * Frees through delete_Related and clears ownership before super.delete(), so the native object
   * is freed at most once.
   */
  @Override
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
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
      equal = ((Related)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    return (int)swigCPtr;
  }
  
  public Related(long ptr, Plugin plugin, AvContent$AvType avtype)
  {
    // avtype must not be null.
    this(SwigContentEngineJNI.new_Related(ptr, Plugin.getCPtr(plugin), plugin, avtype.swigValue()), true);
  }
  
  public Related$RelatedType getRelatedType()
  {
    // Throws IllegalArgumentException on a number outside Related$RelatedType.
    return Related$RelatedType.swigToEnum(SwigContentEngineJNI.Related_getRelatedType(swigCPtr, this));
  }
}
