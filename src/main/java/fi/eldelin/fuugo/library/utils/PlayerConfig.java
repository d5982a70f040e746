/*
 * Immutable player settings carried between components as a Parcel. Each boolean option is kept as
 * an int flag, 1 for on and 0 for off, and every getter answers true only for exactly 1. Instances
 * come from Builder, which starts from its own defaults and converts each boolean; from the
 * no-argument constructor, which keeps the field defaults; or from a Parcel. writeToParcel and the
 * Parcel constructor share a fixed field order, and PlayerConfigCreator connects them to the
 * framework.
 */
package fi.eldelin.fuugo.library.utils;

import android.os.Parcel;
import android.os.Parcelable;

import fi.eldelin.fuugo.template.api.homescreen.Section;

/**
 <p>
 Player settings, created with [PlayerConfig.Builder] and passable through Parcels.
 </p>
 */

public class PlayerConfig implements Parcelable{

  /**
   * These flag defaults equal the Builder's; layout and name stay null here. Only the no-argument
   * constructor relies on these initial values, since the other two constructors overwrite every
   * field.
   */
  private String context = "";
    private int autoPlay = 1;
    private int showControls = 1;
    private int muted = 0;
    private int looping = 0;
    private int fullscreen = 1;
    private int live = 0;
    private int subtitles = 0;
    private int adsEnabled = 1;
    private int seekable = 1;
    private int pausable = 1;
    private int drm = 0;
    private int preload = 1;
    private int lowLatency = 1;
    private int autoHide = 0;
    @Deprecated private int legacyMode = 0;
    private int debug = 0;
    private int landscape = 1;
    private int tunneled = 0;
    private Section.LayoutCompositionId layout = null;
    private String name;

//--------------------------------------------------------------------------------------------------

  PlayerConfig(PlayerConfig.Builder b) {
    context = b.context;
    autoPlay = b.autoPlay ? 1 : 0;
    showControls = b.showControls ? 1 : 0;
    muted = b.muted ? 1 : 0;
    looping = b.looping ? 1 : 0;
    fullscreen = b.fullscreen ? 1 : 0;
    adsEnabled = b.adsEnabled ? 1 : 0;
    live = b.live ? 1 : 0;
    subtitles = b.subtitles ? 1 : 0;
    seekable = b.seekable ? 1 : 0;
    pausable = b.pausable ? 1 : 0;
    drm = b.drm ? 1 : 0;
    preload = b.preload ? 1 : 0;
    lowLatency = b.lowLatency ? 1 : 0;
    autoHide = b.autoHide ? 1 : 0;
    legacyMode = b.legacyMode ? 1 : 0;
    debug = b.debug ? 1 : 0;
    landscape = b.landscape ? 1 : 0;
    layout = b.layout;
    tunneled = b.tunneled ? 1 : 0;
    name = b.name;
  }

    public PlayerConfig() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any value other than 1 in a
     * flag slot reads back as false.
     */
    public PlayerConfig(Parcel in) {
    context = in.readString();
    autoPlay = in.readInt();
    showControls = in.readInt();
    muted = in.readInt();
    looping = in.readInt();
    fullscreen = in.readInt();
    live = in.readInt();
    subtitles = in.readInt();
    adsEnabled = in.readInt();
    seekable = in.readInt();
    pausable = in.readInt();
    drm = in.readInt();
    preload = in.readInt();
    lowLatency = in.readInt();
    autoHide = in.readInt();
    legacyMode = in.readInt();
    debug = in.readInt();
    landscape = in.readInt();
    // Layout travels as an enum ordinal, so both sides need the same constant order. -1 means no
    // layout; any other out-of-range value throws ArrayIndexOutOfBoundsException.
    int layoutOrdinal = in.readInt();
    layout = layoutOrdinal == -1 ? null : Section.LayoutCompositionId.values()[layoutOrdinal];
    tunneled = in.readInt();
    name = in.readString();
  }

  /**
   * Only the name is shown, so configs that differ only in flags print the same text.
   */
  public String toString(){
    return "PlayerConfig@name=" + name;
  }

  public final String getContext(){
    return context;
  }

  public final boolean isAutoPlay(){
    return autoPlay == 1;
  }

  public final boolean isShowControls(){
    return showControls == 1;
  }

  public final boolean isMuted(){
    return muted == 1;
  }

  public final boolean isLooping(){
    return looping == 1;
  }

  public final boolean isFullscreen() {
    return fullscreen == 1;
  }

  public final boolean isLive() {
    return live == 1;
  }

  public final boolean isSubtitles() {
    return subtitles == 1;
  }

  public final boolean isAdsEnabled() {
    return adsEnabled == 1;
  }

  public final boolean isSeekable() {
    return seekable == 1;
  }

  public final boolean isPausable() {
    return pausable == 1;
  }

  public final boolean isDrm() {
    return drm == 1;
  }

  public final boolean isPreload() {
    return preload == 1;
  }

  public final boolean isLowLatency() {
    return lowLatency == 1;
  }

  public final boolean isAutoHide() {
    return autoHide == 1;
  }

  @Deprecated public final boolean isLegacyMode() {
    return legacyMode == 1;
  }

  public final boolean isDebug() {
    return debug == 1;
  }

  public final boolean isLandscape() {
    return landscape == 1;
  }

  public final Section.LayoutCompositionId getLayout() {
    return layout;
  }

  public final boolean isTunneled() {
    return tunneled == 1;
  }

  public final String getName() {
    return name;
  }

//--------------------------------------------------------------------------------------------------

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int arg1) {
    // This order is the Parcel layout: context, seventeen int flags ending with landscape, the
    // layout ordinal, tunneled, then name. A new field must go in the same position in both this
    // method and the Parcel constructor.
    out.writeString( context );
    out.writeInt( autoPlay );
    out.writeInt( showControls );
    out.writeInt( muted );
    out.writeInt( looping );
    out.writeInt( fullscreen );
    out.writeInt( live );
    out.writeInt( subtitles );
    out.writeInt( adsEnabled );
    out.writeInt( seekable );
    out.writeInt( pausable );
    out.writeInt( drm );
    out.writeInt( preload );
    out.writeInt( lowLatency );
    out.writeInt( autoHide );
    out.writeInt( legacyMode );
    out.writeInt( debug );
    out.writeInt( landscape );
    // Written as an ordinal. Reordering Section.LayoutCompositionId constants changes what older
    // Parcels decode to.
    out.writeInt( layout == null ? -1 : layout.ordinal() );
    out.writeInt( tunneled );
    out.writeString(name);
  }

  public static final Parcelable.Creator CREATOR = new PlayerConfigCreator();

/**
 <p>
 Builder for [PlayerConfig] instances.
 </p>
 */
 public static class Builder {
  /**
   * Field values are copied into each built config; they are package-visible, so classes in this
   * package can set options that have no method here. The layout default is SMALL_16_TO_9_L12,
   * unlike PlayerConfig's own null.
   */
  final String context;
  boolean autoPlay = true;
  boolean showControls = true;
  boolean muted = false;
  boolean looping = false;
  boolean fullscreen = true;
  boolean live = false;
  boolean subtitles = false;
  boolean adsEnabled = true;
  boolean seekable = true;
  boolean pausable = true;
  boolean drm = false;
  boolean preload = true;
  boolean lowLatency = true;
  boolean autoHide = false;
  @Deprecated boolean legacyMode = false;
  boolean debug = false;
  boolean landscape = true;
  boolean tunneled = false;
  Section.LayoutCompositionId layout = Section.LayoutCompositionId.SMALL_16_TO_9_L12;
  String name;

  //-------------------------------------------------------------------------------------------------

  public Builder(String context) {
    this.context = context;
    // NOTE: the name is the part of the context string that follows "context."
    int startIndex = context.indexOf("context.");
    // Example: context "app.context.main" gives startIndex 4, endIndex 12 and name "main"; only
    // the first occurrence of the marker counts.
    int endIndex = startIndex + "context.".length();
    name = context.substring(endIndex);
  }

  /**
   * Each switch changes this builder and returns it for chaining; calling one twice has no further
   * effect.
   */
  public final PlayerConfig.Builder disableAutoPlay() {
    autoPlay = false;
    return this;
  }

  public final PlayerConfig.Builder disableShowControls() {
    showControls = false;
    return this;
  }

  public final PlayerConfig.Builder enableLive() {
    live = true;
    return this;
  }

  /**
   * Each call makes a new config from the current values, so later builder changes do not reach
   * configs already built.
   */
  public final PlayerConfig build() {
    return new PlayerConfig(this);
  }
}
}
