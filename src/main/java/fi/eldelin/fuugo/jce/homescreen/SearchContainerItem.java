/*
 * Search container that fixes, at construction, the media type of its results. This is separate
 * from its own media type, which the factory sets to SEARCH; getSearchType returns the fixed
 * result type.
 */
package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;

final class SearchContainerItem extends MediaContainerItem implements SearchContainer
{
	// object state
	
	private final MediaType resultType;

	// MediaItem
	
	@Override
	public final String toString()
	{
		return "SearchContainer@" + mediaType + ", result=" + resultType + ", title=" + title;
	}

	// search container MediaItem
	
	@Override
	public final MediaType getSearchType()
	{
		return resultType;
	}

	// construction
	
	public SearchContainerItem(MediaType type)
	{
		resultType = type;
	}
	
}
