/*
 * Wraps a movie that requires a subscription as a protected video. It resolves one AUTO stream URL
 * on first use by player type and API level and keeps it. License URL and content key come from
 * the stream key the factory supplied, selected by the movie's subscription property. Movie info,
 * with the wide thumbnail, is created lazily.
 */
package fi.eldelin.fuugo.library.ce.player;

import android.os.Build;

import fi.eldelin.ce.Movie;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.videofrontend.ProtectedVideo;
import fi.eldelin.fuugo.videofrontend.Quality;
import fi.eldelin.fuugo.videofrontend.QualityUrl;
import fi.eldelin.fuugo.videofrontend.StreamKey;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

import java.util.Vector;

final class ProtectedMovieVideo implements ProtectedVideo
{
	final StreamKey streamKey;
	StreamKey cachedKey;
	final Movie movie;
	VideoInfo info;
	Vector<QualityUrl> qualityUrls;
	
	ProtectedMovieVideo(StreamKey streamKey, final Movie movie)
	{
		this.streamKey = streamKey;
		this.movie = movie;
		info = null;
		qualityUrls = null;
		
		// cachedKey is set to the injected stream key, and the two license methods read it.
		cachedKey = this.streamKey;
	}
	
	@Override
	public final String toString()
	{
		return "ProtectedVideo@Movie="+movie.getTitle();
	}
	
	@Override
	public final String getName()
	{
		return movie.getStringId();
	}
	
	@Override
	public final Vector<QualityUrl> getQualityUrls()
	{
	    // This is built once per instance, so later calls return the stored vector unchanged.
	    if (qualityUrls == null)
	    {
	        Vector<QualityUrl> urls = new Vector<QualityUrl>();
            
            Quality quality = Quality.AUTO;
            String url = "";
            // Prirono's media player gets HLS, and its flash player gets FLV. Other players use
            // HLS, then RTSP if HLS is empty, on API 14 and above, and RTSP on older devices.
            PlayerType playerType = CeVideoFactory.getPlayerType(movie);
            
            if (playerType == PlayerType.PRIRONO_MEDIA_PLAYER)
            {
                if (BaseApplication.isDebugBuild())
                {
                    // In debug builds a query parameter is added to the HLS URL.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                {
                    url = movie.getUrl(fi.eldelin.ce.AvContent.UrlType.HLS);
                    // An empty HLS URL means the RTSP URL is used instead.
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
            
            // One AUTO entry holds the chosen URL, even when it is empty.
            urls.add(new QualityUrl(quality, url));
            qualityUrls = urls;
	    }
		return qualityUrls;
	}
	
	@Override
    public final QualityUrl getDefaultQualityUrl()
	{
	    // A shared setting other than AUTO falls back to the first entry, so every setting yields
	    // the same URL.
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
	public final String getLicenseUrl()
	{
		// The movie's subscription property, empty when missing, is passed to getStreamKey to get
		// the license URL.
		return cachedKey.getStreamKey(movie.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}

	@Override
	public final String getContentKey()
	{
		// The content key comes from getStreamSecret for the same subscription value.
		return cachedKey.getStreamSecret(movie.propertyGet(SwigContentEngineConstants.propertySubscription, ""));
	}

    @Override
    public final VideoInfo getVideoInfo()
    {
        if (info == null)
            info = new MovieInfo(movie);
        return info;
    }
}
