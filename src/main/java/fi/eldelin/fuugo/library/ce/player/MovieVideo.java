/*
 * Wraps a movie that needs no subscription as a playable Video. Its URL list is resolved lazily
 * into one AUTO entry whose format follows the player type and API level. The default URL is
 * matched against the factory's shared quality setting, and movie info is created on first
 * request.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.Movie;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.Video;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class MovieVideo implements Video
{
	final Movie movie;
	VideoInfo info;
	Vector<QualityUrl> qualityUrls;
	
	MovieVideo(final Movie movie)
	{
		this.movie = movie;
		info = null;
		qualityUrls = null;
	}
	
	@Override
	public final String toString()
	{
		return "Video@Movie="+movie.getTitle();
	}
	
	@Override
	public final String getName()
	{
		return movie.getStringId();
	}
	
	@Override
	public final Vector<QualityUrl> getQualityUrls()
	{
	    // The URL list is built on the first call only, and every later call returns the cached
	    // vector.
	    if (qualityUrls == null)
	    {
	        Vector<QualityUrl> urls = new Vector<QualityUrl>();
	        
    		Quality quality = Quality.AUTO;
    		String url = "";
            PlayerType playerType = CeVideoFactory.getPlayerType(movie);
            
    		// Prirono's media player gets HLS, with a query parameter added in debug builds, and
    		// its flash player gets FLV.
    		if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
    		{
    		    if (BaseApplication.isDebugBuild())
    		    {
    		        url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS) + "?airplay=true";
    		    }
    		    else
    		    {
    		        url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
    		    }
    		}
    		else if (playerType == PlayerType.PRIRONO_FLASH)
    		{
    		    url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.FLV);
    		}
    		else
    		{
    	        // Other players use HLS on API 14 and above, falling back to RTSP when HLS is
    	        // empty, and RTSP on older API levels.
    	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
    	            url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                    if (url.length() <= 0)
                    {
                        url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                    }
                }
                else
                {
                    url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.RTSP);
                }
    		}
    		
            // The single entry is tagged AUTO regardless of which format was chosen.
            urls.add(new QualityUrl(quality, url));
    		qualityUrls = urls;
	    }
		return qualityUrls;
	}
	
	@Override
    public final QualityUrl getDefaultQualityUrl()
	{
        // With only an AUTO entry, any other shared quality falls through to the first element,
        // which is the same URL.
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
        return this.movie.getObjectId();
    }

    @Override
    public final VideoInfo getVideoInfo()
    {
        if (info == null)
            info = new MovieInfo(movie);
        return info;
    }
}
