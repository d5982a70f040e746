/*
 * Wraps a clip that requires a subscription as a protected video. URL selection works as for plain
 * clips: one cached AUTO entry chosen by player type and API level. The stream key passed by the
 * factory is kept, and the license URL and content key are looked up through it using the clip's
 * subscription property. Clip info is shared with the plain clip video and created on first use.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.ProtectedVideo;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class ProtectedClipVideo implements ProtectedVideo
{
    final StreamKey streamKey;
    StreamKey cachedKey;
    final Clip clip;
    VideoInfo info;
    Vector<QualityUrl> qualityUrls;
    
    ProtectedClipVideo(StreamKey streamKey, final Clip clip)
    {
        this.streamKey = streamKey;
        this.clip = clip;
        info = null;
        qualityUrls = null;
        
        // cachedKey starts as the same object as streamKey, and both license lookups go through
        // cachedKey.
        cachedKey = this.streamKey;
    }
    
    @Override
    public final String toString()
    {
        return "ProtectedVideo@Clip="+clip.getTitle();
    }
    
    @Override
    public final String getName()
    {
        return clip.getStringId();
    }
    
    @Override
    public final Vector<QualityUrl> getQualityUrls()
    {
        // The URL list is resolved once, and the cached vector is returned on every later call.
        if (qualityUrls == null)
        {
            Vector<QualityUrl> urls = new Vector<QualityUrl>();
            
            Quality quality = Quality.AUTO;
            String url = "";
            // The player type picks HLS for Prirono's media player, FLV for its flash player, and
            // HLS with an RTSP fallback, or RTSP alone below API 14, otherwise.
            PlayerType playerType = CeVideoFactory.getPlayerType(clip);
            
            if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
            {
                // Debug builds append a query parameter to the HLS URL.
                if (BaseApplication.isDebugBuild())
                {
                    url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS) + "?airplay=true";
                }
                else
                {
                    url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                }
            }
            else if (playerType == PlayerType.PRIRONO_FLASH)
            {
                url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.FLV);
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                    // An empty HLS URL on newer devices triggers the RTSP lookup, which may also
                    // return empty.
                    if (url.length() <= 0)
                    {
                        url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                    }
                }
                else
                {
                    url = clip.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                }
            }
            
            // The only entry is tagged AUTO, so any shared quality setting resolves to it.
            urls.add(new QualityUrl(quality, url));
            qualityUrls = urls;
        }
        return qualityUrls;
    }
    
    @Override
    public final QualityUrl getDefaultQualityUrl()
    {
        // A non-AUTO shared setting finds no match and returns the first element. An empty list
        // would give an AUTO entry with an empty URL.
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
	public final String getLicenseUrl()
	{
		// The clip's subscription property, or an empty string when it is absent, selects the
		// value returned by the stream key's getStreamKey.
		return cachedKey.getStreamKey(clip.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}

	@Override
	public final String getContentKey()
	{
		// The same subscription value selects the content key through getStreamSecret.
		return cachedKey.getStreamSecret(clip.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}

    @Override
    public final VideoInfo getVideoInfo()
    {
        if (info == null)
            info = new ClipInfoImpl(clip);
        return info;
    }
}
