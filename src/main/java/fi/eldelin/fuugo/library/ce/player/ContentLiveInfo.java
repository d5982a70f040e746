/*
 * Presents any content item's title, description and image URLs as live info, with isLive always
 * true. Missing thumbnail or large-poster resources give an empty string, and both protected and
 * plain live-stream videos use it.
 */
package fi.eldelin.fuugo.library.ce.player;

import fi.eldelin.ce.Content;
import fi.eldelin.ce.Resource;
import fi.eldelin.fuugo.template.api.player.LiveInfo;

final class ContentLiveInfo implements LiveInfo
{
	final Content content;
	
	ContentLiveInfo(final Content content)
	{
		this.content = content;
	}
	
	@Override
    public final String toString()
    {
        return "LiveInfo@"+content.getTitle();
    }

    @Override
	public final String getTitle()
	{
		return content.getTitle();
	}

	@Override
	public final String getDescription()
	{
		return content.getDescription();
	}

	@Override
	public final String getThumbnailUrl()
	{
		String thumbnailUrl = "";
		// This uses the plain THUMBNAIL resource, the same one clip info uses.
		Resource thumbnail = content.getResource(Resource.THUMBNAIL);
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
		Resource postImage = content.getResource(Resource.POSTER_LARGE);
		if (postImage != null)
		{
		    posterUrl = postImage.getUrl();
		}
		return posterUrl;
	}

	@Override
    public final boolean isLive()
	{
		return true;
	}
}
