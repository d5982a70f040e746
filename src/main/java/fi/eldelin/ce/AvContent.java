/*
 * Wraps a native audio/video content object: each method forwards to a function in
 * SwigContentEngineJNI, passing the native address kept in cPtr together with this wrapper. The
 * constructor hands an upcast copy of the address to the Content base, so both levels point at the
 * same native object, and delete releases this level before the base level. Returned objects come
 * back either as owning wrappers (genres, tags, time values) or as non-owning views (parental
 * rating, provider). The nested constant classes turn Java constants into the ints the native
 * calls expect, and swigToEnum turns returned ints back into constants.
 */
package fi.eldelin.ce;

/**
 * Container for play-able audio and video content.
 * 
 * Can represent a single media content.
 * 
 */
public class AvContent extends Content {
  /**
   * Native address of the wrapped object; 0 means there is no object, either because none was
   * given or because delete already ran.
   */
  private long cPtr;

  /**
   * The address is converted with AvContent_SWIGUpcast before it reaches the base, because the
   * base view of the object may sit at a different address than the derived one; this class keeps
   * the original for its own calls.
   */
  public AvContent(long cPtr, boolean cMemoryOwn) {
    super(SwigContentEngineJNI.AvContent_SWIGUpcast(cPtr), cMemoryOwn);
    this.cPtr = cPtr;
  }

  /**
   * A null wrapper maps to address 0, so passing null to a native call that takes an AvContent
   * sends a zero pointer instead of throwing.
   */
  public static long getCPtr(AvContent obj) {
    return (obj == null) ? 0 : obj.cPtr;
  }

  /**
   * Runs delete if the wrapper is garbage collected without an explicit delete; a second call
   * after an explicit delete does nothing here because cPtr is already 0.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer and an explicit call cannot both free the same address.
   */
  public synchronized void delete() {
    if(cPtr != 0) {
      // Only an owning wrapper frees the native object; a non-owning one just forgets the address.
      if(cMemOwn) {
        // The flag is cleared before the native delete, so any later call sees the wrapper as
        // non-owning even if the native call fails.
        cMemOwn = false;
        SwigContentEngineJNI.delete_AvContent(cPtr);
      }
      cPtr = 0;
    }
    // Always reached, even when cPtr was 0, so the base class can release its own view of the
    // object.
    super.delete();
  }

  /**
   * Equality is by native address only: two wrappers around the same object are equal, while two
   * separate native objects with identical content are not. Use __eq__ for the native comparison.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AvContent)
      equal = ((AvContent)obj).cPtr == this.cPtr;
    return equal;
  }

  /**
   * Truncates the address to an int; wrappers that are equal share the same address and therefore
   * the same hash, which keeps this consistent with equals.
   */
  public int hashCode() {
    return (int)cPtr;
  }

  /**
   * Creates a new native object that this wrapper owns, so delete or finalization will free it.
   */
  public AvContent(long id, Plugin plugin, AvContent.AvType avType) {
    this(SwigContentEngineJNI.new_AvContent__SWIG_0(id, Plugin.getCPtr(plugin), plugin, avType.swigValue()), true);
  }

  public AvContent(long id, Plugin plugin) {
    this(SwigContentEngineJNI.new_AvContent__SWIG_1(id, Plugin.getCPtr(plugin), plugin), true);
  }

  /**
   * The UrlType constant is sent to native code as its int swigValue.
   */
  public String getUrl(AvContent.UrlType urlType) {
    return SwigContentEngineJNI.AvContent_getUrl__SWIG_0(cPtr, this, urlType.swigValue());
  }

  public String getUrl(AvContent.UrlType urlType, AvContent.Quality quality) {
    return SwigContentEngineJNI.AvContent_getUrl__SWIG_1(cPtr, this, urlType.swigValue(), quality.swigValue());
  }

  public String getStringId() {
    return SwigContentEngineJNI.AvContent_getStringId(cPtr, this);
  }

  /**
   * The local cPtr hides the field, so the field is read through this.cPtr; a zero result becomes
   * null, and any other result is wrapped with ownership false, so this wrapper is not the owner.
   */
  public ParentalRating getParentalRating() {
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
   * The returned vector wrapper is created as owner (true), so the caller is responsible for what
   * it returns.
   */
  public VectorStr getGenres() {
    return new VectorStr(SwigContentEngineJNI.AvContent_getGenres(cPtr, this), true);
  }

  /**
   * swigToEnum throws IllegalArgumentException if the native side returns an int that matches no
   * AvType constant.
   */
  public AvContent.AvType getAvType() {
    return AvContent.AvType.swigToEnum(SwigContentEngineJNI.AvContent_getAvType(cPtr, this));
  }

  public String getDate(AvContent.DateType dateType) {
    return SwigContentEngineJNI.AvContent_getDate(cPtr, this, dateType.swigValue());
  }

  public AvContent.StreamType getStreamType() {
    return AvContent.StreamType.swigToEnum(SwigContentEngineJNI.AvContent_getStreamType(cPtr, this));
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

  /**
   * The time value is passed by its native address taken from the SWIGTYPE_p_time_t wrapper.
   */
  public void setFavorite(boolean favorite, SWIGTYPE_p_time_t favoritedTime) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_0(cPtr, this, favorite, SWIGTYPE_p_time_t.getCPtr(favoritedTime));
  }

  public void setFavorite(boolean favorite) {
    SwigContentEngineJNI.AvContent_setFavorite__SWIG_1(cPtr, this, favorite);
  }

  public boolean isFavorite() {
    return SwigContentEngineJNI.AvContent_isFavorite(cPtr, this);
  }

  /**
   * Wrapped with ownership true, like getDownloadedTime.
   */
  public SWIGTYPE_p_time_t getFavoritedTime() {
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
   * Comparison done on the native side, unlike equals; a null rhs is sent as address 0.
   */
  public boolean __eq__(AvContent rhs) {
    return SwigContentEngineJNI.AvContent___eq__(cPtr, this, AvContent.getCPtr(rhs), rhs);
  }

  /**
   * Native less-than ordering; a null rhs is sent as address 0.
   */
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

  /**
   * Returns an owning VectorTag wrapper.
   */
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

  /**
   * The local cPtr hides the field, as in getParentalRating; a zero result becomes null, otherwise
   * the Provider wrapper is created with ownership false.
   */
  public Provider getProvider() {
    long cPtr = SwigContentEngineJNI.AvContent_getProvider(this.cPtr, this);
    return (cPtr == 0) ? null : new Provider(cPtr, false);
  }

  /**
   * Writes the stored type field through its own native accessor, separate from the getAvType
   * call.
   */
  public void set_avType(AvContent.AvType _avType) {
    SwigContentEngineJNI.AvContent__avType_set(cPtr, this, _avType.swigValue());
  }

  public AvContent.AvType get_avType() {
    return AvContent.AvType.swigToEnum(SwigContentEngineJNI.AvContent__avType_get(cPtr, this));
  }

  public void set_streamType(AvContent.StreamType _streamType) {
    SwigContentEngineJNI.AvContent__streamType_set(cPtr, this, _streamType.swigValue());
  }

  public AvContent.StreamType get_streamType() {
    return AvContent.StreamType.swigToEnum(SwigContentEngineJNI.AvContent__streamType_get(cPtr, this));
  }

/**
 * Int-backed constants for the date kinds accepted by getDate. Each constant is built in
 * declaration order from the shared counter swigNext, so the values run 0 to 5 from CREATED to
 * LASTVIEWED.
 */
public static final class DateType {
  public final static AvContent.DateType CREATED = new AvContent.DateType("AVCONTENT_DATE_CREATED");
  public final static AvContent.DateType UPDATED = new AvContent.DateType("AVCONTENT_DATE_UPDATED");
  public final static AvContent.DateType PUBLISHED = new AvContent.DateType("AVCONTENT_DATE_PUBLISHED");
  public final static AvContent.DateType DOWNLOADED = new AvContent.DateType("AVCONTENT_DATE_DOWNLOADED");
  public final static AvContent.DateType EXPIRES = new AvContent.DateType("AVCONTENT_DATE_EXPIRES");
  public final static AvContent.DateType LASTVIEWED = new AvContent.DateType("AVCONTENT_DATE_LASTVIEWED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: when the value is also a valid index and the constant stored there carries that
   * value, it is returned directly; for example 3 returns DOWNLOADED. Otherwise the loop searches
   * every entry, and a value with no match, such as 9, throws.
   */
  public static AvContent.DateType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent.DateType.class + " with value " + swigValue);
  }

  /**
   * Takes the next counter value. swigNext is still at its default 0 when the constants are built,
   * because its own initializer appears further down and runs later.
   */
  private DateType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Uses an explicit value and moves the counter to one past it, so the next name-only constant
   * continues from there.
   */
  private DateType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DateType(String swigName, AvContent.DateType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay below the constants: static initializers run in the order they are written, and an
   * array built earlier would be filled with nulls.
   */
  private static AvContent.DateType[] swigValues = { CREATED, UPDATED, PUBLISHED, DOWNLOADED, EXPIRES, LASTVIEWED };
  /**
   * Runs after all constants are built and sets the counter back to 0; this has no effect on the
   * constants, which are already assigned.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Int-backed constants for the stream kinds. UNKNOWN takes its value from native code and moves
 * the counter, so VIDEO and AUDIO get the next two values; if UNKNOWN were 0, they would be 1 and
 * 2.
 */
public static final class StreamType {
  public final static AvContent.StreamType UNKNOWN = new AvContent.StreamType("STREAM_TYPE_UNKNOWN", SwigContentEngineJNI.AvContent_STREAM_TYPE_UNKNOWN_get());
  public final static AvContent.StreamType VIDEO = new AvContent.StreamType("STREAM_TYPE_VIDEO");
  public final static AvContent.StreamType AUDIO = new AvContent.StreamType("STREAM_TYPE_AUDIO");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index shortcut only works while the values equal their positions; if UNKNOWN came from
   * native as another number, lookups fall through to the loop, which still finds the match.
   */
  public static AvContent.StreamType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent.StreamType.class + " with value " + swigValue);
  }

  private StreamType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private StreamType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private StreamType(String swigName, AvContent.StreamType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants for the same static-order reason as in DateType.
   */
  private static AvContent.StreamType[] swigValues = { UNKNOWN, VIDEO, AUDIO };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Int-backed constants for content kinds. UNKNOWN is seeded from native code and each later
 * constant is one more than the one before it.
 */
public static final class AvType {
  public final static AvContent.AvType UNKNOWN = new AvContent.AvType("AV_TYPE_UNKNOWN", SwigContentEngineJNI.AvContent_AV_TYPE_UNKNOWN_get());
  /**
   * INVALID is the same object as UNKNOWN, not a new constant: it takes no counter value, is not
   * in swigValues, and swigToEnum returns UNKNOWN for its value.
   */
  public final static AvContent.AvType INVALID = UNKNOWN;
  public final static AvContent.AvType SERVICE = new AvContent.AvType("AV_TYPE_SERVICE");
  public final static AvContent.AvType PROGRAM = new AvContent.AvType("AV_TYPE_PROGRAM");
  public final static AvContent.AvType PLAYLIST = new AvContent.AvType("AV_TYPE_PLAYLIST");
  public final static AvContent.AvType CLIP = new AvContent.AvType("AV_TYPE_CLIP");
  public final static AvContent.AvType RECORDING = new AvContent.AvType("AV_TYPE_RECORDING");
  public final static AvContent.AvType SCHEDULING = new AvContent.AvType("AV_TYPE_SCHEDULING");
  public final static AvContent.AvType LIVESTREAM = new AvContent.AvType("AV_TYPE_LIVESTREAM");
  public final static AvContent.AvType MOVIE = new AvContent.AvType("AV_TYPE_MOVIE");
  public final static AvContent.AvType SHOW = new AvContent.AvType("AV_TYPE_SHOW");
  public final static AvContent.AvType SEARCH = new AvContent.AvType("AV_TYPE_SEARCH");
  public final static AvContent.AvType APPLICATION = new AvContent.AvType("AV_TYPE_APPLICATION");
  public final static AvContent.AvType ADVERTISEMENT = new AvContent.AvType("AV_TYPE_ADVERTISEMENT");
  public final static AvContent.AvType ADVERTISEMENT_ADMOB = new AvContent.AvType("AV_TYPE_ADVERTISEMENT_ADMOB");
  public final static AvContent.AvType ADVERTISEMENT_IMAGE = new AvContent.AvType("AV_TYPE_ADVERTISEMENT_IMAGE");
  public final static AvContent.AvType ADVERTISEMENT_HTML = new AvContent.AvType("AV_TYPE_ADVERTISEMENT_HTML");
  public final static AvContent.AvType RELATED = new AvContent.AvType("AV_TYPE_RELATED");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Same lookup as DateType.swigToEnum: index shortcut first, then a full scan, then
   * IllegalArgumentException.
   */
  public static AvContent.AvType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent.AvType.class + " with value " + swigValue);
  }

  private AvType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private AvType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AvType(String swigName, AvContent.AvType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lists each distinct constant once; leaving out the INVALID alias keeps positions aligned with
   * the counter values.
   */
  private static AvContent.AvType[] swigValues = { UNKNOWN, SERVICE, PROGRAM, PLAYLIST, CLIP, RECORDING, SCHEDULING, LIVESTREAM, MOVIE, SHOW, SEARCH, APPLICATION, ADVERTISEMENT, ADVERTISEMENT_ADMOB, ADVERTISEMENT_IMAGE, ADVERTISEMENT_HTML, RELATED };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Int-backed URL kinds for getUrl. ANY is seeded from native code, and FLV through MPEG4 follow it
 * consecutively.
 */
public static final class UrlType {
  public final static AvContent.UrlType ANY = new AvContent.UrlType("URL_ANY", SwigContentEngineJNI.AvContent_URL_ANY_get());
  public final static AvContent.UrlType FLV = new AvContent.UrlType("URL_FLV");
  public final static AvContent.UrlType HLS = new AvContent.UrlType("URL_HLS");
  public final static AvContent.UrlType RTSP = new AvContent.UrlType("URL_RTSP");
  public final static AvContent.UrlType FRIENDLY = new AvContent.UrlType("URL_FRIENDLY");
  public final static AvContent.UrlType HTTP = new AvContent.UrlType("URL_HTTP");
  public final static AvContent.UrlType H263 = new AvContent.UrlType("URL_H263");
  public final static AvContent.UrlType MPEG4 = new AvContent.UrlType("URL_MPEG4");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Unknown ints throw instead of returning null.
   */
  public static AvContent.UrlType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent.UrlType.class + " with value " + swigValue);
  }

  private UrlType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private UrlType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private UrlType(String swigName, AvContent.UrlType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants; its order matches the order in which the counter values were handed
   * out.
   */
  private static AvContent.UrlType[] swigValues = { ANY, FLV, HLS, RTSP, FRIENDLY, HTTP, H263, MPEG4 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}

/**
 * Quality levels for the two-argument getUrl, numbered from the counter alone: LOW 0, HIGH 1, AUTO
 * 2.
 */
public static final class Quality {
  public final static AvContent.Quality LOW = new AvContent.Quality("LOW");
  public final static AvContent.Quality HIGH = new AvContent.Quality("HIGH");
  public final static AvContent.Quality AUTO = new AvContent.Quality("AUTO");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With values equal to positions, any of 0, 1 or 2 returns through the index shortcut; for
   * example 2 returns AUTO. Any other value fails the bounds test, finds no match in the loop and
   * throws.
   */
  public static AvContent.Quality swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AvContent.Quality.class + " with value " + swigValue);
  }

  private Quality(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private Quality(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies the value of an existing constant, so the new name becomes an alias of that value, and
   * moves the counter to one past it.
   */
  private Quality(String swigName, AvContent.Quality swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must follow the constants so that it holds LOW, HIGH and AUTO rather than nulls.
   */
  private static AvContent.Quality[] swigValues = { LOW, HIGH, AUTO };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
