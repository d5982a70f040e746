package fi.eldelin.ce;

/**
 * Container for play-able audio and video content.
 * 
 * Can represent a single media content.
 * 
 */
public class AvContent extends Content {
  /**
   * Address of the native object, or 0 once delete has run. Every accessor passes it straight to
   * the native call.
   */
  private long cPtr;

  /**
   * The Content base gets the upcast address, so both wrappers refer to the same native object.
   * cMemoryOwn decides whether delete frees that object.
   */
  public AvContent(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.AvContent_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  /**
   * Returns 0 for null, so a missing wrapper reaches the native side as a null pointer.
   */
  public static long getCPtr(AvContent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable. Ownership is cleared before the native delete, so a second call
   * or a later finalize never frees the object twice. super.delete runs even when cPtr is already
   * 0.
   */
  public synchronized void delete() {
    if(cPtr != 0) {
      if(cMemOwn) {
        cMemOwn = false;
        SwigContentEngineJNI.delete_AvContent(cPtr);
      }
      cPtr = 0;
    }
    super.delete();
  }

  /**
   * Compares native addresses, not content, unlike __eq__, which asks the native side. Two deleted
   * wrappers both hold 0 and are therefore equal.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AvContent)
      equal = ((AvContent)obj).cPtr == this.cPtr;
    return equal;
  }

  /**
   * Keeps only the low 32 bits of the address; equal addresses still give equal hashes, as equals
   * requires.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Creates a new native object that this wrapper owns. The plugin wrapper is passed along with
   * its address, which keeps it reachable during the call.
   */
  public AvContent(long id, Plugin plugin, AvContent$AvType avType) {
    this(SwigContentEngineJNI.new_AvContent__SWIG_0(id, Plugin.getCPtr(plugin), plugin, avType.swigValue()), true);
  }

  public AvContent(long id, Plugin plugin) {
    this(SwigContentEngineJNI.new_AvContent__SWIG_1(id, Plugin.getCPtr(plugin), plugin), true);
  }

  /**
   * A null urlType throws NullPointerException before any native call is made.
   */
  public String getUrl(AvContent$UrlType urlType) {
    return SwigContentEngineJNI.AvContent_getUrl__SWIG_0(cPtr, this, urlType.swigValue());
  }

  public String getUrl(AvContent$UrlType urlType, AvContent$Quality quality) {
    return SwigContentEngineJNI.AvContent_getUrl__SWIG_1(cPtr, this, urlType.swigValue(), quality.swigValue());
  }

  public String getStringId() {
    return SwigContentEngineJNI.AvContent_getStringId(cPtr, this);
  }

  public ParentalRating getParentalRating() {
    // The local cPtr shadows the field, hence this.cPtr. A 0 result maps to null. Otherwise the
    // wrapper does not own the object, so deleting or finalizing it frees nothing.
    long cPtr = SwigContentEngineJNI.AvContent_getParentalRating(this.cPtr, this);
    return (cPtr == 0) ? null : new ParentalRating(cPtr, false);
  }

  public boolean isBlockedByParentalControl() {
    return SwigContentEngineJNI.AvContent_isBlockedByParentalControl(cPtr, this);
  }

  public boolean isProtected() {
    return SwigContentEngineJNI.AvContent_isProtected(cPtr, this);
  }

  public boolean isPlayable() {
    return SwigContentEngineJNI.AvContent_isPlayable(cPtr, this);
  }

  public void setPlayable(boolean playable) {
    SwigContentEngineJNI.AvContent_setPlayable(cPtr, this, playable);
  }

  public boolean isStateUpdated() {
    return SwigContentEngineJNI.AvContent_isStateUpdated(cPtr, this);
  }

  public void setStateUpdated(boolean stateUpdated) {
    SwigContentEngineJNI.AvContent_setStateUpdated(cPtr, this, stateUpdated);
  }

  public boolean isPlaying() {
    return SwigContentEngineJNI.AvContent_isPlaying(cPtr, this);
  }

  public void setPlaying(boolean playing) {
    SwigContentEngineJNI.AvContent_setPlaying(cPtr, this, playing);
  }

  /**
   * The returned vector owns its native data and frees it on delete. Each call yields a new
   * wrapper.
   */
  public VectorStr getGenres() {
    return new VectorStr(SwigContentEngineJNI.AvContent_getGenres(cPtr, this), true);
  }

  public AvContent$AvType getAvType() {
    return AvContent$AvType.swigToEnum(SwigContentEngineJNI.AvContent_getAvType(cPtr, this));
  }

  public String getDate(AvContent$DateType dateType) {
    return SwigContentEngineJNI.AvContent_getDate(cPtr, this, dateType.swigValue());
  }

  public AvContent$StreamType getStreamType() {
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.AvContent_getStreamType(cPtr, this));
  }

  public long getChannelNumber() {
    return SwigContentEngineJNI.AvContent_getChannelNumber(cPtr, this);
  }

  public long getLogicalNumber() {
    return SwigContentEngineJNI.AvContent_getLogicalNumber(cPtr, this);
  }

  public String getName() {
    return SwigContentEngineJNI.AvContent_getName(cPtr, this);
  }

  public void setName(String name) {
    SwigContentEngineJNI.AvContent_setName(cPtr, this, name);
  }

  public void setPersistence(boolean persistence) {
    SwigContentEngineJNI.AvContent_setPersistence(cPtr, this, persistence);
  }

  public boolean getPersistence() {
    return SwigContentEngineJNI.AvContent_getPersistence(cPtr, this);
  }

  public long getDuration() {
    return SwigContentEngineJNI.AvContent_getDuration(cPtr, this);
  }

  public void setDuration(long duration) {
    SwigContentEngineJNI.AvContent_setDuration(cPtr, this, duration);
  }

  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t favoritedTime) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_0(cPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(favoritedTime));
  }

  public void setFavorite(boolean favorite) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_1(cPtr, this, favorite);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.AvContent_isFavorite(cPtr, this);
  }

  public SWIGTYPE_p_time_t getFavoritedTime() {
    // Owning wrapper, as in getGenres: deleting it frees the returned native value.
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.AvContent_getFavoritedTime(cPtr, this), true);
  }

  public void setDownloadedTime(SWIGTYPE_p_time_t downloadedTime) {
    SwigContentEngineJNI.AvContent_setDownloadedTime(cPtr, this, SWIGTYPE_p_time_t.getCPtr(downloadedTime));
  }

  public SWIGTYPE_p_time_t getDownloadedTime() {
    return new SWIGTYPE_p_time_t(SwigContentEngineJNI.AvContent_getDownloadedTime(cPtr, this), true);
  }

  public void setRecommendationsCount(int count) {
    SwigContentEngineJNI.AvContent_setRecommendationsCount(cPtr, this, count);
  }

  public int getRecommendationsCount() {
    return SwigContentEngineJNI.AvContent_getRecommendationsCount(cPtr, this);
  }

  /**
   * Native comparison, which need not agree with equals, since equals looks at addresses only.
   */
  public boolean __eq__(AvContent rhs) {
    return SwigContentEngineJNI.AvContent___eq__(cPtr, this, AvContent.getCPtr(rhs), rhs);
  }

  public boolean __lt__(AvContent rhs) {
    return SwigContentEngineJNI.AvContent___lt__(cPtr, this, AvContent.getCPtr(rhs), rhs);
  }

  public void addTag(Tag tag) {
    SwigContentEngineJNI.AvContent_addTag(cPtr, this, Tag.getCPtr(tag), tag);
  }

  public void addTags(VectorTag tags) {
    SwigContentEngineJNI.AvContent_addTags(cPtr, this, VectorTag.getCPtr(tags), tags);
  }

  public void removeTag(Tag tag) {
    SwigContentEngineJNI.AvContent_removeTag(cPtr, this, Tag.getCPtr(tag), tag);
  }

  public boolean hasTag(String tagName) {
    return SwigContentEngineJNI.AvContent_hasTag__SWIG_0(cPtr, this, tagName);
  }

  public boolean hasTag(Tag tag) {
    return SwigContentEngineJNI.AvContent_hasTag__SWIG_1(cPtr, this, Tag.getCPtr(tag), tag);
  }

  public VectorTag getTags() {
    return new VectorTag(SwigContentEngineJNI.AvContent_getTags(cPtr, this), true);
  }

  public String getLogoUri() {
    return SwigContentEngineJNI.AvContent_getLogoUri(cPtr, this);
  }

  public void setLogoUri(String logoUri) {
    SwigContentEngineJNI.AvContent_setLogoUri(cPtr, this, logoUri);
  }

  public void setProvider(Provider provider) {
    SwigContentEngineJNI.AvContent_setProvider(cPtr, this, Provider.getCPtr(provider), provider);
  }

  public Provider getProvider() {
    // Same rule as getParentalRating: null for 0, otherwise a non-owning wrapper.
    long cPtr = SwigContentEngineJNI.AvContent_getProvider(this.cPtr, this);
    return (cPtr == 0) ? null : new Provider(cPtr, false);
  }

  public void set_avType(AvContent$AvType _avType) {
    SwigContentEngineJNI.AvContent__avType_set(cPtr, this, _avType.swigValue());
  }

  public AvContent$AvType get_avType() {
    return AvContent$AvType.swigToEnum(SwigContentEngineJNI.AvContent__avType_get(cPtr, this));
  }

  public void set_streamType(AvContent$StreamType _streamType) {
    SwigContentEngineJNI.AvContent__streamType_set(cPtr, this, _streamType.swigValue());
  }

  public AvContent$StreamType get_streamType() {
    return AvContent$StreamType.swigToEnum(SwigContentEngineJNI.AvContent__streamType_get(cPtr, this));
  }

}
