/*
 * Wraps a live stream that requires a subscription as a protected video. Its single AUTO stream
 * URL is resolved lazily by player type and API level and cached. The stream key handed in by the
 * factory answers license-URL and content-key requests for the stream's subscription property.
 * Live info is built on first request, so the video reports as live.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.ProtectedVideo;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class ProtectedLiveStreamVideo implements ProtectedVideo
{
    final StreamKey streamKey;
	StreamKey cachedKey;
    final LiveStream stream;
	VideoInfo info;
	Vector<QualityUrl> qualityUrls;
	
	ProtectedLiveStreamVideo(StreamKey streamKey, final LiveStream stream)
	{
	    this.streamKey = streamKey;
		this.stream = stream;
		info = null;
		qualityUrls = null;
		
		// Both key fields refer to the same object after construction, and the lookups below read
		// cachedKey.
		cachedKey = this.streamKey;
	}
	
	@Override
	public final String toString()
	{
		return "ProtectedVideo@LiveStream="+stream.getTitle();
	}
	
	@Override
	public final String getName()
	{
		return stream.getStringId();
	}
	
	@Override
	public final Vector<QualityUrl> getQualityUrls()
	{
	    // The URL is computed only while the cached list is null, so repeated calls do no further
	    // lookups.
	    if (qualityUrls == null)
	    {
	        Vector<QualityUrl> urls = new Vector<QualityUrl>();
            
            Quality quality = Quality.AUTO;
            String url = "";
            // The player type decides the format: HLS for Prirono's media player, FLV for its
            // flash player, and otherwise HLS with an RTSP fallback on API 14 and above, or RTSP
            // alone below it.
            PlayerType playerType = CeVideoFactory.getPlayerType(stream);
            
            if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
            {
                // The extra query parameter is appended only in debug builds.
                if (BaseApplication.isDebugBuild())
                {
                    url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS) + "?airplay=true";
                }
                else
                {
                    url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                }
            }
            else if (playerType == PlayerType.PRIRONO_FLASH)
            {
                url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.FLV);
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                    // An empty HLS URL leads to the RTSP lookup, and the result is stored even if
                    // it is empty too.
                    if (url.length() <= 0)
                    {
                        url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                    }
                }
                else
                {
                    url = stream.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                }
            }
            
            urls.add(new QualityUrl(quality, url));
            qualityUrls = urls;
	    }
		return qualityUrls;
	}
	
	@Override
    public final QualityUrl getDefaultQualityUrl()
	{   
	    // The shared quality is compared with the lone AUTO entry, and when it differs the first
	    // element is returned anyway.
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
	    return this.stream.getObjectId();
	}
	
	@Override
	public final String getLicenseUrl()
	{
		// The stream's subscription property, with an empty default, is the argument for the
		// stream key's getStreamKey.
		return cachedKey.getStreamKey(stream.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}
	
	@Override
	public final String getContentKey()
	{
		// getStreamSecret is given the same subscription value to produce the content key.
		return cachedKey.getStreamSecret(stream.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}

    @Override
    public final VideoInfo getVideoInfo()
    {
        if (info == null)
            info = new ContentLiveInfo(stream);
        return info;
    }
}
