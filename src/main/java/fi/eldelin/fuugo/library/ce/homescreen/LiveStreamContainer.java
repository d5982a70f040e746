package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Date;
import java.util.Vector;

/**
 * LiveContainer: a live stream and the programs the loader has set for one day.
 */
final class LiveStreamContainer implements LiveContainer {

  final LiveStream        stream;
  final Vector<MediaItem> items = new Vector<MediaItem>();

  boolean loaded = false;
  Date    startTime = null;

  LiveStreamContainer( LiveStream stream ) {
    this.stream = stream;
  }

  @Override
  public final Object getRawData() {
    return this.stream;
  }

  @Override
  public final String toString() {
    return "LiveContainer" + "@LiveStream" + "=" + this.stream.getTitle()
      + ", id=" + this.stream.getObjectId() + ", programs=" + this.items.size();
  }

  @Override
  public final void setExpanded( boolean expand ) {
    this.loaded = expand;
  }

  /**
   * True while expanded and no programs have been loaded yet.
   */
  @Override
  public final boolean isPlayable() {
    return this.loaded && this.items.isEmpty();
  }

  @Override
  public final String getId() {
    return this.stream.getTitle();
  }

  @Override
  public final String getName() {
    return "";
  }

  @Override
  public final String getSummary() {
    return this.stream.getDescription();
  }

  @Override
  public final String getResource( Resource type ) {
    return CeMediaItemFactory.getResource( this.stream, type );
  }

  @Override
  public final int getIndex() {
    return this.stream.getObjectId();
  }

  @Override
  public final Vector<MediaItem> getItems() {
    return this.items;
  }

  @Override
  public final void setItems( Vector<MediaItem> items ) {
    this.items.clear();
    this.items.addAll( items );
  }

  @Override
  public final void addItem( MediaItem item ) {
    this.items.add( item );
  }

  @Override
  public final boolean isEmpty2() {
    return true;
  }

  /**
   * A live stream plays by itself, as a clip or a movie does; its programs are its guide.
   */
  @Override
  public final boolean isFree() {
    return true;
  }

  @Override
  public final String getProperty( Property property ) {
    return CeMediaItemFactory.getPropertyValue( this.stream, property );
  }

  @Override
  public final MediaType getMediaType() {
    return MediaType.LIVESTREAM;
  }

  @Override
  public final boolean isLiveStream() {
    return this.stream.requiresSubscription();
  }

  @Override
  public final boolean isMediaType( MediaType type ) {
    return CeMediaItemFactory.isMediaType( this.stream, type );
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
    return CeMediaItemFactory.getPlayerType( this.stream );
  }

  /**
   * The program on air now, or null.
   */
  @Override
  public final MediaItem getCurrentItem() {
    int index = indexOfCurrent();
    return index >= 0 ? this.items.get( index ) : null;
  }

  /**
   * The program after the one on air now, or null.
   */
  @Override
  public final MediaItem getNextItem() {
    int index = indexOfCurrent();
    for ( int i = index + 1; index >= 0 && i < this.items.size(); i++ ) {
      if ( this.items.get( i ) instanceof ProgramItem ) {
        return this.items.get( i );
      }
    }
    return null;
  }

  private int indexOfCurrent() {
    Date now = new Date();
    for ( int i = 0; i < this.items.size(); i++ ) {
      if ( this.items.get( i ) instanceof ProgramItem ) {
        ProgramItem program = (ProgramItem) this.items.get( i );
        if ( !program.getStartTime().after( now ) && program.getEndTime().after( now ) ) {
          return i;
        }
      }
    }
    return -1;
  }

  @Override
  public final String getChannelId() {
    return this.stream.getStringId();
  }

  /**
   * A stream with days of program guide counts as live.
   */
  @Override
  public final boolean isLive() {
    return this.stream.getIntProperty( SwigContentEngineConstants.propertyEpgDaysInt ) > 0;
  }

  /**
   * The programs that start within the given epoch seconds, end exclusive.
   */
  @Deprecated
  @Override
  public final Vector<ProgramItem> getProgramsByIndex( int indexStart, int indexEnd ) {
    Vector<ProgramItem> programs = new Vector<ProgramItem>();
    for ( MediaItem item : this.items ) {
      if ( item instanceof ProgramItem ) {
        long start = ( (ProgramItem) item ).getStartTime().getTime() / 1000;
        if ( start >= indexStart && start < indexEnd ) {
          programs.add( (ProgramItem) item );
        }
      }
    }
    return programs;
  }

  /**
   * The programs that start at the slot start, or start later and end by the slot end.
   */
  @Override
  public final Vector<ProgramItem> getPrograms2( Date start, Date end ) {
    Vector<ProgramItem> programs = new Vector<ProgramItem>();
    for ( MediaItem item : this.items ) {
      if ( item instanceof ProgramItem ) {
        ProgramItem program = (ProgramItem) item;
        if ( program.getStartTime().equals( start )
          || program.getStartTime().after( start ) && !program.getEndTime().after( end ) ) {
          programs.add( program );
        }
      }
    }
    return programs;
  }

  @Override
  public final Date getStartTime() {
    return this.startTime;
  }

  @Override
  public final void setStartTime( Date startTime ) {
    this.startTime = startTime;
  }
}
