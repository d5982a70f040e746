/*
 * Exposes a content-engine playlist as a MediaContainer whose children are clip wrappers built
 * lazily by CeMediaItemFactory. The id, summary and image fall back to the playlist's first clip
 * when the playlist's own value is missing, and each getter re-reads the clips through getClips2.
 * The items vector is supplied by the caller and changed in place by setItems. The loaded flag,
 * set through setExpanded, gates isPlayable, which compares the held items with the engine's
 * current clips.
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
final class PlaylistContainer implements MediaContainer {

  final Playlist          playlist;
  /**
   * Caller-supplied vector that this container refills in place; the reference itself is never
   * replaced.
   */
  final Vector<MediaItem> items;

  /**
   * Starts true; while setExpanded keeps it false, isPlayable always answers false.
   */
  boolean               loaded;
  /**
   * Fixed at construction and returned unchanged by isEmpty2.
   */
  final boolean         browsable;

  PlaylistContainer( Playlist playlist, Vector<MediaItem> items, boolean flag ) {
    this.playlist  = playlist;
    this.items     = items;
    this.browsable = flag;
    this.loaded    = true;
  }

  @Override
  public final Object getRawData() {
    return this.playlist;
  }

  @Override
  public final String toString() {
    return "MediaContainer" + "@Playlist" + "=" + playlist.getName()
      + ", id=" + this.playlist.getObjectId();
  }

  @Override
  public final void setExpanded( boolean expand ) {
    loaded = expand;
  }

  @Override
  public final boolean isPlayable() {
    boolean result = false;
    if ( this.loaded ) {
      // lets see if there is more than what we have right now but only in case
      // when there are no items going on
      final VectorClip clips = this.playlist.getClips2(0, this.playlist.getSize());
       // No clips are available yet but the engine reports more to come, so the answer is true.
       if ( clips.size() == 0 && this.playlist.hasMore() ) {
        result = true;
      } else {
        // Because && binds tighter than ||, this is true when the counts differ or both are zero:
        // 3 items against 5 clips gives true, 5 against 5 gives false, and 0 against 0 with
        // nothing more gives true.
        result = this.items.size() != clips.size() || this.items.size() == 0
                  && clips.size() == 0;
      }
    }
    return result;
  }

  @Override
  public final String getId() {
    String result = "";
    // The first clip's title is used only when the playlist title is empty; with no clips the id
    // is "".
    if ( !this.playlist.getTitle().isEmpty() ) {
      result = playlist.getTitle();
    } else {
      final VectorClip clips = this.playlist.getClips2( 0, this.playlist.getSize() );
      if ( clips.size() > 0 ) {
        result = clips.get( 0 ).getTitle();
      }
    }
    return result;
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final String getSummary() {
    String result = "";
    // Same fallback order as getId, applied to descriptions.
    if ( !this.playlist.getDescription().isEmpty() ) {
      result = playlist.getDescription();
    } else {
      final VectorClip clips = playlist.getClips2( 0, playlist.getSize() );
      if ( clips.size() > 0 ) {
        result = clips.get( 0 ).getDescription();
      }
    }
    return result;
  }

  @Override
  public final String getResource( Resource type ) {
    String result = CeMediaItemFactory.getResource( this.playlist, type );
    // The playlist's own result is replaced when it is empty or when the playlist reports no image
    // at all, so a non-empty result for an imageless playlist is dropped as well.
    if ( result.isEmpty() || !this.playlist.hasAnyImage() ) {
      final VectorClip clips = this.playlist.getClips2( 0, this.playlist.getSize() );
      if ( clips.size() > 0 ) {
        // lets try to get at least the first clip pic
        result = CeMediaItemFactory.getResource( clips.get( 0 ), type );
      } else {
        // With no clip to fall back on, the result is forced to "", even if the playlist's own
        // lookup returned something.
        result = "";
      }
    }
    return result;
  }

  @Override
  public final int getIndex() {
    return this.playlist.getObjectId();
  }

  @Override
  public final Vector<MediaItem> getItems() {
    // Lazy fill happens only when the engine has clips and nothing is held yet; once items is
    // non-empty it is returned as is, even if the engine's clip count later changes.
    if ( playlist.getClips2( 0, this.playlist.getSize() ).size() > 0 && this.items.size() == 0 ) {
      setItems( CeMediaItemFactory.listClipItems( this.playlist ) );
    }
    return items;
  }

  @Override
  public final void setItems( Vector<MediaItem> items ) {
    // clear runs before addAll, so the argument must be a different vector than the held one,
    // otherwise the result is empty.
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
    // Returns the constructor flag rather than inspecting the items.
    return this.browsable;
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
    return playlist.requiresSubscription();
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
