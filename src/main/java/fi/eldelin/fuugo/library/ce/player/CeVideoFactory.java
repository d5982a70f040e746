/*
 * Turns content-engine media items into playable Video objects and decides which player kind each
 * item needs. toVideos expands shows and playlists into one video per clip and reuses an entry
 * from the caller's cached set when the object ids match. Otherwise, the subscription flag and the
 * content type pick a protected or plain video class. getPlayerType picks the player from the
 * content-provider property, and each video class calls it when it builds its URL. The static
 * quality setting is shared and is read by every video's getDefaultQualityUrl.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Content;
import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.Movie;
import fi.eldelin.ce.Playlist;
import fi.eldelin.ce.Show;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.ce.VectorClip;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.Video;

import java.util.Set;
import java.util.Vector;

public class CeVideoFactory
{
    /**
     * Process-wide preferred quality, starting at AUTO. Every video compares its URL entries
     * against this value each time a default URL is requested, so changing it affects videos that
     * already exist.
     */
    static Quality quality = Quality.AUTO;
    
    public static void setQuality(Quality newQuality)
    {
        quality = newQuality;
    }
    
    public static Quality getQuality()
    {
        return quality;
    }
    
    /**
     * Playlists, and each season of a show, are expanded into one video per clip. Any other raw
     * data must be a Content, or the cast throws ClassCastException. Output order follows the input
     * order.
     */
    public static Vector<Video> toVideos(Vector<MediaItem> mediaItems, Set<Video> cachedVideos, StreamKey streamKey)
    {
        Vector<Video> videoList = new Vector<Video>();
        
        for (MediaItem item : mediaItems)
        {
            Object rawData = item.getRawData();
            // A Show is expanded season by season, in order. For example, two seasons of three
            // clips each give six videos.
            if (rawData instanceof Show)
            {
                VectorPlaylist seasons = ((Show) rawData).getSeasons();
                for (int i = 0; i < seasons.size(); i++)
                {
                    videoList.addAll(videosFromPlaylist(seasons.get(i), cachedVideos, streamKey));
                }
            }
            else if (rawData instanceof Playlist)
            {
                videoList.addAll(videosFromPlaylist((Content) rawData, cachedVideos, streamKey));
            }
            else
            {
                videoList.add(getOrCreateVideo((Content) rawData, cachedVideos, streamKey));
            }
        }
        
        return videoList;
    }
    
    /**
     * Only a Playlist is accepted; any other content throws IllegalArgumentException.
     */
    private static Vector<Video> videosFromPlaylist(Content playlistContent, Set<Video> cachedVideos, StreamKey streamKey)
    {
        if (playlistContent instanceof Playlist == false)
        {
            throw new IllegalArgumentException("Unsupported Content: " + playlistContent);
        }
        
        Playlist playlist = (Playlist) playlistContent;
        
        Vector<Video> clipVideos = new Vector<Video>();
        
        if (playlist != null)
        {
            // Clips are requested from index 0 up to the playlist's reported size, which is every
            // clip the playlist currently reports.
            VectorClip clips = playlist.getClips2(0, playlist.getSize());
            for (int i = 0; i < clips.size(); i++)
            {
                clipVideos.add(getOrCreateVideo(clips.get(i), cachedVideos, streamKey));
            }
        }
        return clipVideos;
    }
    
    /**
     * Returns the cached video whose id equals the content's object id, or builds a new one. A
     * newly built video is not added to cachedVideos here.
     */
    private static Video getOrCreateVideo(Content content, Set<Video> cachedVideos, StreamKey streamKey)
    {
        Video video;
        int contentId = content.getObjectId();
        // This is a linear scan, and the first video with a matching id wins.
        for (Video cachedVideo : cachedVideos)
        {
            if (cachedVideo.getId() == contentId)
            {
                video = cachedVideo;
                String message = "getFromCacheOrCreateNew() - found from cache: " + video;
                return video;
            }
        }
        
        // Content that requires a subscription gets a protected variant that holds the caller's
        // stream key. Other content gets a plain variant. In both branches, any type other than
        // LiveStream, Clip or Movie throws IllegalArgumentException.
        if (content.requiresSubscription())
        {
            if (content instanceof LiveStream)
            {
                LiveStream contentLive = (LiveStream) content;
                video = new ProtectedLiveStreamVideo(streamKey, contentLive);
            }
            else if (content instanceof Clip)
            {
                Clip contentClip = (Clip) content;
                video = new ProtectedClipVideo(streamKey, contentClip);
            }
            else if (content instanceof Movie)
            {
                Movie contentMovie = (Movie) content;
                video = new ProtectedMovieVideo(streamKey, contentMovie);
            }
            else
            {
                throw new IllegalArgumentException("Unsupported Content: " + content);
            }
        }
        else
        {
            if (content instanceof Clip)
            {
                Clip contentClip = (Clip) content;
                video = new ClipVideo(contentClip);
            }
            else if (content instanceof Movie)
            {
                Movie contentMovie = (Movie) content;
                video = new MovieVideo(contentMovie);
            }
            else if (content instanceof LiveStream)
            {
                LiveStream contentLive = (LiveStream) content;
                video = new LiveStreamVideo(contentLive);
            }
            else
            {
                throw new IllegalArgumentException("Unsupported Content: " + content);
            }
        }
        
        return video;
    }
    
    /**
     * Only static members are used, so no instances are created.
     */
    private CeVideoFactory()
    {
    }
    
    /**
     * A Content is read through propertyGet and a MediaItem through getProperty. Any other object,
     * including null, gives NOT_PLAYABLE. The Youtube provider is checked first, then Prirono, and
     * any other provider value, including an empty one, falls through to MEDIA_PLAYER.
     */
    public static PlayerType getPlayerType(Object source)
    {
        PlayerType playerType = PlayerType.NOT_PLAYABLE;
        
        if (source instanceof Content)
        {
            Content content = (Content) source;
            if (contentPropertyEquals(content, SwigContentEngineConstants.propertyContentProvider, SwigContentEngineConstants.contentProviderYoutube))
            {
                playerType = PlayerType.YOUTUBE;
            }
            else if (contentPropertyEquals(content, SwigContentEngineConstants.propertyContentProvider, SwigContentEngineConstants.contentProviderPrirono))
            {
                playerType = getPrironoPlayerType();
            }
            else
            {
                playerType = PlayerType.MEDIA_PLAYER;
            }
        }
        else if (source instanceof MediaItem)
        {
            MediaItem mediaItem = (MediaItem) source;
            if (itemPropertyEquals(mediaItem, MediaItem.Property.CONTENT_PROVIDER, SwigContentEngineConstants.contentProviderYoutube))
            {
                playerType = PlayerType.YOUTUBE;
            }
            else if (itemPropertyEquals(mediaItem, MediaItem.Property.CONTENT_PROVIDER, SwigContentEngineConstants.contentProviderPrirono))
            {
                playerType = getPrironoPlayerType();
            }
            else
            {
                playerType = PlayerType.MEDIA_PLAYER;
            }
        }
        return playerType;
    }
    
    /**
     * The choice depends only on the device API level. Below ICE_CREAM_SANDWICH (API 14) it is the
     * flash player, so API 10 gives PRIRONO_FLASH, and API 14 or higher gives
     * PRIRONO_MEDIA_PLAYER.
     */
    private static PlayerType getPrironoPlayerType()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            return PlayerType.PRIRONO_FLASH;
        else
            return PlayerType.PRIRONO_MEDIA_PLAYER;
    }
    
    private static boolean contentPropertyEquals(Content content, String propertyName, String value)
    {
        // The empty default makes a missing property compare unequal instead of producing a null
        // receiver.
        return content.propertyGet(propertyName, "").equals(value);
    }
    
    private static boolean itemPropertyEquals(MediaItem mediaItem, MediaItem.Property property, String value)
    {
        // equals is called on the returned property value, so that value must not be null here.
        return mediaItem.getProperty(property).equals(value);
    }
}
