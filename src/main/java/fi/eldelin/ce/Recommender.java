/*
 * Java wrapper for a native Recommender that extends Content. The constructor gives Content an
 * upcast base address and keeps the derived address, and every Recommender-specific call uses the
 * derived one. The user fields and the recommended channel, program, URL and time are read and
 * written straight through native accessors. hasResource and getResource override the Content
 * versions and dispatch to Recommender's own native functions. The ownership flag cMemOwn lives in
 * Content and is shared by both levels.
 */
package fi.eldelin.ce;

public class Recommender extends Content {
  private long swigCPtr;
  
  public Recommender(long cPtr, boolean cMemoryOwn)
  {
    // Recommender_SWIGUpcast gives the address that Content must use, and Content stores it; cPtr
    // is kept here because the derived calls need the Recommender address.
    super(SwigContentEngineJNI.Recommender_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(Recommender obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  protected void finalize() { delete(); }
  
  /**
   * Frees through the Recommender delete first and clears cMemOwn. The following
   * super.delete() then only zeroes the base pointer and does not free again.
   */
  @Override
  public synchronized void delete()
  {
    if (swigCPtr != 0) {
      // The flag tested here is Content's cMemOwn, because this class declares no ownership field
      // of its own.
      if (cMemOwn)
      {
        cMemOwn = false;
        SwigContentEngineJNI.delete_Recommender(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  @Override
  public boolean equals(Object obj)
  {
    boolean equal = false;
    // Only Recommender instances can be equal here, so a plain Content wrapper of the same object
    // compares unequal.
    if ((obj instanceof Recommender)) {
      equal = ((Recommender)obj).swigCPtr == swigCPtr;
    }
    return equal;
  }
  
  @Override
  public int hashCode()
  {
    // Hashes the derived address, keeping only its low 32 bits, which matches what equals
    // compares.
    return (int)swigCPtr;
  }
  
  public Recommender(long ptr, Plugin plugin)
  {
    // ptr goes to the native constructor as a raw number along with the Plugin's address, where a
    // null plugin is sent as 0; the wrapper owns the new object.
    this(SwigContentEngineJNI.new_Recommender(ptr, Plugin.getCPtr(plugin), plugin), true);
  }
  
  @Override
  public boolean hasResource(int type)
  {
    // type is a plain int, for example Resource.THUMBNAIL, and it is passed unchecked.
    return SwigContentEngineJNI.Recommender_hasResource(swigCPtr, this, type);
  }
  
  @Override
  public Resource getResource(int type)
  {
    // A non-zero address is wrapped in a non-owning Resource, so freeing it is left to native
    // code; a zero address gives null.
    long cPtr = SwigContentEngineJNI.Recommender_getResource(swigCPtr, this, type);return cPtr == 0L ? null : new Resource(cPtr, false);
  }
  
  public void setUserName(String value)
  {
    SwigContentEngineJNI.Recommender_userName_set(swigCPtr, this, value);
  }
  
  public String getUserName()
  {
    return SwigContentEngineJNI.Recommender_userName_get(swigCPtr, this);
  }
  
  public void setUserId(String value)
  {
    SwigContentEngineJNI.Recommender_userId_set(swigCPtr, this, value);
  }
  
  public String getUserId()
  {
    return SwigContentEngineJNI.Recommender_userId_get(swigCPtr, this);
  }
  
  public void setUserImage(String value)
  {
    SwigContentEngineJNI.Recommender_userImage_set(swigCPtr, this, value);
  }
  
  public String getUserImage()
  {
    return SwigContentEngineJNI.Recommender_userImage_get(swigCPtr, this);
  }
  
  public void setUserProfileUrl(String value)
  {
    SwigContentEngineJNI.Recommender_userProfileUrl_set(swigCPtr, this, value);
  }
  
  public String getUserProfileUrl()
  {
    return SwigContentEngineJNI.Recommender_userProfileUrl_get(swigCPtr, this);
  }
  
  public void setRecommendedChannel(String value)
  {
    SwigContentEngineJNI.Recommender_recommendedChannel_set(swigCPtr, this, value);
  }
  
  public String getRecommendedChannel()
  {
    return SwigContentEngineJNI.Recommender_recommendedChannel_get(swigCPtr, this);
  }
  
  public void setRecommendedProgram(String value)
  {
    SwigContentEngineJNI.Recommender_recommendedProgram_set(swigCPtr, this, value);
  }
  
  public String getRecommendedProgram()
  {
    return SwigContentEngineJNI.Recommender_recommendedProgram_get(swigCPtr, this);
  }
  
  public void setRecommendedUrl(String value)
  {
    SwigContentEngineJNI.Recommender_recommendedUrl_set(swigCPtr, this, value);
  }
  
  public String getRecommendedUrl()
  {
    return SwigContentEngineJNI.Recommender_recommendedUrl_get(swigCPtr, this);
  }
  
  public void setRecommendationTime(String value)
  {
    SwigContentEngineJNI.Recommender_recommendationTime_set(swigCPtr, this, value);
  }
  
  public String getRecommendationTime()
  {
    return SwigContentEngineJNI.Recommender_recommendationTime_get(swigCPtr, this);
  }
}
