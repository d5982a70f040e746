/*
 * Presents a movie's title, description and image URLs as video info. The thumbnail comes from the
 * wide-thumbnail resource and the large image from the large poster. A missing resource gives an
 * empty string, and isLive is always false.
 */
package fi.eldelin.fuugo.library.ce.player;

import fi.eldelin.ce.Movie;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.videofrontend.VideoInfo;

final class MovieInfo implements VideoInfo
{
	final Movie movie;
	
	MovieInfo(final Movie movie)
	{
		this.movie = movie;
	}
	
	@Override
	public final String getTitle()
	{
		return movie.getTitle();
	}

	@Override
	public final String getDescription()
	{
		return movie.getDescription();
	}

	@Override
	public final String getThumbnailUrl()
	{
		String thumbnailUrl = "";
		// Unlike clip and live info, movies use the THUMBNAIL_WIDE resource for their thumbnail.
		Resource thumbnail = movie.getResource(Resource.THUMBNAIL_WIDE);
		if (thumbnail != null)
		{
		    thumbnailUrl = thumbnail.getUrl();
		}
		return thumbnailUrl;
	}

	@Override
	public final String getLargeImageUrl()
	{
		String posterUrl = "";
		Resource postImage = movie.getResource(Resource.POSTER_LARGE);
		if (postImage != null)
		{
		    posterUrl = postImage.getUrl();
		}
		return posterUrl;
	}

    @Override
    public final boolean isLive()
    {
        return false;
    }
}
