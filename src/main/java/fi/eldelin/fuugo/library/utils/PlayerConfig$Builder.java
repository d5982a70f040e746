package fi.eldelin.fuugo.library.utils;

import fi.eldelin.fuugo.template.api.homescreen.Section$LayoutCompositionId;

/**
 <p>
 Builder for [PlayerConfig] instances.
 </p>
 */
 public class PlayerConfig$Builder {
  /**
   * Defaults match PlayerConfig's field defaults, plus a fixed layout. Only autoPlay, showControls
   * and live have setters here.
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
  Section$LayoutCompositionId layout = Section$LayoutCompositionId.SMALL_16_TO_9_L12;
  String name;

  //-------------------------------------------------------------------------------------------------

  public PlayerConfig$Builder(String context) {
    this.context = context;
    // NOTE: the name is the part of the context string that follows "context."
    int startIndex = context.indexOf("context.");
    // "player.context.main" gives the name "main". Without "context.", indexOf is -1 and the name
    // starts at index 7, and a context shorter than 7 characters throws.
    int endIndex = startIndex + "context.".length();
    name = context.substring(endIndex);
  }

  public final PlayerConfig$Builder disableAutoPlay() {
    autoPlay = false;
    return this;
  }

  public final PlayerConfig$Builder disableShowControls() {
    showControls = false;
    return this;
  }

  public final PlayerConfig$Builder enableLive() {
    live = true;
    return this;
  }

  public final PlayerConfig build() {
    return new PlayerConfig(this);
  }
}
