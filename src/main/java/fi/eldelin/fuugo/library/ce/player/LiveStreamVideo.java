/*
 * Wraps a live stream that needs no subscription as a playable Video. The stream URL is resolved
 * once and cached as a single AUTO entry. The default URL is picked against the factory's shared
 * quality setting, and live info is created on first use.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.LiveStream;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class LiveStreamVideo implements Video
{
	final LiveStream stream;
	VideoInfo info;
	Vector<QualityUrl> qualityUrls;
	
	LiveStreamVideo(final LiveStream content2)
	{
		this.stream = content2;
		info = null;
		qualityUrls = null;
	}
	
	@Override
	public final String toString()
	{
		return "Video@LiveStream="+stream.getTitle();
	}
	
	@Override
	public final String getName()
	{
		return stream.getStringId();
	}
	
	@Override
	public final Vector<QualityUrl> getQualityUrls()
	{
	    // A null list means the URL has not been resolved yet. After the first call the same
	    // vector is returned.
	    if (qualityUrls == null)
	    {
	        Vector<QualityUrl> urls = new Vector<QualityUrl>();
	        
    		Quality quality = Quality.AUTO;
    		String url = "";
            // The player type comes from the stream's content-provider property and decides
            // between HLS, FLV and the HLS-or-RTSP path below.
            PlayerType playerType = CeVideoFactory.getPlayerType(stream);
    		
    		if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
    		{
    		    // Only debug builds add the extra query parameter to the HLS address.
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
                    // On API 14 and above, an empty HLS address falls back to RTSP, and older
                    // devices go straight to RTSP.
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
    		
    		// A single AUTO entry is stored even when the URL is empty.
    		urls.add(new QualityUrl(quality, url));
    		qualityUrls = urls;
	    }
		return qualityUrls;
	}
	
	@Override
    public final QualityUrl getDefaultQualityUrl()
	{
	    // A shared quality other than AUTO matches nothing here, so the first, and only, entry is
	    // returned.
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
    public final VideoInfo getVideoInfo()
    {
        if (info == null)
            info = new ContentLiveInfo(stream);
        return info;
    }
}
