/*
 * Wraps a content-engine show as a MediaContainer whose children are season items built on first
 * demand by CeMediaItemFactory.createSeasonItems. Unlike the other containers, it starts with
 * loaded set to false, so isPlayable stays false until setExpanded(true) is called. After that,
 * isPlayable is true for as long as the show reports no data. Items live in a caller-supplied
 * vector that setItems changes in place.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Show;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

final class ShowContainer implements MediaContainer {

  final Show              show;
  /**
   * Shared vector from the caller; it is filled once by getItems or overwritten by setItems.
   */
  final Vector<MediaItem> items;

  boolean               loaded;

  ShowContainer( Show show, Vector<MediaItem> items ) {
    this.show = show;
    this.items = items;
    // Starts false here, unlike the playlist, season and search containers.
    this.loaded = false;
  }

  @Override
  public final Object getRawData() {
    return this.show;
  }

  @Override
  public final String toString() {
    return "MediaContainer" + "@Show" + "=" + this.show.getName();
  }

  @Override
  public final void setExpanded( boolean expand ) {
    this.loaded = expand;
  }

  @Override
  public final boolean isPlayable() {
    // For example, after setExpanded(true) with hasData() false the result is true; once the show
    // has data it turns false.
    return this.loaded && !this.show.hasData();
  }

  @Override
  public final String getId() {
    return this.show.getTitle();
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final String getSummary() {
    return this.show.getDescription();
  }

  @Override
  public final String getResource( Resource type ) {
    return CeMediaItemFactory.getResource( this.show, type );
  }

  @Override
  public final int getIndex() {
    return this.show.getObjectId();
  }

  @Override
  public final Vector<MediaItem> getItems() {
    final VectorPlaylist seasons = this.show.getSeasons();
    // Fills only when nothing is held yet and the engine lists at least one season, so later
    // changes to the season list are not reflected.
    if ( this.items.isEmpty() && seasons.size() > 0 ) {
      setItems( CeMediaItemFactory.createSeasonItems( this.show ) );
    }
    return this.items;
  }

  @Override
  public final void setItems( Vector<MediaItem> items ) {
    // clear runs before addAll, so passing the held vector itself would leave it empty.
    this.items.clear();
    this.items.addAll( items );
  }

  @Override
  public final void addItem( MediaItem item ) {
    // this is no implemented
  }

  @Override
  public final boolean isFree() {
     return false;
  }

  @Override
  public final boolean isEmpty2() {
    // Always true, whatever the show contains.
    return true;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.show, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.SHOW;
  }

  @Override
  public final boolean isLiveStream() {
    return this.show.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return CeMediaItemFactory.isMediaType( this.show, type );
  }

  @Override
  public final Vector<MediaItem> getChildren( MediaType type ) {
    return null;
  }

  @Override
  public final String getSubtitle() {
    return "";
  }

  @Override
  public final PlayerType getPlayerType() {
    return CeMediaItemFactory.getPlayerType( this.show );
  }
}
