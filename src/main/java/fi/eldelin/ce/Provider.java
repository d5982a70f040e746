/*
 * Wraps a native Provider object that is reached through SwigContentEngineJNI; the Java object
 * holds only the native address and an ownership flag. The public constructor creates an owned
 * native Provider, which delete() frees and which finalize also reaches through delete(). A
 * wrapper built from an existing address with cMemoryOwn false only forgets that address. Every
 * accessor forwards the stored address together with this to the matching native call.
 */
package fi.eldelin.ce;

public class Provider {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public Provider(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Provider obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  public synchronized void delete()
  {
    // A zero address means the wrapper was never bound or was already released, so repeated delete
    // calls, including the one from finalize, do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Provider(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof Provider)) {
      equal = ((Provider)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    // Keeps only the low 32 bits of the address, so wrappers that are equal under equals, sharing
    // one address, also share a hash.
    return (int)swigCPtr;
  }
  
  public Provider(StreamingPlugin plugin, Tag tag, String name, String logoUri, boolean searchable)
  {
    this(SwigContentEngineJNI.new_Provider(StreamingPlugin.getCPtr(plugin), plugin, Tag.getCPtr(tag), tag, name, logoUri, searchable), true);
  }
  
  public Tag getTag()
  {
    // The Tag returned here does not own the native object, so deleting or finalizing it never
    // frees the Provider's tag; a zero address gives null.
    long cPtr = SwigContentEngineJNI.Provider_getTag(swigCPtr, this);return cPtr == 0L ? null : new Tag(cPtr, false);
  }
  
  public void setTag(Tag tag)
  {
    SwigContentEngineJNI.Provider_setTag(swigCPtr, this, Tag.getCPtr(tag), tag);
  }
  
  public String getName()
  {
    return SwigContentEngineJNI.Provider_getName(swigCPtr, this);
  }
  
  public void setName(String name)
  {
    SwigContentEngineJNI.Provider_setName(swigCPtr, this, name);
  }
  
  public String getLogoUri()
  {
    return SwigContentEngineJNI.Provider_getLogoUri(swigCPtr, this);
  }
  
  public void setLogoUri(String logoUri)
  {
    SwigContentEngineJNI.Provider_setLogoUri(swigCPtr, this, logoUri);
  }
  
  public boolean isSearchable()
  {
    return SwigContentEngineJNI.Provider_isSearchable(swigCPtr, this);
  }
  
  public Playlist search(String term, VectorStr filter)
  {
    // A null filter is sent as address 0; a non-null result is wrapped in a non-owning Playlist.
    long cPtr = SwigContentEngineJNI.Provider_search(swigCPtr, this, term, VectorStr.getCPtr(filter), filter);return cPtr == 0L ? null : new Playlist(cPtr, false);
  }
}
