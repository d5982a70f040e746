package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.Advertisement;
import fi.eldelin.ce.AvContent.AvType;
import fi.eldelin.ce.Application;
import fi.eldelin.ce.Authentication;
import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Content;
import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.Movie;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Program;
import fi.eldelin.ce.Related;
import fi.eldelin.ce.Search;
import fi.eldelin.ce.Show;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.ce.VectorRelated;
import fi.eldelin.fuugo.library.ce.player.CeVideoFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Vector;

/**
 * Creates media items from content engine objects and reads their resources and properties.
 */
public final class CeMediaItemFactory {

  private CeMediaItemFactory() {
  }

  /**
   * Wraps a content object in the item class of its type. A playlist becomes a navigable
   * container.
   */
  public static MediaItem createMediaItem( Content content ) {
    if ( content instanceof Playlist ) {
      return new PlaylistContainer( (Playlist) content, new Vector<MediaItem>(), true );
    } else if ( content instanceof Show ) {
      return new ShowContainer( (Show) content, new Vector<MediaItem>() );
    } else if ( content instanceof LiveStream ) {
      return new LiveStreamContainer( (LiveStream) content );
    } else if ( content instanceof Search ) {
      return new SearchFillContainer( (Search) content, new Vector<MediaItem>() );
    } else if ( content instanceof Movie ) {
      return new MovieMediaItem( (Movie) content );
    } else if ( content instanceof Clip ) {
      return new ClipMediaItem( (Clip) content );
    } else if ( content instanceof Application ) {
      return new ApplicationMediaItem( (Application) content );
    } else if ( content instanceof Advertisement ) {
      return new AdvertisementMediaItem( (Advertisement) content );
    } else if ( content instanceof Related ) {
      return new RelatedMediaItem( (Related) content );
    }
    throw new IllegalArgumentException( "Unsupported content: " + content );
  }

  /**
   * A playlist whose clips are shown in place of the playlist itself: a lone container of this
   * kind is expanded by the section views.
   */
  public static MediaItem createPlaylistItem( Playlist playlist ) {
    return new PlaylistContainer( playlist, new Vector<MediaItem>(), false );
  }

  public static MediaItem createClipItem( Clip clip ) {
    return new ClipMediaItem( clip );
  }

  public static MediaItem createRelatedItem( Related related ) {
    return new RelatedMediaItem( related );
  }

  public static MediaItem createProgramItem( Program program ) {
    return new CeProgramItem( program, (byte) 0 );
  }

  public static MediaItem createPlaceholderProgramItem() {
    return new PlaceholderProgramItem( (byte) 0 );
  }

  /**
   * One clip item per clip of the playlist, in playlist order.
   */
  public static Vector<MediaItem> listClipItems( Playlist playlist ) {
    Vector<MediaItem> items = new Vector<MediaItem>();
    VectorClip clips = playlist.getClips2( 0, playlist.getSize() );
    for ( int i = 0; i < clips.size(); i++ ) {
      items.add( new ClipMediaItem( clips.get( i ) ) );
    }
    return items;
  }

  /**
   * One season container per season of the show.
   */
  public static Vector<MediaItem> createSeasonItems( Show show ) {
    Vector<MediaItem> items = new Vector<MediaItem>();
    VectorPlaylist seasons = show.getSeasons();
    for ( int i = 0; i < seasons.size(); i++ ) {
      items.add( new SeasonContainer( seasons.get( i ), new Vector<MediaItem>() ) );
    }
    return items;
  }

  /**
   * The related items of the item's content that are of the given type.
   */
  public static Vector<MediaItem> getRelatedItems( MediaItem parent, MediaType filter ) {
    Vector<MediaItem> items = new Vector<MediaItem>();
    Object source = parent.getRawData();
    if ( source instanceof Content ) {
      VectorRelated related = ( (Content) source ).getRelated();
      for ( int i = 0; related != null && i < related.size(); i++ ) {
        MediaItem item = new RelatedMediaItem( related.get( i ) );
        if ( item.getMediaType() == filter ) {
          items.add( item );
        }
      }
    }
    return items;
  }

  /**
   * The url of the content's image of the given type; a missing image is an empty string.
   */
  static String getResource( Content content, Resource type ) {
    int kind;
    switch ( type ) {
      case THUMBNAIL:      kind = fi.eldelin.ce.Resource.THUMBNAIL; break;
      case THUMBNAIL_WIDE: kind = fi.eldelin.ce.Resource.THUMBNAIL_WIDE; break;
      case PREVIEW:        kind = fi.eldelin.ce.Resource.PREVIEW; break;
      case PREVIEW_WIDE:   kind = fi.eldelin.ce.Resource.PREVIEW_WIDE; break;
      case PREVIEW_LARGE:  kind = fi.eldelin.ce.Resource.PREVIEW_LARGE; break;
      case POSTER:         kind = fi.eldelin.ce.Resource.POSTER; break;
      case POSTER_LARGE:   kind = fi.eldelin.ce.Resource.POSTER_LARGE; break;
      case ICON:           kind = fi.eldelin.ce.Resource.ICON; break;
      case CATEGORY:       kind = fi.eldelin.ce.Resource.CATEGORY; break;
      default:             kind = fi.eldelin.ce.Resource.BACKGROUND; break;
    }
    fi.eldelin.ce.Resource resource = content.getResource( kind );
    return resource != null ? resource.getUrl() : "";
  }

  /**
   * Reads the content property that stands for the given item property. PLATFORM_ANDROID gives
   * the platform value that PLATFORM is compared with, PAYWALL_URL the login url of the content's
   * authentication. Properties the engine does not hold are empty strings.
   */
  static String getPropertyValue( Content content, Property property ) {
    String key;
    switch ( property ) {
      case DESCRIPTION:            key = SwigContentEngineConstants.propertyDescription; break;
      case FIRST_RELEASED:         key = SwigContentEngineConstants.propertyFirstReleased; break;
      case SEASON_NUMBER:          key = SwigContentEngineConstants.propertySeasonInt; break;
      case LINK:                   key = SwigContentEngineConstants.propertyLink; break;
      case CONTENT_PROVIDER:       key = SwigContentEngineConstants.propertyContentProvider; break;
      case URL:                    key = SwigContentEngineConstants.propertyUriHttp; break;
      case URL_HLS:                key = SwigContentEngineConstants.propertyUrlHls; break;
      case URL_FLV:                key = SwigContentEngineConstants.propertyUrlFlv; break;
      case URL_RTSP:               key = SwigContentEngineConstants.propertyUrlRtsp; break;
      case PLATFORM:               key = SwigContentEngineConstants.propertyPlatform; break;
      case ADVERTISEMENT_TYPE:     key = SwigContentEngineConstants.propertyAdvertisementType; break;
      case EPG_DAYS:               key = SwigContentEngineConstants.propertyEpgDaysInt; break;
      case SUBSCRIPTION_ID_TABLE:  key = SwigContentEngineConstants.propertySubscription; break;
      case ADOBE_PASS_RESOURCE_ID: key = SwigContentEngineConstants.propertySubscription; break;
      case BUNDLE_ID:              key = SwigContentEngineConstants.propertyBundleId; break;
      case KEYWORDS:               key = SwigContentEngineConstants.propertyKeywords; break;
      case LOGICAL_NUMBER:         key = SwigContentEngineConstants.propertyLogicalNumber; break;
      case DURATION:               key = SwigContentEngineConstants.propertyDuration; break;
      case PLATFORM_ANDROID:
        return SwigContentEngineConstants.propertyPlatformAndroid;
      case PAYWALL_URL:
        Authentication auth = content.getAuthentication();
        return auth != null ? auth.getLoginUrl() : "";
      default:
        return "";
    }
    return content.propertyGet( key, "" );
  }

  static boolean isMediaType( Content content, MediaType type ) {
    MediaType own = content instanceof Playlist ? MediaType.PLAYLIST
      : content instanceof Clip ? MediaType.CLIP
      : content instanceof LiveStream ? MediaType.LIVESTREAM
      : content instanceof Program ? MediaType.PROGRAM
      : content instanceof Movie ? MediaType.MOVIE
      : content instanceof Search ? MediaType.SEARCH
      : content instanceof Show ? MediaType.SHOW
      : content instanceof Application ? MediaType.APPLICATION
      : content instanceof Advertisement ? MediaType.ADVERTISEMENT
      : MediaType.INVALID;
    return own == type;
  }

  /**
   * The media type of a search's results.
   */
  static MediaType getSearchType( Search search ) {
    AvType type = search.getResultType();
    return type == AvType.PLAYLIST ? MediaType.PLAYLIST
      : type == AvType.CLIP ? MediaType.CLIP
      : type == AvType.MOVIE ? MediaType.MOVIE
      : type == AvType.SHOW ? MediaType.SHOW
      : type == AvType.LIVESTREAM ? MediaType.LIVESTREAM
      : MediaType.INVALID;
  }

  static PlayerType getPlayerType( Content content ) {
    return CeVideoFactory.getPlayerType( content );
  }

  /**
   * A label row between the programs of two days, or a header cell; the label is its id.
   */
  public static final class DaySeparator implements MediaItem {

    private final String label;

    public DaySeparator( String label ) {
      this.label = label;
    }

    @Override public final String toString() { return "DaySeparator@" + label; }
    @Override public final String getProperty( Property key ) { return ""; }
    @Override public final String getId() { return label; }
    @Override public final String getName() { return label; }
    @Override public final String getSummary() { return ""; }
    @Override public final MediaType getMediaType() { return MediaType.INVALID; }
    @Override public final boolean isMediaType( MediaType type ) { return false; }
    @Override public final String getResource( Resource resource ) { return ""; }
    @Override public final int getIndex() { return -1; }
    @Override public final boolean isFree() { return false; }
    @Override public final boolean isPlayable() { return false; }
    @Override public final Object getRawData() { return null; }
    @Override public final Vector<MediaItem> getChildren( MediaType type ) { return null; }
    @Override public final boolean isLiveStream() { return false; }
    @Override public final PlayerType getPlayerType() { return PlayerType.NOT_PLAYABLE; }
  }

  /**
   * An empty channel row that pads the EPG grid; it is no live container, so it never gets
   * programs.
   */
  public static final class PlaceHolderLiveStream implements MediaItem {

    public PlaceHolderLiveStream() {
    }

    @Override public final String toString() { return "PlaceHolderLiveStream@placeholder"; }
    @Override public final String getProperty( Property key ) { return ""; }
    @Override public final String getId() { return ""; }
    @Override public final String getName() { return ""; }
    @Override public final String getSummary() { return ""; }
    @Override public final MediaType getMediaType() { return MediaType.LIVESTREAM; }
    @Override public final boolean isMediaType( MediaType type ) { return false; }
    @Override public final String getResource( Resource resource ) { return ""; }
    @Override public final int getIndex() { return -1; }
    @Override public final boolean isFree() { return false; }
    @Override public final boolean isPlayable() { return false; }
    @Override public final Object getRawData() { return null; }
    @Override public final Vector<MediaItem> getChildren( MediaType type ) { return null; }
    @Override public final boolean isLiveStream() { return false; }
    @Override public final PlayerType getPlayerType() { return PlayerType.NOT_PLAYABLE; }
  }
}
