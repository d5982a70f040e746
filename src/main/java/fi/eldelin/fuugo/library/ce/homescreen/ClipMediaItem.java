/*
 * Wraps a content-engine clip as a MediaItem; PlaylistContainer and SeasonContainer create these
 * in bulk through CeMediaItemFactory.listClipItems. The name carries the formatted duration and
 * the summary carries the clip description. Clips are marked free but not playable. Media-type
 * checks, player type, resources and properties are all worked out by the factory from the clip.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Vector;

final class ClipMediaItem implements MediaItem {

  final Clip clip;

  ClipMediaItem( Clip clip ) {
    this.clip = clip;
  }

  @Override
  public final Object getRawData() {
    return this.clip;
  }

  @Override
  public final String toString() {
    return "MediaItem" + "@Clip" + "=" + this.clip.getName();
  }

  @Override
  public final boolean isPlayable() {
    return false;
  }

  @Override
  public final String getId() {
    return this.clip.getTitle();
  }

  @Override
  public final String getName() {
    String result = "";
    // Only a positive duration is formatted; zero or a negative value leaves the name empty.
    if ( this.clip.getDuration() > 0 ) {
      // The duration is treated as seconds and multiplied by 1000L so the product is a long; for
      // example, 90 seconds becomes 90000 ms before formatting.
      result = TextHelper.formatMillis( this.clip.getDuration() * 1000L );
    }
    return result;
  }

  @Override
  public final String getSummary() {
    return this.clip.getDescription();
  }

  @Override
  public final String getResource( Resource type ) {
    return CeMediaItemFactory.getResource( this.clip, type );
  }

  @Override
  public final int getIndex() {
    return this.clip.getObjectId();
  }

  @Override
  public final boolean isFree() {
    return true;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.clip, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.CLIP;
  }

  @Override
  public final boolean isLiveStream() {
    return this.clip.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    // Unlike the advertisement and application wrappers, the media-type test is answered by the
    // factory.
    return CeMediaItemFactory.isMediaType( this.clip, type );
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    return null;
  }

  @Override
  public final PlayerType getPlayerType() {
    return CeMediaItemFactory.getPlayerType( this.clip );
  }
}
