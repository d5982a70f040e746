/*
 * Wraps a native tag behind a long pointer and an ownership flag, and the getters and setters
 * forward that pointer to SwigContentEngineJNI. delete, also run from finalize, frees native
 * memory only when this wrapper owns it, then zeroes the pointer so that repeated calls do
 * nothing.
 */
package fi.eldelin.ce;

public class Tag  {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Tag(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Tag obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      SwigContentEngineJNI.delete_Tag(swigCPtr);
    }
    swigCPtr = 0;
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof Tag)
      equal = ((Tag)obj).swigCPtr == this.swigCPtr;
    return equal;
  }
  
  public int hashCode() {
    // The cast keeps only the low 32 bits, so a pointer of 0x100000010 hashes to 16; equal
    // wrappers share a pointer and so share a hash, and any deleted wrapper hashes to 0.
    return (int)this.swigCPtr;
  }
  
  public String getId() {
    return SwigContentEngineJNI.Tag_getId(swigCPtr, this);
  }
  
  public void setId(String id) {
    SwigContentEngineJNI.Tag_setId(swigCPtr, this, id);
  }
  
  public String getName() {
    return SwigContentEngineJNI.Tag_getName(swigCPtr, this);
  }
  
  public void setName(String name) {
    SwigContentEngineJNI.Tag_setName(swigCPtr, this, name);
  }
  
  public String getLogoUri() {
    return SwigContentEngineJNI.Tag_getLogoUri(swigCPtr, this);
  }
  
  public void setLogoUri(String logoUri) {
    SwigContentEngineJNI.Tag_setLogoUri(swigCPtr, this, logoUri);
  }
  
  public static VectorTag sortTags(VectorTag tags) {
    VectorTag ret = new VectorTag(SwigContentEngineJNI.Tag_sortTags(VectorTag.getCPtr(tags), tags), true);
    return ret;
  }
  
  public static boolean compareTags(Tag t1, Tag t2) {
    return SwigContentEngineJNI.Tag_compareTags(getCPtr(t1), t1, getCPtr(t2), t2);
  }
  
  public boolean hasResource(int index) {
    return SwigContentEngineJNI.Tag_hasResource(swigCPtr, this, index);
  }
  
  public Resource getResource(int index) {
    long cPtr = SwigContentEngineJNI.Tag_getResource(swigCPtr, this, index);
    // The resource wrapper is made without ownership, so deleting it never frees native memory,
    // and a 0 pointer comes back as null.
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }
  
}
