/*
 * Wraps a clip that needs no subscription as a playable Video. Its stream URL list is built on
 * first use and then reused, and it always holds a single AUTO entry. getDefaultQualityUrl matches
 * that list against the factory's shared quality setting. Clip info is also created once and then
 * reused.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Clip;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class ClipVideo implements Video
{
    final Clip clip;
    VideoInfo info;
    Vector<QualityUrl> qualityUrls;
    
    ClipVideo(final Clip clip)
    {
        this.clip = clip;
        info = null;
        qualityUrls = null;
    }
    
    @Override
    public final String toString()
    {
        return "Video@Clip="+clip.getTitle();
    }
    
    @Override
    public final String getName()
    {
        return clip.getStringId();
    }
    
    @Override
    public final Vector<QualityUrl> getQualityUrls()
    {
        // The list is built once per instance, so later changes to the build type or player choice
        // do not affect an existing video.
        if (qualityUrls == null)
        {
            Vector<QualityUrl> urls = new Vector<QualityUrl>();
            
            Quality quality = Quality.AUTO;
            String url = "";
            // The URL format follows the player type. Prirono's media player uses HLS and its
            // flash player uses FLV. Any other player uses HLS with an RTSP fallback on API 14 and
            // above, and RTSP only below that.
            PlayerType playerType = CeVideoFactory.getPlayerType(clip);
            
            if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
            {
                // Debug builds append a query parameter to the HLS URL, and release builds use it
                // unchanged.
                if (BaseApplication.isDebugBuild())
                {
                    url = clip.getUrl(AvContent.UrlType.HLS) + "?airplay=true";
                }
                else
                {
                    url = clip.getUrl(AvContent.UrlType.HLS);
                }
            }
            else if (playerType == PlayerType.PRIRONO_FLASH)
            {
                url = clip.getUrl(AvContent.UrlType.FLV);
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    url = clip.getUrl(AvContent.UrlType.HLS);
                    // If the clip returns an empty HLS URL, RTSP is tried instead. The stored URL
                    // can still be empty when neither exists.
                    if (url.length() <= 0)
                    {
                        url = clip.getUrl(AvContent.UrlType.RTSP);
                    }
                }
                else
                {
                    url = clip.getUrl(AvContent.UrlType.RTSP);
                }
            }
            
            // Whatever URL was chosen, including an empty one, is stored as the only entry, tagged
            // AUTO.
            urls.add(new QualityUrl(quality, url));
            qualityUrls = urls;
        }
        return qualityUrls;
    }
    
    @Override
    public final QualityUrl getDefaultQualityUrl()
    {
        // Since the only entry is AUTO, a shared setting other than AUTO finds no match and falls
        // back to the first element, which is that same entry. An empty list would give a new AUTO
        // entry with an empty URL.
        Vector<QualityUrl> urls = getQualityUrls();
        
        for (QualityUrl url : urls)
        {
            if (url.quality == CeVideoFactory.quality)
                return url;
        }
        
        QualityUrl firstQualityUrl;
        
        if (urls.size() > 0)
            firstQualityUrl = urls.firstElement();
        else
            firstQualityUrl = new QualityUrl(Quality.AUTO, "");
        
        return firstQualityUrl;
    }

    @Override
    public final int getId()
    {
        return this.clip.getObjectId();
    }
    
    @Override
    public final VideoInfo getVideoInfo()
    {
        // The info object is created on first request and the same instance is returned
        // afterwards.
        if (info == null)
            info = new ClipInfoImpl(clip);
        return info;
    }
}
