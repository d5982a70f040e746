/*
 * Wraps a content-engine movie as a MediaItem. The name is the fixed label "FREE", matching
 * isFree, and the summary is the duration read from an engine property and formatted as time.
 * Resources, properties, media-type checks and player type are delegated to CeMediaItemFactory,
 * and the item reports itself as not playable.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Movie;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Vector;

final class MovieMediaItem implements MediaItem {

  final Movie movie;

  MovieMediaItem( Movie movie ) {
    this.movie = movie;
  }

  @Override
  public final Object getRawData() {
    return this.movie;
  }

  @Override
  public final String toString() {
    return "MediaItem" + "@Movie" + "=" + this.movie.getName();
  }

  @Override
  public final boolean isPlayable() {
    return false;
  }

  @Override
  public final String getId() {
    return this.movie.getTitle();
  }

  @Override
  public final String getName() {
    // The same literal label is returned for every movie.
    return "FREE";
  }

  @Override
  public final String getSummary() {
    String result = "";
    try {
      // The duration is read as a string property, with "0" passed as the default, and
      // Integer.valueOf parses it as whole seconds.
      final int duration = Integer.valueOf( this.movie.propertyGet(
              SwigContentEngineConstants.propertyDuration, "0" ) );
      // For example, "120" gives 120000 ms, which is passed to formatMillis.
      result = TextHelper.formatMillis( duration * 1000 );
    } catch ( final NumberFormatException ex ) {
      // A non-numeric value throws NumberFormatException; the trace is printed and the summary
      // stays empty.
      ex.printStackTrace();
    }
    return result;
  }

  @Override
  public final String getResource( Resource type ) {
    return CeMediaItemFactory.getResource( this.movie, type );
  }

  @Override
  public final int getIndex() {
    return this.movie.getObjectId();
  }

  @Override
  public final boolean isFree() {
    return true;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.movie, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.MOVIE;
  }

  @Override
  public final boolean isLiveStream() {
    return this.movie.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return CeMediaItemFactory.isMediaType( this.movie, type );
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    return null;
  }

  @Override
  public final PlayerType getPlayerType() {
    return CeMediaItemFactory.getPlayerType( this.movie );
  }
}
