/*
 * Hands out tags from a shared native factory: getInstance wraps the native instance without
 * ownership, and getTag wraps each returned tag the same way, yielding null when native code
 * returns 0.
 */
package fi.eldelin.ce;

public class TagFactory  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public TagFactory(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(TagFactory obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  /**
   * For a non-owning wrapper this only zeroes the pointer; for an owning one it clears the flag
   * and throws, so a second call then zeroes the pointer instead of throwing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      throw new UnsupportedOperationException("C++ destructor does not have public access");
    }
    swigCPtr = 0;
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TagFactory)
      equal = ((TagFactory)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    return (int)this.swigCPtr;
  }
  
  public static TagFactory getInstance() {
    long cPtr = SwigContentEngineJNI.TagFactory_getInstance();
    return (cPtr == 0) ? null : new TagFactory(cPtr, false);
  }
  
  public Tag getTag(String id, String name, String logoUri) {
    long cPtr = SwigContentEngineJNI.TagFactory_getTag(swigCPtr, this, id, name, logoUri);
    return (cPtr == 0) ? null : new Tag(cPtr, false);
  }
  
  public void clearTags() {
    SwigContentEngineJNI.TagFactory_clearTags(swigCPtr, this);
  }
  
}
