/*
 * Converts an XML home screen description into a tree of JSON objects by recursive descent over an
 * Android XmlPullParser. parse hands the root element to parseRoot, which nests homescreen
 * objects, then pages, then sections. A section's items array collects playlist, livestream,
 * search, movie and application objects, each marked with a type discriminator, and a separate
 * related array holds related entries. Each handler expects the parser on its element's start tag
 * and returns with it on that element's end tag; for attribute-only handlers this holds when the
 * element is empty. Unrecognized children go through skipElement, which raises skippedCount, and
 * all element and attribute names come from the instance's Keywords object.
 */
package fi.eldelin.fuugo.jce.homescreen;

import android.util.Xml;

import fi.eldelin.fuugo.jce.utils.JSONExtractor;
import fi.eldelin.fuugo.jce.utils.Keywords;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HomeScreenParser {
	
	/**
	 * Passing null as the namespace to require leaves the namespace unchecked, so only the event
	 * type and element name are compared.
	 */
	private final static String namespace = null;
	
	/**
	 * Shared by every handler through skipElement; nothing in this class resets it.
	 */
	private int skippedCount = 0;
	
	/**
	 * Supplies every element and attribute name compared or copied below; the literal keys "w" and
	 * "h" in the rules and info objects are the only JSON keys not taken from it.
	 */
	private final Keywords keywords = new Keywords();
	
	/**
	 * content must not be null, since getBytes is called on it first. An XmlPullParserException is
	 * thrown when the first element is not the keywords.fuugo element, or when the markup fails
	 * one of the require checks further down.
	 */
	public final JSONObject parse(final String content) throws IOException, XmlPullParserException {
		
		// The string is encoded as UTF-8 and the parser is given that same encoding, so any
		// encoding named in the XML declaration plays no part.
		final InputStream in = new ByteArrayInputStream(content.getBytes("UTF-8"));
		try {
			final XmlPullParser parser = Xml.newPullParser();
			// With namespace processing off, getName returns the tag as written, prefix included,
			// and the plain equals comparisons against keyword names rely on that.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, "UTF-8");
			// nextTag moves from the document start to the first start tag, skipping whitespace,
			// so parseRoot begins on the element its require checks.
			parser.nextTag();
			return parseRoot(parser);
		} finally {
			// Closing in finally covers both a normal return and a parse exception.
			in.close();
		}
		
	}
	
	/**
	 * Reads the four root attributes, then walks the root's direct children; only homescreen
	 * children are converted, and all others are skipped.
	 */
	private JSONObject parseRoot(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.fuugo);
		
		// getAttributeValue returns null for an absent attribute, and that null is what gets
		// handed to add.
		final String version = parser.getAttributeValue(null, keywords.version);
		final String generated = parser.getAttributeValue(null, keywords.generated);
		final String refreshInterval = parser.getAttributeValue(null, keywords.refreshInterval);
		final String url = parser.getAttributeValue(null, keywords.url);
		
		final JSONObject json = new JSONObject();
		JSONExtractor.add(json, keywords.version, version);
		JSONExtractor.add(json, keywords.generated, generated);
		JSONExtractor.add(json, keywords.refreshInterval, refreshInterval);
		JSONExtractor.add(json, keywords.url, url);
		
		// Loop pattern shared by every container handler. Each child handler leaves the parser on
		// that child's end tag, so the next call here moves past it, and the first END_TAG this
		// loop meets is the root's own. Whitespace text events match neither branch and are passed
		// over.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				// Several homescreen children would each be passed to addObject under the same
				// key.
				final String name = parser.getName();
				// sub items
				if (name.equals(keywords.homescreen))                 JSONExtractor.addObject(json, keywords.homescreen, parseHomeScreen(parser));				
				else                                       skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Builds one home screen object from its id, title and version attributes and the page
	 * elements among its direct children, kept in document order.
	 */
	private JSONObject parseHomeScreen(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.homescreen);
		
		final String id = parser.getAttributeValue(null, keywords.id);
		final String title = parser.getAttributeValue(null, keywords.title);
		final String version = parser.getAttributeValue(null, keywords.version);
		
		final JSONObject json = new JSONObject();
		JSONExtractor.add(json, keywords.id, id);
		JSONExtractor.add(json, keywords.title, title);
		JSONExtractor.add(json, keywords.version, version);
		
		final JSONArray pages = new JSONArray();
		// Pages are put into this array after it has been handed to addArray. The JSON only shows
		// them if that call keeps the same array instance. The same holds for every array added
		// before its loop below.
		JSONExtractor.addArray(json, keywords.pages, pages);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				// sub items
				if (name.equals(keywords.page)) pages.put(parsePage(parser));
				else                            skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Unlike most handlers this one has no require; it is reached only from parseHomeScreen after
	 * the name matched keywords.page. The pageType attribute is stored under the generic
	 * keywords.type key, and a title child element, read through readText, adds a title entry. For
	 * example, a page with id 3, a title child holding News and two section children gives an
	 * object with id, type, a sections array of two section objects, and title News.
	 */
	private JSONObject parsePage(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final String id = parser.getAttributeValue(null, keywords.id);
		final String pageType = parser.getAttributeValue(null, keywords.pageType);
		
		final JSONObject json = new JSONObject();
		JSONExtractor.add(json, keywords.id, id);
		JSONExtractor.add(json, keywords.type, pageType);
		
		final JSONArray sections = new JSONArray();
		JSONExtractor.addArray(json, keywords.sections, sections);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String title = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, title);
				} else if (name.equals(keywords.section)) sections.put(parseSection(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Returns the text of an element that holds only text. For a title element holding News, next
	 * yields TEXT, getText gives News, and nextTag lands on the end tag. For an empty element,
	 * next yields END_TAG at once and the result stays the empty string. A child element inside
	 * makes one of the require calls throw. The method is static because it uses only its
	 * arguments and the static namespace.
	 */
	private static String readText(final XmlPullParser parser, final String what) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, namespace, what);
		String result = "";
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.nextTag();
		}
		parser.require(XmlPullParser.END_TAG, namespace, what);
		return result;
	}
	
	/**
	 * Converts a section element from its id, sectionType (stored under keywords.type) and
	 * contentType attributes, plus an optional title and rules object and two arrays. Like
	 * parsePage it has no require, relying on the caller's name check. Playlist, livestream,
	 * search, movie and application children all land in items, in document order, told apart by
	 * each object's type entry; related children go to the separate related array.
	 */
	private JSONObject parseSection(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final String id = parser.getAttributeValue(null, keywords.id);
		// the textual id is read but not stored
		parser.getAttributeValue(null, keywords.textualId);
		final String sectionType = parser.getAttributeValue(null, keywords.sectionType);
		final String contentType = parser.getAttributeValue(null, keywords.contentType);
		
		final JSONObject json = new JSONObject();
		JSONExtractor.add(json, keywords.id, id);
		JSONExtractor.add(json, keywords.type, sectionType);
		JSONExtractor.add(json, keywords.contentType, contentType);
		
		final JSONArray items = new JSONArray();
		JSONExtractor.addArray(json, keywords.items, items);
		
		final JSONArray related = new JSONArray();
		JSONExtractor.addArray(json, keywords.related, related);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String title = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, title);
				}
				else if (name.equals(keywords.rules)) JSONExtractor.addObject(json, keywords.rules, parseRules(parser));
				else if (name.equals(keywords.playlist)) items.put(parsePlaylist(parser));
				else if (name.equals(keywords.livestream)) items.put(parseLivestream(parser));
				else if (name.equals(keywords.search)) items.put(parseSearch(parser));
				else if (name.equals(keywords.related)) related.put(parseRelated(parser));
				else if (name.equals(keywords.movie)) items.put(parseMovie(parser));
				else if (name.equals(keywords.application)) items.put(parseApplication(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Reached with the parser on the rules start tag; its own attributes are not read. Width and
	 * height children are text elements whose content goes to addInt under the short keys "w" and
	 * "h". The rules image is handled inline rather than through parseImage because it carries
	 * geometry attributes instead of type and url.
	 */
	private JSONObject parseRules(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.sectionWidth)) {
					final String sectionWidth = readText(parser, keywords.sectionWidth);
					JSONExtractor.addInt(json, "w", sectionWidth);
				}
				else if (name.equals(keywords.sectionHeight)) {
					final String sectionHeight = readText(parser, keywords.sectionHeight);
					JSONExtractor.addInt(json, "h", sectionHeight);
				}
				else if (name.equals(keywords.image)) {
					// The four geometry attributes map to x, y, w and h, the same layout parseInfo
					// uses for its own attributes.
					final JSONObject image = new JSONObject();
					parser.require(XmlPullParser.START_TAG, namespace, keywords.image);
					final String tag_x = parser.getAttributeValue(null, keywords.x);
					JSONExtractor.addInt(image, keywords.x, tag_x);
					final String tag_y = parser.getAttributeValue(null, keywords.y);
					JSONExtractor.addInt(image, keywords.y, tag_y);
					final String tag_width = parser.getAttributeValue(null, keywords.width);
					JSONExtractor.addInt(image, "w", tag_width);
					final String tag_height = parser.getAttributeValue(null, keywords.height);
					JSONExtractor.addInt(image, "h", tag_height);
					// nextTag reaches this element's end tag only when it has no child elements,
					// which this branch assumes; the loop then steps past that end tag.
					parser.nextTag();
					JSONExtractor.addObject(json, keywords.image, image);
				}
				else if (name.equals(keywords.info)) JSONExtractor.addObject(json, keywords.info, parseInfo(parser));
				else if (name.equals(keywords.epg)) JSONExtractor.addObject(json, keywords.epg, parseEpg(parser));
				else if (name.equals(keywords.section_image_type)) {
					parser.require(XmlPullParser.START_TAG, namespace, keywords.section_image_type);
					final String success_type = parser.getAttributeValue(null, keywords.type);
					parser.nextTag();
					JSONExtractor.add(json, keywords.section_image_type_hint, success_type);
				}
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Reads the info element's geometry attributes with the same mapping as the rules image, plus
	 * two visibility flags passed as text to addBoolean, then takes image children through
	 * parseImage. Each image child goes through addObject under the single keywords.image key,
	 * unlike the item handlers, which collect images in an array.
	 */
	private JSONObject parseInfo(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.info);
		
		final String tag_x = parser.getAttributeValue(null, keywords.x);
		JSONExtractor.addInt(json, keywords.x, tag_x);
		final String tag_y = parser.getAttributeValue(null, keywords.y);
		JSONExtractor.addInt(json, keywords.y, tag_y);
		final String tag_width = parser.getAttributeValue(null, keywords.width);
		JSONExtractor.addInt(json, "w", tag_width);
		final String tag_height = parser.getAttributeValue(null, keywords.height);
		JSONExtractor.addInt(json, "h", tag_height);
		final String tag_titleVisible = parser.getAttributeValue(null, keywords.titleVisible);
		JSONExtractor.addBoolean(json, keywords.titleVisible, tag_titleVisible);
		final String tag_descriptionVisible = parser.getAttributeValue(null, keywords.descriptionVisible);
		JSONExtractor.addBoolean(json, keywords.descriptionVisible, tag_descriptionVisible);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.image)) JSONExtractor.addObject(json, keywords.image, parseImage(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * An epg element is read from attributes only. past and future go to add even when absent,
	 * while id and url are added only when present, so an absent id or url is never passed to add.
	 */
	private JSONObject parseEpg(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.epg);
		
		final String tag_past = parser.getAttributeValue(null, keywords.past);
		JSONExtractor.add(json, keywords.past, tag_past);
		final String tag_future = parser.getAttributeValue(null, keywords.future);
		JSONExtractor.add(json, keywords.future, tag_future);
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		if (tag_id != null) JSONExtractor.add(json, keywords.id, tag_id);
		final String tag_url = parser.getAttributeValue(null, keywords.url);
		if (tag_url != null) JSONExtractor.add(json, keywords.url, tag_url);
		
		// Steps to the epg end tag; as with the other attribute-only elements, this expects an
		// element without child elements.
		parser.nextTag();
		
		return json;
		
	}
	
	/**
	 * A playlist item is built entirely from its url, title, plugin and keywords attributes.
	 * Unlike livestream, search, movie and application, its title is an attribute, not a child
	 * element.
	 */
	private JSONObject parsePlaylist(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.playlist);
		final String tag_url = parser.getAttributeValue(null, keywords.url);
		JSONExtractor.add(json, keywords.url, tag_url);
		final String tag_title = parser.getAttributeValue(null, keywords.title);
		JSONExtractor.add(json, keywords.title, tag_title);
		final String tag_plugin = parser.getAttributeValue(null, keywords.plugin);
		JSONExtractor.add(json, keywords.plugin, tag_plugin);
		final String tag_keywords = parser.getAttributeValue(null, keywords.keywords);
		JSONExtractor.add(json, keywords.keywords, tag_keywords);
		
		// discriminator
		JSONExtractor.add(json, keywords.type, keywords.playlist);
		
		// Puts the parser on the playlist's end tag, the position parseSection's loop expects
		// after each item.
		parser.nextTag();
		
		return json;
		
	}
	
	/**
	 * Takes id, plugin, subscription, keywords and channel_number attributes, then title and
	 * description as text children, one content object, one epg object and any number of image
	 * objects gathered in an images array.
	 */
	private JSONObject parseLivestream(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.livestream);
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		JSONExtractor.add(json, keywords.id, tag_id);
		final String tag_plugin = parser.getAttributeValue(null, keywords.plugin);
		JSONExtractor.add(json, keywords.plugin, tag_plugin);
		final String tag_subscription = parser.getAttributeValue(null, keywords.subscription);
		JSONExtractor.add(json, keywords.subscription, tag_subscription);
		final String tag_keywords = parser.getAttributeValue(null, keywords.keywords);
		JSONExtractor.add(json, keywords.keywords, tag_keywords);
		final String tag_channel_number = parser.getAttributeValue(null, keywords.channel_number);
		JSONExtractor.add(json, keywords.channel_number, tag_channel_number);
		
		// discriminator
		JSONExtractor.add(json, keywords.type, keywords.livestream);
		
		final JSONArray images = new JSONArray();
		JSONExtractor.addArray(json, keywords.images, images);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String tag_value = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, tag_value);
				}
				else if (name.equals(keywords.description)) {
					final String tag_value = readText(parser, keywords.description);
					JSONExtractor.add(json, keywords.description, tag_value);
				}
				else if (name.equals(keywords.content)) JSONExtractor.addObject(json, keywords.content, parseContent(parser));
				else if (name.equals(keywords.image)) images.put(parseImage(parser));
				else if (name.equals(keywords.epg)) JSONExtractor.addObject(json, keywords.epg, parseEpg(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Content carries its type and url attributes and gets no discriminator, since it sits inside
	 * an item rather than in items.
	 */
	private JSONObject parseContent(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.content);
		
		final String tag_type = parser.getAttributeValue(null, keywords.type);
		JSONExtractor.add(json, keywords.type, tag_type);
		final String tag_url = parser.getAttributeValue(null, keywords.url);
		JSONExtractor.add(json, keywords.url, tag_url);
		
		parser.nextTag();
		
		return json;
		
	}
	
	/**
	 * Shared by parseInfo and by the livestream, search, movie and application handlers; type and
	 * url come from attributes, and the element is expected to have no children.
	 */
	private JSONObject parseImage(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.image);
		
		final String tag_type = parser.getAttributeValue(null, keywords.type);
		JSONExtractor.add(json, keywords.type, tag_type);
		final String tag_url = parser.getAttributeValue(null, keywords.url);
		JSONExtractor.add(json, keywords.url, tag_url);
		
		parser.nextTag();
		
		return json;
		
	}
	
	/**
	 * A search item keeps its id, searchId, plugin, contentType, keywords, type and url
	 * attributes, plus a title child and images.
	 */
	private JSONObject parseSearch(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.search);
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		JSONExtractor.add(json, keywords.id, tag_id);
		// the textual id is read but not stored
		parser.getAttributeValue(null, keywords.textualId);
		// search item
		final String searchId = parser.getAttributeValue(null, keywords.searchId);
		JSONExtractor.add(json, keywords.searchId, searchId);
		final String plugin = parser.getAttributeValue(null, keywords.plugin);
		JSONExtractor.add(json, keywords.plugin, plugin);
		final String contentType = parser.getAttributeValue(null, keywords.contentType);
		JSONExtractor.add(json, keywords.contentType, contentType);
		final String search_keywords = parser.getAttributeValue(null, keywords.keywords);
		JSONExtractor.add(json, keywords.keywords, search_keywords);
		// The element's own type attribute is filed under keywords.searchType because
		// keywords.type receives the discriminator a few lines below and the two would collide.
		final String tag_type = parser.getAttributeValue(null, keywords.type);
		JSONExtractor.add(json, keywords.searchType, tag_type);
		final String tag_url = parser.getAttributeValue(null, keywords.url);
		JSONExtractor.add(json, keywords.url, tag_url);
		
		// discriminator
		JSONExtractor.add(json, keywords.type, keywords.search);
		
		final JSONArray images = new JSONArray();
		JSONExtractor.addArray(json, keywords.images, images);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String tag_value = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, tag_value);
				}
				else if (name.equals(keywords.image)) images.put(parseImage(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * A related entry goes to the section's related array, not items, and carries no
	 * discriminator. It holds an id, a relatedType, an optional title and service children with
	 * platform and url.
	 */
	private JSONObject parseRelated(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.related);
		
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		JSONExtractor.add(json, keywords.id, tag_id);
		final String tag_relatedType = parser.getAttributeValue(null, keywords.relatedType);
		JSONExtractor.add(json, keywords.relatedType, tag_relatedType);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String tag_value = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, tag_value);
				}
				else if (name.equals(keywords.service)) {
					final JSONObject service = new JSONObject();
					parser.require(XmlPullParser.START_TAG, namespace, keywords.service);
					final String platform = parser.getAttributeValue(null, keywords.platform);
					JSONExtractor.add(service, keywords.platform, platform);
					final String tag_url = parser.getAttributeValue(null, keywords.url);
					JSONExtractor.add(service, keywords.url, tag_url);
					// Every service element goes under the same key, so repeated ones all pass
					// through addObject with that key.
					parser.nextTag();
					JSONExtractor.addObject(json, keywords.service, service);
				}
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Takes id, plugin, subscription and keywords attributes, then text children for title,
	 * description, duration and year, a content object and images. Duration and year go through
	 * add, not the addInt used for the numbers in rules and info.
	 */
	private JSONObject parseMovie(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.movie);
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		JSONExtractor.add(json, keywords.id, tag_id);
		final String tag_plugin = parser.getAttributeValue(null, keywords.plugin);
		JSONExtractor.add(json, keywords.plugin, tag_plugin);
		final String tag_subscription = parser.getAttributeValue(null, keywords.subscription);
		JSONExtractor.add(json, keywords.subscription, tag_subscription);
		final String tag_keywords = parser.getAttributeValue(null, keywords.keywords);
		JSONExtractor.add(json, keywords.keywords, tag_keywords);
		
		// discriminator
		JSONExtractor.add(json, keywords.type, keywords.movie);
		
		final JSONArray images = new JSONArray();
		JSONExtractor.addArray(json, keywords.images, images);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String tag_value = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, tag_value);
				}
				else if (name.equals(keywords.description)) {
					final String tag_value = readText(parser, keywords.description);
					JSONExtractor.add(json, keywords.description, tag_value);
				}
				else if (name.equals(keywords.content)) JSONExtractor.addObject(json, keywords.content, parseContent(parser));
				else if (name.equals(keywords.image)) images.put(parseImage(parser));
				else if (name.equals(keywords.duration)) {
					final String tag_value = readText(parser, keywords.duration);
					JSONExtractor.add(json, keywords.duration, tag_value);
				}
				else if (name.equals(keywords.year)) {
					final String tag_value = readText(parser, keywords.year);
					JSONExtractor.add(json, keywords.year, tag_value);
				}
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Takes id and platform attributes, then title, description and link text children plus
	 * images.
	 */
	private JSONObject parseApplication(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		final JSONObject json = new JSONObject();
		
		parser.require(XmlPullParser.START_TAG, namespace, keywords.application);
		final String tag_id = parser.getAttributeValue(null, keywords.id);
		JSONExtractor.add(json, keywords.id, tag_id);
		// the textual id is read but not stored
		parser.getAttributeValue(null, keywords.textualId);
		final String tag_platform = parser.getAttributeValue(null, keywords.platform);
		JSONExtractor.add(json, keywords.platform, tag_platform);
		
		// discriminator
		JSONExtractor.add(json, keywords.type, keywords.application);
		
		final JSONArray images = new JSONArray();
		JSONExtractor.addArray(json, keywords.images, images);
		
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				final String name = parser.getName();
				if (name.equals(keywords.title)) {
					final String tag_value = readText(parser, keywords.title);
					JSONExtractor.add(json, keywords.title, tag_value);
				}
				else if (name.equals(keywords.description)) {
					final String tag_value = readText(parser, keywords.description);
					JSONExtractor.add(json, keywords.description, tag_value);
				}
				else if (name.equals(keywords.link)) {
					final String tag_value = readText(parser, keywords.link);
					JSONExtractor.add(json, keywords.link, tag_value);
				}
				else if (name.equals(keywords.image)) images.put(parseImage(parser));
				else                                      skipElement(parser);
			}
			
		}
		
		return json;
		
	}
	
	/**
	 * Consumes an unrecognized element with everything inside it, leaving the parser on its
	 * matching end tag. depth counts open elements. Take a skipped element holding an empty child
	 * and a child with text: the start is depth 1, and the empty child goes to 2 and back to 1,
	 * since the pull parser reports it as a start plus an end. The second child goes to 2, its
	 * text leaves depth unchanged, its end gives 1, and the outer end gives 0, ending the loop.
	 */
	private void skipElement(final XmlPullParser parser) throws IOException, XmlPullParserException {
		
		// Started anywhere but on a start tag, depth counting would begin at the wrong level, so
		// the method fails at once with an unchecked exception.
		if (parser.getEventType() != XmlPullParser.START_TAG) throw new IllegalStateException();
		
		// element not handled
		skippedCount += 1;
		
		int depth = 1;
		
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
	
	/**
	 * Running total since the instance was created, summed over every parse call on it.
	 */
	public final int getSkippedCount() {
		return skippedCount;
	}
	
}
