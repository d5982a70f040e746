/*
 * A media item that also holds an ordered list of child items; the factory uses it for playlists,
 * shows, live streams and searches. Once the factory marks it resolved, its image lookup moves to
 * the first child. setExpanded decides whether isPlayable reports on the item list at all.
 */
package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

class MediaContainerItem extends MediaItemImpl implements MediaContainer
{
	// object state

	protected Vector<MediaItem> items = new Vector<MediaItem>();

	private boolean navigable = true;
	private boolean hideWhenEmpty = false;
	private String link = null;
	private boolean resolved = false;
	
	// MediaItem

	@Override
	public String toString()
	{
		return "MediaContainer@" + mediaType + ", title=" + title + ", id=" + id;
	}
	
	@Override
	public final String getResource(Resource type)
	{
		String url = "";
		
		// Before resolving, images come from the item's own resources. After resolving they come
		// from the first child, and fall back to the item's own when the list is empty.
		if (resolved == false)
			url = super.getResource(type);
		else
		{
			if (!items.isEmpty())
			{
				MediaItem first = items.firstElement();
				url = first.getResource(type);
			}
			else
			{
				url = super.getResource(type);
			}
		}
		
		return url;
	}
	
	// container MediaItem

	@Override
	public final Vector<MediaItem> getItems()
	{
		return items;
	}

	@Override
	public final void setItems(Vector<MediaItem> items)
	{
		// Passing the container's own vector is a no-op, because clearing it first would also
		// empty the source.
		if (items == this.items)
			return;
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public final void addItem(MediaItem item)
	{
		items.add(item);
	}
	
	@Override
	public final boolean isEmpty2()
	{
		return navigable;
	}

	@Override
	public final void setExpanded(boolean expanded)
	{
		hideWhenEmpty = expanded;
	}

	@Override
	public final boolean isPlayable()
	{
		boolean playable = false;
		
		// A container that is not expanded is never playable; an expanded one counts as playable
		// only while its item list is empty.
		if (hideWhenEmpty == false)
			return playable;

		// the actual check
		
		playable = items.isEmpty();
		
		return playable;
	}

	@Override
	public final String getSubtitle()
	{
		return link;
	}
	
	// fuugo specific

	final void setNavigable(boolean navigable)
	{
		this.navigable = navigable;
	}
	
	final void setLink(String link)
	{
		this.link = link;
	}
	
	final void markResolved()
	{
		resolved = true;
	}
	
	final void appendItem(MediaItem item)
	{
		items.add(item);
	}
	
	// construction
	
	MediaContainerItem()
	{
		
	}
}
