/*
 * Builds home-screen media items from JSON objects, with one public static factory method per
 * media type. Each factory creates a concrete item and fills the shared fields through
 * populateBase. It then sets type-specific flags and adds images, generic properties and Android
 * related links as the type needs. The player type is assigned last, because getPlayerType reads
 * the CONTENT_PROVIDER property that addProperties writes. Every item takes its id from one static
 * counter shared by all factory methods, so ids rise across all item types in creation order.
 */
package fi.eldelin.fuugo.jce.homescreen;

import android.os.Build;

import fi.eldelin.fuugo.jce.utils.DataTypeConverter;
import fi.eldelin.fuugo.jce.utils.JSONExtractor;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.TextHelper;

import java.net.URI;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class provides a means to create media items from json objects.
 * It doesn't do any network or local storage accessing itself.
 */
public class JceMediaItemFactory
{
	
	// object creation
	
	static public MediaItem createPlaylist( final JSONObject json )
	{
		// Playlists are navigable containers that are not free. No images are added here; once the
		// playlist is marked resolved and has children, getResource takes images from its first
		// child.
		MediaContainerItem container = new MediaContainerItem();
		populateBase(json, container);

		container.setAvailable( false );
		container.setMediaType( MediaType.PLAYLIST );
		container.setNavigable( true );
		container.setExpanded( true );

		String url = JSONExtractor.get(json, "url");
		// URI.create throws IllegalArgumentException for a string that is not a valid URI, so a
		// malformed url aborts playlist creation; the stored link is the parsed URI's string form.
		String link = URI.create(url).toString();
		container.setLink(link);
		
		container.markResolved();
		
		addProperties( json, container);
		addRelated( json, container);
		// Must run after addProperties, since the player type is chosen from the CONTENT_PROVIDER
		// property that addProperties writes.
		assignPlayerType(container);
		
		return container;
	}

	static public MediaItem createLiveStream(final JSONObject json)
	{
		LiveContainerItem liveContainer = new LiveContainerItem();
		populateBase( json, liveContainer );

		liveContainer.setAvailable(true);
		liveContainer.setMediaType(MediaType.LIVESTREAM);
		liveContainer.setNavigable(true);
		
		// EPG
		if (json.has("epg")) {
			// With an epg object the item reports isLive as true and stores the guide url as its
			// link and the guide channel id; without one, isLive stays false and the link stays
			// null.
			liveContainer.enableEpg();
			JSONObject epg = JSONExtractor.getObject(json, "epg");

			// how many days of guide data is available in advance
			String epgDays = JSONExtractor.get(epg, "future");
			liveContainer.putProperty(Property.EPG_DAYS, epgDays );
			
			// from where to download EPG
			String link = JSONExtractor.get(epg, "url");
			liveContainer.setLink(link);
			
			// to distinguish the channel
			String epgId = JSONExtractor.get(epg, "id");
			liveContainer.setEpgId(epgId);
		}

		addImages( json, liveContainer );
		addProperties( json, liveContainer );
		addRelated( json, liveContainer );
		assignPlayerType(liveContainer);
		
		return liveContainer;
	}

	static public MediaItem createClip(final JSONObject json)
	{
		MediaItemImpl item = new MediaItemImpl();
		populateBase(json, item);
		
		item.setAvailable(true);
		item.setMediaType(MediaType.CLIP);

		addImages( json, item );
		addProperties( json, item );
		addRelated( json, item );
		assignPlayerType(item);
		
		return item;
	}

	static public MediaItem createSearch(final JSONObject json)
	{
		String strContentType = JSONExtractor.get(json, "contentType");
		
		// The contentType string sets the type of results the search yields and is kept as the
		// search type, while the container's own media type is SEARCH.
		MediaType contentType = DataTypeConverter.convertContentType(strContentType);
		SearchContainerItem search = new SearchContainerItem(contentType);
		populateBase( json, search );

		search.setAvailable(false);
		search.setExpanded(true);
		// This is the only difference from createSearchResult, which leaves navigable at its
		// default of true. Neither search factory adds related items.
		search.setNavigable(false);
		search.setMediaType(MediaType.SEARCH);
		String url = JSONExtractor.get(json, "url");
		String link = URI.create(url).toString();
		search.setLink(link);
		
		addImages( json, search );
		addProperties( json, search );
		assignPlayerType(search);
		
		return search;
	}

	static public MediaItem createSearchResult(final JSONObject json)
	{
		String strContentType = JSONExtractor.get(json, "contentType");
		MediaType contentType = DataTypeConverter.convertContentType(strContentType);
		
		SearchContainerItem search = new SearchContainerItem(contentType);
		populateBase( json, search );

		search.setAvailable(false);
		search.setExpanded(true);
		search.setMediaType(MediaType.SEARCH);
		String url = JSONExtractor.get(json, "url");
		String link = URI.create(url).toString();
		search.setLink(link);
		
		addImages( json, search );
		addProperties( json, search );
		assignPlayerType(search);
		
		return search;
	}

	static public MediaItem createShow( final JSONObject json )
	{
		MediaContainerItem show = new MediaContainerItem();
		populateBase( json, show );

		show.setAvailable( false );
		show.setMediaType( MediaType.SHOW );
		show.setNavigable( true );
		show.setExpanded( true );
		
		addImages( json, show );
		addProperties( json, show );
		assignPlayerType(show);

		// show to child playlist hierarchy is established immediately
		JSONArray seasons = JSONExtractor.getArray( json, "seasons" );
		// Each season becomes a child playlist through createPlaylist, in array order, so every
		// season needs a valid url and each one uses up an id from the shared counter.
		for(int i = 0; i < seasons.length(); ++i)
		{
			JSONObject season = JSONExtractor.getObjectAt(seasons, i);
			MediaItem playlist = createPlaylist(season);
			show.appendItem(playlist);
		}
		
		return show;
	}

	
	/**
	 * Builds a placeholder for one related service entry. Its media type comes from relatedType
	 * and its LINK property holds the service url. No images or player type are set, so its player
	 * type stays NOT_PLAYABLE.
	 */
	static public MediaItem createLinkedItem(final JSONObject json)
	{
		MediaItemImpl item = new MediaItemImpl();
		populateBase(json, item);
		
		String strMediaType = JSONExtractor.get(json, "relatedType");
		item.setAvailable( false );
		item.setMediaType( DataTypeConverter.convertContentType(strMediaType) );
		
		JSONObject service = JSONExtractor.getObject(json, "service");
		String link = JSONExtractor.get(service, "url");
		item.putProperty(Property.LINK, link); // link to jce service
		
		return item;
	}
	
	/**
	 * For items built here this delegates to MediaItemImpl.getChildren, which returns null if no
	 * child was ever added and an empty vector if no child matches.
	 */
	static public Vector<MediaItem> getChildrenOfType( final MediaItem item, MediaType ofType )
	{
		return item.getChildren(ofType);
	}
	
	static public MediaItem createProgram( final JSONObject jsonProgram )
	{
		ProgramItemImpl item = new ProgramItemImpl();
		populateBase( jsonProgram, item );
		
		item.setAvailable(false);
		item.setMediaType(MediaType.PROGRAM);
		
		String strStart = JSONExtractor.get( jsonProgram, "start");
		Date start = TextHelper.parseIsoDate(strStart);
		item.setStartTime(start);
		
		String strEnd = JSONExtractor.get( jsonProgram, "end");
		Date end = TextHelper.parseIsoDate(strEnd);
		item.setEndTime(end);
		
		// Duration is end minus start in milliseconds, narrowed to int. For a 10:00 to 11:30
		// program it is 5,400,000, which ProgramItemImpl reports as 90 minutes. An int holds about
		// 24.8 days of milliseconds before the cast wraps.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(start);
		long startMs = calendar.getTimeInMillis();
		calendar.setTime(end);
		long endMs = calendar.getTimeInMillis();
		item.setDuration( (int)(endMs - startMs) );
		
		return item;
	}
	
	static public MediaItem createHiddenPlaylist( final JSONObject json )
	{
		// The cast holds because createPlaylist always returns a MediaContainerItem; only
		// navigability differs from a normal playlist.
		MediaContainerItem playlist = (MediaContainerItem)createPlaylist( json );
		playlist.setNavigable( false );
		return playlist;
		
	}
	
	static public MediaItem createMovie( final JSONObject json )
	{
		MediaItemImpl item = new MediaItemImpl();
		populateBase( json, item );
		
		item.setAvailable(true);
		item.setMediaType(MediaType.MOVIE);
		
		addImages( json, item );
		addProperties( json, item );
		addRelated( json, item );
		assignPlayerType(item);
		
		return item;
	}
	
	static public MediaItem createApplication(final JSONObject json)
	{
		String message = "buildApplication() - " + json;
		MediaItemImpl item = new MediaItemImpl();
		populateBase(json, item);
		item.setAvailable( false );
		item.setMediaType( MediaType.APPLICATION );
		
		addImages( json, item );
		addProperties( json, item );
		
		// Applications keep their target in the LINK property, read from the link key rather than
		// from url.
		String link = JSONExtractor.get(json, "link");
		item.putProperty(Property.LINK, link );
		
		return item;
	}

	
	
	// properties are very generic data assigned to each object
	
	static private void populateBase( final JSONObject json, MediaItemImpl item )
	{
		String title = JSONExtractor.get( json, "title" );
		item.setTitle( title );

		// Every item starts with an empty subtitle, whatever the JSON holds.
		item.setSubtitle("");
		
		String description = JSONExtractor.get( json, "description" );
		item.setDescription(description);
		
		// Pre-increment makes the first item created id 1 and the second id 2, continuing across
		// every factory method.
		item.setId( ++idCounter ); // a running number is used as the id
			
		// Either a subscription key or an authentication key marks the item subscribed.
		if (json.has("subscription"))
			item.setSubscribed();

		if (json.has("authentication"))
			item.setSubscribed();
	}
	
	static private void addImages( final JSONObject json, MediaItemImpl item )
	{
		JSONArray images = JSONExtractor.getArray( json, "images" );
		
		// Each image type string is mapped to a Resource key. A later image with the same resource
		// type replaces an earlier one, because Hashtable.put overwrites.
		for (int i=0; i<images.length(); ++i)
		{
			JSONObject image = JSONExtractor.getObjectAt(images, i);
			String type = JSONExtractor.get(image, "type");
			String url = JSONExtractor.get(image, "url");
			
			Resource type2 = DataTypeConverter.convertResource(type);
			
			item.putImageUrl( type2, url );
		}
	}
	
	static private void addProperties( final JSONObject json, MediaItemImpl item )
	{
		String keywords = JSONExtractor.get( json, "keywords");
		item.putProperty( Property.KEYWORDS, keywords );

		if (json.has("description"))
		{
			String description = JSONExtractor.get( json, "description");
			item.putProperty( Property.DESCRIPTION, description );
		}
		
		if (json.has("year"))
		{
			String year = JSONExtractor.get( json, "year");
			item.putProperty( Property.FIRST_RELEASED, year );
		}
		
		if (json.has("duration"))
		{
			String duration = JSONExtractor.get( json, "duration");
			item.putProperty( Property.DURATION, duration );
		}
		
		if (json.has("subscription"))
		{
			String subscription = JSONExtractor.get(json, "subscription");
			item.putProperty(Property.SUBSCRIPTION_ID_TABLE, subscription);
			
			// The full subscription string is always kept. Only a single id, such as "abc" but not
			// "abc,def", is also stored as the resource id.
			String[] ids = subscription.split(",");
			if (ids.length == 1) {
				item.putProperty(Property.ADOBE_PASS_RESOURCE_ID, ids[0]);
			}
		}

		if (json.has("content"))
		{
			JSONObject content = JSONExtractor.getObject(json, "content");
			String contentType = JSONExtractor.get( content, "type");
			String contentLink = JSONExtractor.get( content, "url");

			// Only the hls and flv content types are recognised; any other type leaves both URL
			// properties unset.
			if (contentType.compareTo("hls") == 0)
			{
				item.putProperty(Property.URL_HLS, contentLink );
			}
			else if (contentType.compareTo("flv") == 0)
			{
				item.putProperty(Property.URL_FLV, contentLink );
			}
		}
		
		String plugin = JSONExtractor.get( json, "plugin");
		
		// The plugin name sets the CONTENT_PROVIDER property that getPlayerType reads later. Other
		// plugin names leave it unset, which gives the default MEDIA_PLAYER.
		if (plugin.compareTo("fuugotv") == 0)
		{
			item.putProperty(Property.CONTENT_PROVIDER, "provider:prirono");
		}
		else if (plugin.compareTo("youtube") == 0)
		{
			item.putProperty(Property.CONTENT_PROVIDER, "provider:youtube");
		}

	}
	
	static private void addRelated( final JSONObject json, MediaItemImpl item )
	{
		JSONArray related = JSONExtractor.getArray(json, "related" );
		
		for (int i = 0; i < related.length(); ++i)
		{
			JSONObject relatiom = JSONExtractor.getObjectAt( related, i);
			JSONObject service = JSONExtractor.getObject(relatiom, "service" );
			String platform = JSONExtractor.get(service, "platform");
			
			// Only entries whose service platform is android become children, each built by
			// createLinkedItem; all other entries are skipped.
			if (platform.compareTo("android") == 0)
				item.addChild( createLinkedItem(relatiom) );
		}
	}
	
	static private void assignPlayerType( MediaItemImpl item )
	{
		PlayerType playerType = getPlayerType((MediaItem)item);
		item.setPlayerType(playerType);
	}
	
	public static void addChildItem( MediaItem container, MediaItem item )
	{
		// Does nothing when the container is not a MediaItemImpl, because children can only be
		// attached through its package-private addChild.
		if (container instanceof MediaItemImpl)
		{
			((MediaItemImpl)container).addChild( item );
		}
	}
	
	public static PlayerType getPlayerType( MediaItem item )
	{
		// YouTube is checked first and wins. Prirono content uses the flash player below API
		// level 14.
		PlayerType playerType = PlayerType.MEDIA_PLAYER;
		
		if (hasProperty(item, Property.CONTENT_PROVIDER, "provider:youtube"))
			return PlayerType.YOUTUBE;
		
		if (hasProperty(item, Property.CONTENT_PROVIDER, "provider:prirono"))
		{
			playerType = PlayerType.PRIRONO_MEDIA_PLAYER;
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) // if old version, use flash player
				playerType = PlayerType.PRIRONO_FLASH;
		}
		
		return playerType;
	}
	
	private static boolean hasProperty( MediaItem item, Property key, String value )
	{
		// An absent property reads as the empty string on MediaItemImpl, so it matches neither
		// provider value and the default player type is kept.
		String actual = item.getProperty(key);
		return (actual.compareTo(value) == 0) ? true : false; 
	}
	
	/**
	 * Shared by every factory method through populateBase and never reset, so ids are unique only
	 * among items created in this process.
	 */
	private static int idCounter = 0;
	
	/**
	 * The private constructor keeps the class static-only.
	 */
	private JceMediaItemFactory()
	{
		
	}
	
}
