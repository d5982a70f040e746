/*
 * Presents a content-engine playlist as a season container, close to PlaylistContainer but with
 * simpler rules. The title and description come straight from the playlist, images come only from
 * the first clip, and isEmpty2 is always true. Clip items are filled lazily into a caller-supplied
 * vector through CeMediaItemFactory.listClipItems. isPlayable, gated by the loaded flag, compares
 * the held items with the engine's clips without the both-empty case.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

/**
 * MediaContainer: Playlist
 */
final class SeasonContainer implements MediaContainer {

  final Playlist          playlist;
  /**
   * Caller-owned vector that this container fills and clears in place.
   */
  final Vector<MediaItem> items;

  /**
   * Starts true; setExpanded overwrites it, and while it is false isPlayable returns false.
   */
  boolean               loaded;

  SeasonContainer( Playlist playlist, Vector<MediaItem> items ) {
    this.playlist = playlist;
    this.items = items;
    this.loaded = true;
  }

  @Override
  public final Object getRawData() {
    return this.playlist;
  }

  @Override
  public final String toString() {
    return "MediaContainer" + "@Season" + "=" + this.playlist.getTitle()
      + ", id=" + this.playlist.getObjectId();
  }

  @Override
  public final void setExpanded( boolean expand ) {
    this.loaded = expand;
  }

  @Override
  public final boolean isPlayable() {
    boolean result = false;
    if ( this.loaded ) {
      final VectorClip clips = this.playlist.getClips2( 0, this.playlist.getSize() );
      // No clips are fetched yet but the engine reports more, so the answer is true.
      if ( clips.size() == 0 && this.playlist.hasMore() ) {
        result = true;
      } else {
        // Only a count mismatch counts here: 0 items and 0 clips with nothing more gives false,
        // where PlaylistContainer gives true.
        result = this.items.size() != clips.size();
      }
    }
    return result;
  }

  @Override
  public final String getId() {
    return this.playlist.getTitle();
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final String getSummary() {
    return this.playlist.getDescription();
  }

  @Override
  public final String getResource( Resource type ) {
    // The playlist's own image is never consulted; the first clip supplies the resource, or ""
    // when there are no clips.
    final VectorClip clips = this.playlist.getClips2(0, this.playlist.getSize());
    return clips.size() > 0
            ? CeMediaItemFactory.getResource( clips.get(0), type )
            : "";
  }

  @Override
  public final int getIndex() {
    return this.playlist.getObjectId();
  }

  @Override
  public final Vector<MediaItem> getItems() {
    // Fills only when the engine has clips and nothing is held yet; later changes to the clip
    // count are not picked up.
    if ( playlist.getClips2(0, this.playlist.getSize()).size() > 0 && this.items.size() == 0 ) {
      setItems( CeMediaItemFactory.listClipItems( this.playlist ) );
    }
    return this.items;
  }

  @Override
  public final void setItems( Vector<MediaItem> items ) {
    // The argument must not be the held vector, since clear runs before addAll.
    this.items.clear();
    this.items.addAll( items );
  }

  @Override
  public final void addItem( MediaItem item ) {
    // is not used in this case
  }

  @Override
  public final boolean isFree() {
    return false;
  }

  @Override
  public final boolean isEmpty2() {
    // Always true, whatever the playlist contains.
    return true;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.playlist, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.PLAYLIST;
  }

  @Override
  public final boolean isLiveStream() {
    return this.playlist.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return CeMediaItemFactory.isMediaType( this.playlist, type );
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
    return CeMediaItemFactory.getPlayerType( this.playlist );
  }
}
