package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Related;
import fi.eldelin.ce.Related.RelatedType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

/**
 * Adapts a Related entry. Resource, name and summary are always empty, and it is never playable or
 * free.
 */
final class RelatedMediaItem implements MediaItem {

  final Related related;

  RelatedMediaItem( Related related ) {
    this.related = related;
  }

  @Override
  public final Object getRawData() {
    return this.related;
  }

  @Override
  public final String toString() {
    // Calls getMediaType, so the printed type follows the mapping below.
    return "MediaItem" + "@Related" + "=" + this.related.getTitle()
      + ", type=" + getMediaType();
  }

  @Override
  public final boolean isPlayable() {
    return false;
  }

  @Override
  public final String getId() {
    return this.related.getTitle();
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
    return "";
  }

  @Override
  public final int getIndex() {
    return this.related.getObjectId();
  }

  @Override
  public final boolean isFree() {
    return false;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.related, property );
  }

  /**
   * WEB, STATS and RSS map to their RELATED_ types. Any other related type, or null, gives
   * INVALID.
   */
  @Override
  public final MediaType getMediaType() {
    final RelatedType type = this.related.getRelatedType();
    return type == RelatedType.WEB ? MediaType.RELATED_WEB
      : type == RelatedType.STATS ? MediaType.RELATED_STATS
        : type == RelatedType.RSS ? MediaType.RELATED_RSS
          : MediaType.INVALID;
  }

  @Override
  public final boolean isLiveStream() {
    return this.related.requiresSubscription();
  }

  /**
   * False for every type, even the one getMediaType reports.
   */
  @Override
  public final boolean isMediaType( MediaType type ) {
    return false;
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    return null;
  }

  @Override
  public final PlayerType getPlayerType() {
    return CeMediaItemFactory.getPlayerType( this.related );
  }
}
