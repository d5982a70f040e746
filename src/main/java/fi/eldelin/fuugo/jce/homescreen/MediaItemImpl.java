/*
 * Base media item that holds the title, description, id, image URLs, generic string properties,
 * availability, media type, player type and an optional child list. The factory fills it through
 * package-private setters and then hands it out as a MediaItem. Resource and property lookups
 * never return null: a missing resource falls back to any stored one, and a missing property reads
 * as an empty string.
 */
package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class MediaItemImpl implements MediaItem
{
	// object state
	
	protected int id;
	protected String title;
	private String subtitle;
	private String description;
	private Object data;
	/**
	 * Hashtable rejects null keys and values, so putImageUrl and putProperty throw
	 * NullPointerException if either argument is null.
	 */
	private Hashtable<Resource, String> resources = new Hashtable<Resource, String>();
	private boolean available = false;
	protected MediaType mediaType = MediaType.INVALID;
	private PlayerType playerType = PlayerType.NOT_PLAYABLE;
	
	private Hashtable<Property, String> properties = new Hashtable<Property, String>();

	// MediaItem
	
	@Override
	public String toString()
	{
		return "MediaItem@" + mediaType + ", title=" + title;
	}
	
	@Override
	public final String getId()
	{
		return title;
	}

	@Override
	public final String getName()
	{
		return subtitle;
	}

	@Override
	public final String getSummary()
	{
		return description;
	}

	@Override
	public final Object getRawData()
	{
		return data;
	}

	@Override
	public final int getIndex()
	{
		return id;
	}

	@Override
	public String getResource(Resource type)
	{
		String url = "";
		
		if (resources.containsKey(type))
		{
			url = resources.get(type);
		}
		else if (!resources.isEmpty())
		{
			String missingMessage = "getImageUrl() - " + title + " doesn't have Resource: " + type;
			
			// Hashtable key order is unspecified, so the fallback is not defined. For example,
			// asking for a missing type on an item with two other images returns either one of
			// them.
			Enumeration<MediaItem.Resource> keys = resources.keys();
			
			if (keys.hasMoreElements())
			{
				MediaItem.Resource actualResource = keys.nextElement();
				String fallbackMessage = "... using " + actualResource + " instead";
				url = resources.get(actualResource);
			}
		}
		
		return url; 
	}

	@Override
	public boolean isPlayable()
	{
		boolean hasUrl = false;
		
		return hasUrl;
	}

	@Override
	public final boolean isFree()
	{
		return available;
	}

	@Override
	public final String getProperty(Property key)
	{
		String value = "";
		
		// A missing key yields the empty string rather than null; the factory's hasProperty relies
		// on this.
		if (properties.containsKey(key))
			value = properties.get(key);
		
		return value;
	}

	@Override
	public final MediaType getMediaType()
	{
		return mediaType;
	}

	@Override
	public final boolean isLiveStream()
	{
		return subscribed;
	}
	
	@Override
	public final boolean isMediaType(MediaType type)
	{
		boolean isOfType = false;
		
		// children stays null until addChild is first called, so an item with no children reports
		// false for any type.
		if (children == null)
			return isOfType;
		
		for(MediaItem child : children)
		{
			if (child.getMediaType() == type)
			{
				isOfType = true;
				break;
			}
		}
		
		return isOfType;
	}

	@Override
	public final Vector<MediaItem> getChildren(MediaType type)
	{
		Vector<MediaItem> ofType = null;
		
		// Returns null rather than an empty vector when no child was ever added, so callers must
		// check for null.
		if (children != null)
		{
			ofType = new Vector<MediaItem>();
			
			for(MediaItem child : children)
			{
				if (child.getMediaType() == type)
					ofType.add(child);
			}
		}
		
		return ofType;
	}

	@Override
	public final PlayerType getPlayerType()
	{
		return playerType;
	}

	private boolean subscribed = false;
	/**
	 * Created lazily by addChild, and kept apart from the items vector that containers hold.
	 */
	private Vector<MediaItem> children = null;
	
	// construction
	
	MediaItemImpl()
	{
		
	}

	// helpers
	
	// fuugo specific
	
	final void setTitle( String title )
	{
		this.title = title;
	}
	
	final void setSubtitle( String subtitle )
	{
		this.subtitle = subtitle;
	}
	
	final void setDescription( String description )
	{
		this.description = description;
	}
	
	final void setId( int id )
	{
		this.id = id;
	}
	
	final void putImageUrl( Resource type, String url )
	{
		resources.put(type, url);
	}
	
	final void setAvailable( boolean flag )
	{
		available = flag;
	}

	final void setMediaType( MediaType type )
	{
		mediaType = type;
	}
	
	final void putProperty( Property key, String value )
	{
		properties.put(key, value);
	}

	final void setPlayerType( PlayerType type )
	{
		playerType = type;
	}
	
	final void addChild( MediaItem child )
	{
		if (children == null)
			children = new Vector<MediaItem>();
		
		children.add(child);
	}
	
	final void setSubscribed()
	{
		subscribed = true;
	}


}
