/*
 * Wraps a content-engine search as a SearchContainer. The items vector comes from the caller and
 * changes only through setItems, because getItems never loads anything itself. isPlayable, gated
 * by the loaded flag set through setExpanded, looks at the engine result list that matches the
 * search's result type. The search type and properties are mapped by CeMediaItemFactory, and the
 * id comes from the search title.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.AvContent.AvType;
import fi.eldelin.ce.Search;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

final class SearchFillContainer implements SearchContainer {

  final Search            search;
  /**
   * Shared vector passed in by the caller; setItems rewrites its contents in place.
   */
  final Vector<MediaItem> items;

  /**
   * Starts true; when setExpanded clears it, isPlayable returns false.
   */
  boolean                 loaded;

  SearchFillContainer( Search search, Vector<MediaItem> items ) {
    this.search = search;
    this.items = items;
    this.loaded = true;
  }

  @Override
  public final Object getRawData() {
    return this.search;
  }

  @Override
  public final String toString() {
    // Adding the search type, result type and keywords separates searches that share a title in
    // log output.
    return "SearchContainer" + "@SearchFill" + "="
      + this.search.getTitle() + ", type=" + this.search.getSearchType()
      + ", result type=" + this.search.getResultType() + ", keywords="
      + this.search.getKeywords();
  }

  @Override
  public final void setExpanded( boolean expand ) {
    this.loaded = expand;
  }

  @Override
  public final boolean isPlayable() {
    // Result types other than the five checked below leave this false.
    boolean result = false;
    if ( loaded ) {
      // Only the result list that matches the result type is consulted; for example, a MOVIE
      // search with zero movie results gives true, and one with 4 results gives false.
      final AvType type = this.search.getResultType();
      if ( type == AvType.MOVIE ) {
        result = this.search.getMovieResult().size() <= 0;
      } else if ( type == AvType.PLAYLIST ) {
        result = this.search.getPlaylistResult().size() <= 0;
      } else if ( type == AvType.LIVESTREAM ) {
        result = this.search.getLiveStreamResult().size() <= 0;
      } else if ( type == AvType.SHOW ) {
        result = this.search.getShowResult().size() <= 0;
      } else if ( type == AvType.CLIP ) {
        result = this.search.getClipResult().size() <= 0;
      }
    }
    return result;
  }

  @Override
  public final String getId() {
    return search.getTitle();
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
  public final int getIndex() {
    return this.search.getObjectId();
  }

  @Override
  public final String getResource( Resource type ) {
    return "";
  }

  @Override
  public final Vector<MediaItem> getItems() {
    // Returned as held; unlike the playlist and show containers, nothing is filled in lazily here.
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
  public final boolean isEmpty2() {
    return false;
  }

  @Override
  public final boolean isFree() {
     return false;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( search, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.SEARCH;
  }

  @Override
  public final MediaType getSearchType() {
    // What kind of content is searched is mapped by the factory, separately from getMediaType,
    // which is always SEARCH.
    return CeMediaItemFactory.getSearchType( this.search );
  }

  @Override
  public final boolean isLiveStream() {
    return this.search.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return false;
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
    return CeMediaItemFactory.getPlayerType( this.search );
  }
}
