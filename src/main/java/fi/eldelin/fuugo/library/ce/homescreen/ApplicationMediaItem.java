/*
 * Wraps a content-engine application as a MediaItem for the home screen, following the same
 * pattern as the advertisement wrapper. Fixed answers cover playability, price, name, summary,
 * children and player type, and resources and properties come from CeMediaItemFactory. The title
 * is used as the id and the object id as the index.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Application;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

final class ApplicationMediaItem implements MediaItem {

  /**
   * Set once in the constructor and returned as is by getRawData.
   */
  final Application application;

  ApplicationMediaItem( Application application ) {
    this.application = application;
  }

  @Override
  public final Object getRawData() {
    return this.application;
  }

  @Override
  public final String toString() {
    return "MediaItem" + "@Application" + "=" + this.application.getName();
  }

  @Override
  public final boolean isPlayable() {
    return false;
  }

  @Override
  public final String getId() {
    // The title, not the name, identifies the item; the name only appears in toString.
    return this.application.getTitle();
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
    return CeMediaItemFactory.getResource( this.application, type );
  }

  @Override
  public final int getIndex() {
    return this.application.getObjectId();
  }

  @Override
  public final boolean isFree() {
    return false;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory
            .getPropertyValue( this.application, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.APPLICATION;
  }

  @Override
  public final boolean isLiveStream() {
    // The live-stream answer mirrors whether the application requires a subscription.
    return this.application.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return false;
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    // Null, not an empty vector; callers iterating children must guard against it.
    return null;
  }

  @Override
  public final PlayerType getPlayerType() {
    return PlayerType.NOT_PLAYABLE;
  }
}
