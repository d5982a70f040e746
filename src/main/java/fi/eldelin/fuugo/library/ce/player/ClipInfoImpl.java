/*
 * Presents a clip's title, description and image URLs to the player as clip info. Missing
 * thumbnail or large-poster resources give an empty string instead of null, and isLive is always
 * false.
 */
package fi.eldelin.fuugo.library.ce.player;

import fi.eldelin.ce.Clip;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.template.api.player.ClipInfo;

final class ClipInfoImpl implements ClipInfo
{
	final Clip clip;
	
	ClipInfoImpl(final Clip clip)
	{
		this.clip = clip;
	}
	
	@Override
    public final String toString()
    {
        return "ClipInfo@"+clip.getTitle()+", duration="+clip.getDuration();
    }

    @Override
	public final String getTitle()
	{
		return clip.getTitle();
	}

	@Override
	public final String getDescription()
	{
		return clip.getDescription();
	}

	@Override
	public final String getThumbnailUrl()
	{
		String thumbnailUrl = "";
		// Clips use the plain THUMBNAIL resource. Movie info uses THUMBNAIL_WIDE instead.
		Resource thumbnail = clip.getResource(Resource.THUMBNAIL);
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
		Resource postImage = clip.getResource(Resource.POSTER_LARGE);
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
