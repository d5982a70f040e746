/*
 * Wraps a native section object through JNI: the Java class holds only a native pointer and an
 * ownership flag, and each accessor forwards that pointer plus this wrapper to a static
 * SwigContentEngineJNI entry point. Add methods pass the native pointers of content objects, while
 * the collection getters wrap the returned native vectors in owning wrappers. Any call after
 * delete passes pointer 0 to native code. The nested SectionType maps native integer codes to
 * named constants numbered in declaration order.
 */
package fi.eldelin.ce;

// a group of content for ui consumption. The content can be any combination of playlists,
// liveStreams etc. which includes the metadata about the content as well as pointers to
// a resource for playback purposes.
//
public class Section {
  /**
   * Address of the native section; it is 0 once delete has run or when the wrapper was built from
   * pointer 0.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object in delete; it is cleared before freeing, so
   * the free happens at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Wraps an existing native pointer without allocating anything; cMemoryOwn decides whether
   * delete will free it.
   */
  public Section(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that it accepts null, which maps to pointer 0; the add methods use it on their
   * arguments.
   */
  public static long getCPtr(Section obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Frees owned native memory when the garbage collector finalizes this wrapper, if delete was not
   * already called.
   */
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: a second call finds the pointer at 0 and does nothing, and a
   * non-owning wrapper only forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free so that a repeated call cannot free the same
        // object twice.
        swigCMemOwn = false;
        SwigContentEngineJNI.delete_Section(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Identity is the native address, so two wrappers around the same native section are equal even
   * when they are different Java objects.
   */
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof Section) && (((Section) obj).swigCPtr == swigCPtr);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address; equal pointers still give equal hashes, as equals
    // requires.
    return (int) swigCPtr;
  }

  /**
   * Allocates a new native section from the five strings and takes ownership, so delete or
   * finalization frees it.
   */
  public Section(String name, String badge, String contentTypes, String type, String id) {
    this(SwigContentEngineJNI.new_Section(name, badge, contentTypes, type, id), true);
  }

  public String getName() {
    return SwigContentEngineJNI.Section_getName(swigCPtr, this);
  }

  public String getId() {
    return SwigContentEngineJNI.Section_getId(swigCPtr, this);
  }

  public AvContent.AvType getContentType() {
    // The native code is an int, converted through AvContent.AvType.swigToEnum.
    return AvContent.AvType.swigToEnum(SwigContentEngineJNI.Section_getContentType(swigCPtr, this));
  }

  public String getContentTypeStr() {
    return SwigContentEngineJNI.Section_getContentTypeStr(swigCPtr, this);
  }

  public Section.SectionType getType() {
    // The native int is converted by SectionType.swigToEnum, which throws IllegalArgumentException
    // for a code with no matching constant.
    return Section.SectionType.swigToEnum(SwigContentEngineJNI.Section_getType(swigCPtr, this));
  }

  public void addPlaylist(Playlist playlist) {
    // Passes both the native pointer and the Java object; a null playlist reaches native code as
    // pointer 0, and the other add methods below work the same way.
    SwigContentEngineJNI.Section_addPlaylist(swigCPtr, this, Playlist.getCPtr(playlist), playlist);
  }

  public void addLiveStream(LiveStream liveStream) {
    SwigContentEngineJNI.Section_addLiveStream(swigCPtr, this, LiveStream.getCPtr(liveStream), liveStream);
  }

  public void addTag(Tag tag) {
    SwigContentEngineJNI.Section_addTag(swigCPtr, this, Tag.getCPtr(tag), tag);
  }

  public void setDescription(String description) {
    SwigContentEngineJNI.Section_setDescription(swigCPtr, this, description);
  }

  public String getDescription() {
    return SwigContentEngineJNI.Section_getDescription(swigCPtr, this);
  }

  public VectorPlaylist getPlaylists() {
    // The returned vector wrapper owns its native vector, so deleting or collecting it frees that
    // vector; the other collection getters below follow the same rule.
    return new VectorPlaylist(SwigContentEngineJNI.Section_getPlaylists(swigCPtr, this), true);
  }

  public VectorLiveStream getLiveStreams() {
    return new VectorLiveStream(SwigContentEngineJNI.Section_getLiveStreams(swigCPtr, this), true);
  }

  public VectorTag getTags() {
    return new VectorTag(SwigContentEngineJNI.Section_getTags(swigCPtr, this), true);
  }

  public VectorSearch getSearches() {
    return new VectorSearch(SwigContentEngineJNI.Section_getSearches(swigCPtr, this), true);
  }

  public VectorMovie getMovies() {
    return new VectorMovie(SwigContentEngineJNI.Section_getMovies(swigCPtr, this), true);
  }

  public VectorShow getShows() {
    return new VectorShow(SwigContentEngineJNI.Section_getShows(swigCPtr, this), true);
  }

  public VectorApplication getApplications() {
    return new VectorApplication(SwigContentEngineJNI.Section_getApplications(swigCPtr, this), true);
  }

  public VectorAdvertisement getAdvertisements() {
    return new VectorAdvertisement(SwigContentEngineJNI.Section_getAdvertisements(swigCPtr, this), true);
  }

  public VectorRelated getRelated() {
    return new VectorRelated(SwigContentEngineJNI.Section_getRelated(swigCPtr, this), true);
  }

  public void addSearch(Search search) {
    SwigContentEngineJNI.Section_addSearch(swigCPtr, this, Search.getCPtr(search), search);
  }

  public void addMovie(Movie movie) {
    SwigContentEngineJNI.Section_addMovie(swigCPtr, this, Movie.getCPtr(movie), movie);
  }

  public void addShow(Show show) {
    SwigContentEngineJNI.Section_addShow(swigCPtr, this, Show.getCPtr(show), show);
  }

  public void addApplication(Application application) {
    SwigContentEngineJNI.Section_addApplication(swigCPtr, this, Application.getCPtr(application), application);
  }

  public void addAdvertisement(Advertisement advertisement) {
    SwigContentEngineJNI.Section_addAdvertisement(swigCPtr, this, Advertisement.getCPtr(advertisement), advertisement);
  }

  public void addRelated(Related related) {
    SwigContentEngineJNI.Section_addRelated(swigCPtr, this, Related.getCPtr(related), related);
  }

  public void setMaxRows(int maxDisplay) {
    SwigContentEngineJNI.Section_setMaxRows(swigCPtr, this, maxDisplay);
  }

  public int getMaxRows() {
    return SwigContentEngineJNI.Section_getMaxRows(swigCPtr, this);
  }

  public void propertyAdd(String name, String value) {
    SwigContentEngineJNI.Section_propertyAdd(swigCPtr, this, name, value);
  }

  public String propertyGet(String name, String value) {
    return SwigContentEngineJNI.Section_propertyGet(swigCPtr, this, name, value);
  }

  /**
   * This getter and the size and position getters after it make one native call each time, with no
   * caching on the Java side.
   */
  public int getImageScale() {
    return SwigContentEngineJNI.Section_getImageScale(swigCPtr, this);
  }

  public int getWidth() {
    return SwigContentEngineJNI.Section_getWidth(swigCPtr, this);
  }

  public int getHeight() {
    return SwigContentEngineJNI.Section_getHeight(swigCPtr, this);
  }

  public int getImageX() {
    return SwigContentEngineJNI.Section_getImageX(swigCPtr, this);
  }

  public int getImageY() {
    return SwigContentEngineJNI.Section_getImageY(swigCPtr, this);
  }

  public int getImageWidth() {
    return SwigContentEngineJNI.Section_getImageWidth(swigCPtr, this);
  }

  public int getImageHeight() {
    return SwigContentEngineJNI.Section_getImageHeight(swigCPtr, this);
  }

  public int getInfoX() {
    return SwigContentEngineJNI.Section_getInfoX(swigCPtr, this);
  }

  public int getInfoY() {
    return SwigContentEngineJNI.Section_getInfoY(swigCPtr, this);
  }

  public int getInfoWidth() {
    return SwigContentEngineJNI.Section_getInfoWidth(swigCPtr, this);
  }

  public int getInfoHeight() {
    return SwigContentEngineJNI.Section_getInfoHeight(swigCPtr, this);
  }

  public boolean isTitleVisible() {
    return SwigContentEngineJNI.Section_isTitleVisible(swigCPtr, this);
  }

  public boolean isDescriptionVisible() {
    return SwigContentEngineJNI.Section_isDescriptionVisible(swigCPtr, this);
  }

  public String getSectionImageType() {
    return SwigContentEngineJNI.Section_getSectionImageType(swigCPtr, this);
  }

  public boolean hasEpg() {
    return SwigContentEngineJNI.Section_hasEpg(swigCPtr, this);
  }

  /**
   * position is passed to native code without any range check on the Java side.
   */
  public boolean hasResource(int position) {
    return SwigContentEngineJNI.Section_hasResource(swigCPtr, this, position);
  }

  public Resource getResource(int position) {
    // Native pointer 0 maps to null; otherwise the Resource wrapper is non-owning, so deleting it
    // never frees the native resource.
    long cPtr = SwigContentEngineJNI.Section_getResource(swigCPtr, this, position);
    return (cPtr == 0) ? null : new Resource(cPtr, false);
  }

/**
 * Works like an enum: each constant takes the next integer from swigNext in declaration order, so
 * INVALID is 0, PROMO_V5 is 5 and PROMO_POSTER is 23, matching their indices in swigValues.
 */
public static final class SectionType {
  public final static Section.SectionType INVALID = new Section.SectionType("SECTION_INVALID");
  public final static Section.SectionType PROMO_V1 = new Section.SectionType("SECTION_PROMO_V1");
  public final static Section.SectionType PROMO_V2 = new Section.SectionType("SECTION_PROMO_V2");
  public final static Section.SectionType PROMO_V3 = new Section.SectionType("SECTION_PROMO_V3");
  public final static Section.SectionType PROMO_V4 = new Section.SectionType("SECTION_PROMO_V4");
  public final static Section.SectionType PROMO_V5 = new Section.SectionType("SECTION_PROMO_V5");
  public final static Section.SectionType PROMO_V6 = new Section.SectionType("SECTION_PROMO_V6");
  public final static Section.SectionType GENERIC_V1 = new Section.SectionType("SECTION_GENERIC_V1");
  public final static Section.SectionType GENERIC_V2 = new Section.SectionType("SECTION_GENERIC_V2");
  public final static Section.SectionType GENERIC_V3 = new Section.SectionType("SECTION_GENERIC_V3");
  public final static Section.SectionType GENERIC_V4 = new Section.SectionType("SECTION_GENERIC_V4");
  public final static Section.SectionType GENERIC_V5 = new Section.SectionType("SECTION_GENERIC_V5");
  public final static Section.SectionType GENERIC_V6 = new Section.SectionType("SECTION_GENERIC_V6");
  public final static Section.SectionType GENERIC_V7 = new Section.SectionType("SECTION_GENERIC_V7");
  public final static Section.SectionType LIVE_V1 = new Section.SectionType("SECTION_LIVE_V1");
  public final static Section.SectionType LIVE_V2 = new Section.SectionType("SECTION_LIVE_V2");
  public final static Section.SectionType CATALOG_V1 = new Section.SectionType("SECTION_CATALOG_V1");
  public final static Section.SectionType AD_V1 = new Section.SectionType("SECTION_AD_V1");
  public final static Section.SectionType OVERLAY_V2 = new Section.SectionType("SECTION_OVERLAY_V2");
  public final static Section.SectionType CANVAS_V1 = new Section.SectionType("SECTION_CANVAS_V1");
  public final static Section.SectionType PAGER_V1 = new Section.SectionType("SECTION_PAGER_V1");
  public final static Section.SectionType PAGER_V2 = new Section.SectionType("SECTION_PAGER_V2");
  public final static Section.SectionType PAGER_V3 = new Section.SectionType("SECTION_PAGER_V3");
  public final static Section.SectionType PROMO_POSTER = new Section.SectionType("SECTION_PROMO_POSTER");

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public final String toString() {
    // Returns the full name string, e.g. SECTION_PROMO_V1 for PROMO_V1, not the field name.
    return swigName;
  }

  /**
   * The fast path indexes swigValues directly when a code equals its position, e.g. 5 yields
   * PROMO_V5. The bounds checks run before the array access, so -1 or 24 skip it and fall through
   * to the scan, which finds nothing for them and throws.
   */
  public static Section.SectionType swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Section.SectionType.class + " with value " + swigValue);
  }

  private SectionType(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Gives an explicit value; later implicitly numbered constants continue from swigValue+1.
   */
  private SectionType(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Reuses another constant's value and continues the numbering after it.
   */
  private SectionType(String swigName, Section.SectionType swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Each constant's index equals its code here; the table is built after all constants exist
   * because static initializers run in textual order.
   */
  private static Section.SectionType[] swigValues = { INVALID, PROMO_V1, PROMO_V2, PROMO_V3, PROMO_V4, PROMO_V5, PROMO_V6, GENERIC_V1, GENERIC_V2, GENERIC_V3, GENERIC_V4, GENERIC_V5, GENERIC_V6, GENERIC_V7, LIVE_V1, LIVE_V2, CATALOG_V1, AD_V1, OVERLAY_V2, CANVAS_V1, PAGER_V1, PAGER_V2, PAGER_V3, PROMO_POSTER };
  /**
   * This initializer runs after the constants have already moved the default 0 up to 24, resetting
   * the counter to 0; the constants keep their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
}
