/*
 * Turns an XML response into a Vector of MediaItem objects. parse and parseLivestream each wrap
 * the string in a UTF-8 stream, start an Android pull parser on the root element and hand it to a
 * reader for that root. The readers then work down the tree, one private method per element kind,
 * copying attributes and child text into a JSONObject that JceMediaItemFactory turns into a clip,
 * show, playlist or program. Every reader starts on its element's START_TAG and must return with
 * the parser on that element's END_TAG, because each caller's loop advances with next() and stops
 * at the first END_TAG it sees. Elements no reader knows are passed over whole by skip2.
 */
package fi.eldelin.fuugo.jce.loader;

import android.util.Xml;

import fi.eldelin.fuugo.jce.homescreen.JceMediaItemFactory;
import fi.eldelin.fuugo.jce.utils.JSONExtractor;
import fi.eldelin.fuugo.jce.utils.Keywords;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The only mutable field is skipCount, and no parse method resets it; ParseTask creates a new
 * instance for each parse.
 */
public class MediaItemParser {
	
	/**
	 * A null namespace makes every require() call below match by tag name alone, because
	 * XmlPullParser.require skips the namespace check when given null.
	 */
	private static final String namespace = null;

	/**
	 * Incremented once for each element skip2 passes over, counted across all calls on the same
	 * instance.
	 */
	private int skipCount = 0;
	
	/**
	 * Supplies every element and attribute name this class compares against or reads, and the
	 * fixed type values it writes.
	 */
	private final Keywords keywords = new Keywords();
	
	/**
	 * Reads a document whose root must be the keywords.fuugo element; live stream schedules with a
	 * livestream root go through parseLivestream instead.
	 */
	public final Vector<MediaItem> parse(String xml) throws IOException, XmlPullParserException {
		final Vector<MediaItem> items = parseDocument(xml);
		return items;
	}
	
    private Vector<MediaItem> parseDocument(String xml) throws IOException, XmlPullParserException {
        final InputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        try {
        	final XmlPullParser parser = Xml.newPullParser();
        	// With namespace processing off, a prefixed tag such as a:show is reported under its
        	// full prefixed name and will not match any of the keywords.
        	parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        	// The bytes come from getBytes() in UTF-8, and the parser is given that same
        	// encoding.
        	parser.setInput(in, "UTF-8");
        	// Moves past the XML declaration and leading whitespace to the root START_TAG; text
        	// before the root makes nextTag throw XmlPullParserException.
        	parser.nextTag();
            return readRoot(parser);
        } finally {
            in.close();
        }
    }

    private Vector<MediaItem> readRoot(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Throws unless the root is the keywords.fuugo element, so a document with another root
        // fails before any item is built.
        parser.require(XmlPullParser.START_TAG, namespace, keywords.fuugo);

        Vector<MediaItem> items = new Vector<MediaItem>();
        
        // Each branch consumes its child up to that child's END_TAG, so the next END_TAG this loop
        // meets is the root's own, and that ends the loop. Text and other events between children
        // fall through the continue below.
        while (parser.next() != XmlPullParser.END_TAG) {  
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = parser.getName();
            // Playlists, shows and movies directly under the root become one item each, kept in
            // document order.
            if (name.equals(keywords.playlist)) {
            	items.add(readPlaylist(parser));
            } else if (name.equals(keywords.show)) {
            	items.add(readShow(parser));
        	} else if (name.equals(keywords.movie)) {
            	// A movie is read exactly like a clip inside a playlist; only the tag name that
            	// require() checks differs.
            	items.add(readClip(parser, keywords.movie));
        	} else if (name.equals(keywords.contents)) {
            	// a <contents> element replaces everything collected so far and ends the parsing
            	final Vector<MediaItem> contents = readContents(parser);
            	items = contents;
            	break;
        	} else {
                // Unknown root children are dropped together with everything nested in them.
                skip2(parser);
            }
        }
        // Example: <fuugo><show/><foo/><movie/></fuugo> gives two items, the show and then the
        // movie. <fuugo><show/><contents><show/></contents><movie/></fuugo> gives only the single
        // show inside contents.
        return items;
    }

    // <livestream epg_id="...">
    //   <program>
    //     <title>...</title>
    //     <description>...</description>
    //     <start>...</start>
    //     <end>...</end>
    //     <duration>...</duration>
    //   </program>
    // </livestream>
    
    public final Vector<MediaItem> parseLivestream(String xml) throws IOException, XmlPullParserException {
        final InputStream in = new ByteArrayInputStream(xml.getBytes("UTF-8"));
        try {
        	final XmlPullParser parser = Xml.newPullParser();
        	parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        	parser.setInput(in, "UTF-8");
        	parser.nextTag();
        	// Same parser setup as parseDocument, but the root must be the keywords.livestream
        	// element and only program children become items.
        	return readLivestream(parser);
        } finally {
            in.close();
        }
    }

    private Vector<MediaItem> readLivestream(XmlPullParser parser) throws IOException, XmlPullParserException {
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.livestream);

        final String epgId = parser.getAttributeValue(null, keywords.epgId);

        final Vector<MediaItem> programs = new Vector<MediaItem>();

        // The loop ends on the livestream END_TAG; every program and skipped child is consumed up
        // to its own END_TAG first.
        while (parser.next() != XmlPullParser.END_TAG) { 
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String name = parser.getName();
            if (name.equals(keywords.program)) {
            	programs.add(readProgram(parser));
            } else {
            	skip2(parser);
            }
        }
        // A livestream element with no program children gives an empty vector, not null.
        return programs;
    }

    // <playlist url="..." title="..." plugin="..." keywords="...">
    //   <title>...</title>
    //   <clip id="...">
    //     <title>...</title>
    //   </clip>
    // </playlist>
    
    private MediaItem readPlaylist(XmlPullParser parser) throws IOException, XmlPullParserException {
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.playlist);
    	
    	final JSONObject item = new JSONObject();
        
        final String url = parser.getAttributeValue(null, keywords.url);
    	JSONExtractor.add(item, keywords.url, url);

        final String title = parser.getAttributeValue(null, keywords.title);
        // The title attribute is added only when present; a <title> child met later in the loop is
        // added under the same key afterwards.
        if (title != null) {
        	JSONExtractor.add(item, keywords.title, title);
        }
    	
        final String plugin = parser.getAttributeValue(null, keywords.plugin);
    	JSONExtractor.add(item, keywords.plugin, plugin);
    	
        final String keywords1 = parser.getAttributeValue(null, keywords.keywords);
    	JSONExtractor.add(item, keywords.keywords, keywords1);
        
    	// The type is fixed to the playlist tag name rather than read from the document.
    	JSONExtractor.add(item, keywords.type, keywords.playlist);
    	
    	final JSONArray images = new JSONArray();
    	JSONExtractor.addArray(item, keywords.images, images);
        
    	final Vector<MediaItem> contents = new Vector<MediaItem>();
    	
        while (parser.next() != XmlPullParser.END_TAG) {
        	if (parser.getEventType() == XmlPullParser.START_TAG) {
        		final String name = parser.getName();
        		
        		if (name.equals(keywords.title)) {
        			final String title1 = readText(parser, keywords.title);
        			JSONExtractor.add(item, keywords.title, title1);
                } else if (name.equals(keywords.image)) {
                	final JSONObject image = readImage(parser);
                	images.put(image);
                } else if (name.equals(keywords.clip)) {
                	// Clips go through readClip with the clip tag name. Movies at the root use
                	// the same reader with the movie tag name.
                	final MediaItem clip = readClip(parser, keywords.clip);
                	contents.add(clip);
                } else {
                    skip2(parser);
                }
            }
        }
        
        // The factory result is cast to MediaContainer so that the clips can be attached; they are
        // set only after the whole playlist element has been read.
        final MediaContainer container = (MediaContainer) JceMediaItemFactory.createPlaylist(item);
        container.setItems(contents);
        return container;
    }
    
    private MediaItem readClip(XmlPullParser parser, String name) throws IOException, XmlPullParserException {
    	final JSONObject item = new JSONObject();
    	
    	// name is the tag this element must carry: keywords.clip for clips inside a playlist,
    	// keywords.movie for movies at the root.
    	parser.require(XmlPullParser.START_TAG, namespace, name);
    	
    	final String clipId = parser.getAttributeValue(null, keywords.id);
    	JSONExtractor.add(item, keywords.id, clipId);

        final String plugin = parser.getAttributeValue(null, keywords.plugin);
    	JSONExtractor.add(item, keywords.plugin, plugin);
    	
        final String keywords1 = parser.getAttributeValue(null, keywords.keywords);
    	JSONExtractor.add(item, keywords.keywords, keywords1);
    	
        final String subscription = parser.getAttributeValue(null, keywords.subscription);
    	JSONExtractor.add(item, keywords.subscription, subscription);

    	final JSONArray images = new JSONArray();
    	final JSONArray related = new JSONArray();
    	// Both arrays are attached empty and filled while the children are read. A clip without
    	// such children still carries the empty arrays.
    	JSONExtractor.addArray(item, keywords.images, images);
    	JSONExtractor.addArray(item, keywords.related, related);

    	// Children may appear in any order; title and description are read as text, while image,
    	// content and related are read from their attributes and nested children.
    	while (parser.next() != XmlPullParser.END_TAG) {  
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
        	final String tag = parser.getName();
        	
        	if (tag.equals(keywords.title)) {
        		final String title = readText(parser, keywords.title);
        		JSONExtractor.add(item, keywords.title, title);
        	} else if (tag.equals(keywords.description)) {
        		final String description = readText(parser, keywords.description);
        		JSONExtractor.add(item, keywords.description, description);
        	} else if (tag.equals(keywords.image)) {
        		final JSONObject image = readImage(parser);
        		images.put(image);
			} else if (tag.equals(keywords.content)) {
				final JSONObject playItem = new JSONObject();
    	    	parser.require(XmlPullParser.START_TAG, namespace, keywords.content);
    	    	final String elementType = parser.getAttributeValue(null, keywords.type);
    	        JSONExtractor.add(playItem, keywords.type, elementType);
    	        final String elementUrl = parser.getAttributeValue(null, keywords.url);
    	        JSONExtractor.add(playItem, keywords.url, elementUrl);
    	        // Expects an empty element such as <content type="..." url="..."/>: nextTag then
    	        // stops on the content END_TAG, and the loop's next() continues with the following
    	        // sibling. Text inside content makes nextTag throw.
    	        parser.nextTag();
    	        
    	        // One content object, as the home screen parser gives it and JceMediaItemFactory
    	        // reads it.
    	        JSONExtractor.addObject(item, keywords.content, playItem);
        	} else if (tag.equals(keywords.related)) {
            	// Each related child becomes a plain JSON entry in the related array, not a
            	// MediaItem.
            	final JSONObject relatedItem = readRelated(parser);
            	related.put(relatedItem);
            } else {
        		skip2(parser);
        	}
        }
    	// The JSON object, with its attributes, texts, images, content and related entries, is
    	// turned into the clip by the factory.
    	final MediaItem clip = JceMediaItemFactory.createClip(item);
    	return clip;
    }

    private Vector<MediaItem> readContents(XmlPullParser parser) 
    		throws IOException, XmlPullParserException {
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.contents);
    	// Only show children of contents are read, one item each; any other child is skipped.
    	final Vector<MediaItem> shows = new Vector<MediaItem>();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
            	continue;
            }
            final String name = parser.getName();
            if (name.equals(keywords.show)) {
                final MediaItem show = readShow(parser);
                shows.add(show);
            } else {
                skip2(parser);
            }
        }
        return shows;
    }   
    
//    <show id="..." plugin="..." keywords="..." subscription="...">
//    			<title>...</title>
//    			<description>...</description>
//    			<image type="..." url="..."/>
//    			<playlist url="..." title="..." plugin="..." keywords="..." show_id="..." external_id="..." season="..." />
//    		</show>
    				
    private MediaItem readShow(XmlPullParser parser) throws IOException, XmlPullParserException {
    	final JSONObject item = new JSONObject();

    	// Shows appear both directly under the root and inside contents, and both paths land here.
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.show);
    	
    	final String clipId = parser.getAttributeValue(null, keywords.id);
    	JSONExtractor.add(item, keywords.id, clipId);

        final String plugin = parser.getAttributeValue(null, keywords.plugin);
    	JSONExtractor.add(item, keywords.plugin, plugin);
    	
        final String keywords1 = parser.getAttributeValue(null, keywords.keywords);
    	JSONExtractor.add(item, keywords.keywords, keywords1);
    	
        final String subscription = parser.getAttributeValue(null, keywords.subscription);
    	JSONExtractor.add(item, keywords.subscription, subscription);
    	
    	final JSONArray images = new JSONArray();
    	final JSONArray seasons = new JSONArray();
    	
    	JSONExtractor.addArray(item, keywords.images, images);
    	JSONExtractor.addArray(item, keywords.seasons, seasons);
        
    	while (parser.next() != XmlPullParser.END_TAG) {  
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
        	final String tag = parser.getName();

        	if (tag.equals(keywords.title)) {
        		final String title = readText(parser, keywords.title);
        		JSONExtractor.add(item, keywords.title, title);
        	} else if (tag.equals(keywords.description)) {
        		final String description = readText(parser, keywords.description);
        		JSONExtractor.add(item, keywords.description, description);
        	} else if (tag.equals(keywords.image)) {
				final JSONObject image = readImage(parser);
				images.put(image);
			} else if (tag.equals(keywords.playlist)) {
				// A playlist inside a show becomes a plain JSON season entry, not a MediaItem; its
				// attributes are copied one by one and its type is fixed to the playlist tag name.
				final JSONObject playItem = new JSONObject();
    	    	parser.require(XmlPullParser.START_TAG, namespace, keywords.playlist);
    	    	
    	    	final String elementUrl = parser.getAttributeValue(null, keywords.url);
    	        JSONExtractor.add(playItem, keywords.url, elementUrl);
    	    	
    	        final String elementTitle = parser.getAttributeValue(null, keywords.title);
    	        JSONExtractor.add(playItem, keywords.title, elementTitle);
    	        
    	        final String elementPlugin = parser.getAttributeValue(null, keywords.plugin);
    	        JSONExtractor.add(playItem, keywords.plugin, elementPlugin);
    	        
    	        final String elementKeywords = parser.getAttributeValue(null, keywords.keywords);
    	    	JSONExtractor.add(playItem, keywords.keywords, elementKeywords);
    	        
    	        final String showId = parser.getAttributeValue(null, keywords.showId);
    	        JSONExtractor.add(playItem, keywords.showId, showId);
    	        
    	        final String externalId = parser.getAttributeValue(null, keywords.externalId);
    	        JSONExtractor.add(playItem, keywords.externalId, externalId);
    	        
    	        final String season = parser.getAttributeValue(null, keywords.season);
    	        JSONExtractor.add(playItem, keywords.season, season);
    	    	
    	        JSONExtractor.add(playItem, keywords.type, keywords.playlist);
    	        
    	        // The playlist element must be empty, as in the sample above, so that nextTag
    	        // stops on its END_TAG.
    	        parser.nextTag();
    	        
    	        seasons.put(playItem);
			} else {
				skip2(parser);
			}
		}
    	
        // The seasons array collected above goes to createShow inside item; no MediaContainer is
        // built for the seasons here.
        final MediaItem show = JceMediaItemFactory.createShow(item);
		return show;
    }

    
//  <program>
//  	<title>...</title>
//  	<description>...</description>
//  	<start>...</start>
//  	<end>...</end>
//  	<duration>...</duration>
//  </program>

    private MediaItem readProgram(XmlPullParser parser) throws IOException, XmlPullParserException {
    	final JSONObject item = new JSONObject();
    	
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.program);
    	
    	// start, end and duration are copied as the raw text of their elements, with no parsing
    	// into dates or numbers here.
    	while (parser.next() != XmlPullParser.END_TAG) {  
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
        	final String tag = parser.getName();

        	if (tag.equals(keywords.title)) {
        		final String title = readText(parser, keywords.title);
        		JSONExtractor.add(item, keywords.title, title);
        	} else if (tag.equals(keywords.description)) {
        		final String description = readText(parser, keywords.description);
        		JSONExtractor.add(item, keywords.description, description);
        	} else if (tag.equals(keywords.start)) {
        		final String start = readText(parser, keywords.start);
        		JSONExtractor.add(item, keywords.start, start);
        	} else if (tag.equals(keywords.end)) {
        		final String end = readText(parser, keywords.end);
        		JSONExtractor.add(item, keywords.end, end);
        	} else if (tag.equals(keywords.duration)) {
        		final String duration = readText(parser, keywords.duration);
        		JSONExtractor.add(item, keywords.duration, duration);
        	} else {
        		skip2(parser);
        	}
        }
    	// A program element with no known children still yields a program, built from an empty
    	// JSON object.
    	final MediaItem program = JceMediaItemFactory.createProgram(item);
    	return program;
    }

    /**
     * Builds one entry for a clip's related array from its id and relatedType attributes plus its
     * title and service children.
     */
    private JSONObject readRelated(XmlPullParser parser) 
    		throws IOException, XmlPullParserException {

    	final JSONObject item = new JSONObject();
    	
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.related);
    	
    	final String clipId = parser.getAttributeValue(null, keywords.id);
    	JSONExtractor.add(item, keywords.id, clipId);
    	
    	final String relatedType = parser.getAttributeValue(null, keywords.relatedType);
    	JSONExtractor.add(item, keywords.relatedType, relatedType);

    	while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String tag = parser.getName();
            if (tag.equals(keywords.title)) {
            	final String title = readText(parser, keywords.title);
            	JSONExtractor.add(item, keywords.title, title);
            } else if (tag.equals(keywords.service)) {
            	final JSONObject service = new JSONObject();
        		parser.require(XmlPullParser.START_TAG, namespace, keywords.service);
        		final String platform = parser.getAttributeValue(null, keywords.platform);
        		JSONExtractor.add(service, keywords.platform, platform);
        		final String serviceUrl = parser.getAttributeValue(null, keywords.url);
        		JSONExtractor.add(service, keywords.url, serviceUrl);
        		// The service element must be empty, as in <service platform="..." url="..."/>, so
        		// that nextTag stops on its END_TAG.
        		parser.nextTag();
        		JSONExtractor.addObject(item, keywords.service, service);
            } else {
                skip2(parser);
            }
        }
        return item; 
    }
    
    /**
     * Callers put the returned object into their images array. The element must be empty, as in
     * <image type="..." url="..."/>, so that nextTag leaves the parser on the image END_TAG, where
     * callers expect it.
     */
    private JSONObject readImage(XmlPullParser parser) throws IOException, XmlPullParserException {
    	final JSONObject image = new JSONObject();
    	parser.require(XmlPullParser.START_TAG, namespace, keywords.image);
    	final String type = parser.getAttributeValue(null, keywords.type);
        JSONExtractor.add(image, keywords.type, type);
        final String url = parser.getAttributeValue(null, keywords.url);
        JSONExtractor.add(image, keywords.url, url);
        parser.nextTag();
        
        return image;
    }

    private static String readText(XmlPullParser parser, String tag) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, namespace, tag);
        // Stays empty for <title/> or <title></title>, where next() returns END_TAG at once and
        // the if below is skipped.
        String text = "";
        if (parser.next() == XmlPullParser.TEXT) {
            text = parser.getText();
            // For <title>Foo</title>, next() gave TEXT "Foo" and nextTag now moves to </title>. A
            // nested element inside the text stops nextTag on a START_TAG instead, and the require
            // below throws.
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, namespace, tag);
        return text;
    }
    
    /**
     * Passes over the current element and all it contains, leaving the parser on its matching
     * END_TAG so the caller's next() continues with the following sibling.
     */
    private void skip2(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            // Depth counting below only works when starting on a START_TAG.
            throw new IllegalStateException();
        }
        skipCount++;
        int depth = 1;
        // Example for <a><b/>x</a>, starting at a with depth 1: START b gives 2, END b gives 1,
        // TEXT x leaves 1, END a gives 0 and stops.
        while (depth != 0) {
            switch (parser.next()) {
            case XmlPullParser.END_TAG:
                depth--;
                break;
            case XmlPullParser.START_TAG:
                depth++;
                break;
            }
        }
    }
}
