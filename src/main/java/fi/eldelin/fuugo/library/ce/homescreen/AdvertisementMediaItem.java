/*
 * Adapts a content-engine advertisement to the MediaItem interface so it can sit alongside other
 * home-screen entries. Each accessor either reads the wrapped object or returns a fixed value, and
 * resource and property lookups are passed to CeMediaItemFactory. The item never reports itself as
 * playable or free, never matches a type through isMediaType, and has no children.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Advertisement;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

final class AdvertisementMediaItem implements MediaItem {

  /**
   * Set once in the constructor and handed back unchanged by getRawData.
   */
  final Advertisement advertisement;

  AdvertisementMediaItem( Advertisement advertisement ) {
    this.advertisement = advertisement;
  }

  @Override
  public final Object getRawData() {
    return this.advertisement;
  }

  @Override
  public final String toString() {
    return "MediaItem" + "@Advertisement" + "="
      + this.advertisement.getName();
  }

  @Override
  public final boolean isPlayable() {
    return false;
  }

  @Override
  public final String getId() {
    // The title serves as the identifier, while toString shows the name instead.
    return this.advertisement.getTitle();
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final String getSummary() {
    return "";
  }

  @Override
  public final String getResource( Resource type ) {
    return CeMediaItemFactory.getResource( this.advertisement, type );
  }

  @Override
  public final int getIndex() {
    return this.advertisement.getObjectId();
  }

  @Override
  public final boolean isFree() {
    return false;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.advertisement,
            property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.ADVERTISEMENT;
  }

  @Override
  public final boolean isLiveStream() {
    // The live-stream flag is the advertisement's subscription requirement.
    return this.advertisement.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return false;
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    // Null rather than an empty vector, so callers must check before iterating.
    return null;
  }

  @Override
  public final PlayerType getPlayerType() {
    return PlayerType.NOT_PLAYABLE;
  }
}
