/*
 * Stand-in for the native content engine (libcontentengine.so with libaxel, libaxel_player, libcurl
 * and libtinyxml), which can't be had: its objects and its work, in Java. ShadowSwigContentEngineJNI
 * hands the objects to the binding by handle. The home screen XML is read by the project's own
 * HomeScreenParser, feeds and programme guides by its MediaItemParser, and their items are turned
 * into engine objects through JceMediaItemFactory's model; relative URLs are resolved against the
 * base URL of the last home screen parsed. Feeds, show data, programme guides and search results
 * are fetched over HTTP (the JVM's proxy settings apply) on the engine's own thread, which also
 * calls the listeners back through the binding's director dispatchers, as the native engine does.
 */
package fi.eldelin.ce;

import android.util.Xml;

import fi.eldelin.fuugo.jce.homescreen.HomeScreenParser;
import fi.eldelin.fuugo.jce.homescreen.JceMediaItemFactory;
import fi.eldelin.fuugo.jce.loader.MediaItemParser;
import fi.eldelin.fuugo.jce.utils.DataTypeConverter;
import fi.eldelin.fuugo.jce.utils.JSONExtractor;
import fi.eldelin.fuugo.jce.utils.Keywords;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.TextHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.IntFunction;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@DoNotInstrument
final class StandInEngine {

	/** Resource type codes, in the order that Resource declares them. */
	static final List<String> RESOURCES = Arrays.asList("THUMBNAIL", "PREVIEW", "VIDEO", "OTHER", "POSTER",
			"ICON", "CATEGORY", "THUMBNAIL_WIDE", "PREVIEW_WIDE", "PREVIEW_LARGE", "BACKGROUND", "FOREGROUND",
			"POSTER_LARGE");

	static final Keywords K = new Keywords();
	private static final AtomicLong lastHandle = new AtomicLong();
	private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
	private static final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
		Thread t = new Thread(task, "ContentEngine");
		t.setDaemon(true);
		return t;
	});
	private static volatile String base;
	/** The ids of the clips and movies of the feed last fetched, by their titles. */
	private static volatile Map<String, String> ids = new ConcurrentHashMap<>();
	private static volatile String lastGenerated;
	private static long engine, plugin;

	private StandInEngine() {
	}

	/** A section manager: the home screen last parsed. */
	static final class Manager {
		volatile List<Long> pages = new ArrayList<>();
		volatile String generated = "";
		volatile int refreshInterval;
		volatile boolean cacheExpired;
	}

	static final class PageData {
		String name, version;
		int type;
		final List<Long> sections = new ArrayList<>();
	}

	/** A section with its rules (sizes, image and info boxes, programme guide) and its items by kind. */
	static final class SectionData {
		final JSONObject json, rules, image, info;
		final int type, contentType;
		final List<Long> playlists = new ArrayList<>(), movies = new ArrayList<>(), shows = new ArrayList<>(),
				liveStreams = new ArrayList<>(), searches = new ArrayList<>(), applications = new ArrayList<>(),
				advertisements = new ArrayList<>(), related = new ArrayList<>();
		final Map<Integer, Long> resources = new ConcurrentHashMap<>();

		SectionData(JSONObject json) {
			this.json = json;
			rules = JSONExtractor.getObject(json, K.rules);
			image = JSONExtractor.getObject(rules, K.image);
			info = JSONExtractor.getObject(rules, K.info);
			type = code(Section.SectionType::swigToEnum, "SECTION_", JSONExtractor.get(json, K.type));
			contentType = code(AvContent.AvType::swigToEnum, "AV_TYPE_", after(JSONExtractor.get(json, K.contentType)));
		}
	}

	/**
	 * A content object: movie, clip, playlist, show, live stream, programme, search, related item,
	 * application or advertisement. Its url is what is still to be fetched for it: a playlist's next
	 * page, a show's data, a live stream's programme guide, a search's results.
	 */
	static final class Item {
		final long handle = add(this);
		volatile String title = "", description = "", stringId = "", url, start, end;
		volatile boolean hasNew;
		int type, resultType;
		final Map<String, String> properties = new ConcurrentHashMap<>();
		final Map<Integer, Long> resources = new ConcurrentHashMap<>();
		final List<Long> items = new CopyOnWriteArrayList<>(), related = new CopyOnWriteArrayList<>();
		final List<Object> listeners = new CopyOnWriteArrayList<>();
		final List<Object[]> pending = new CopyOnWriteArrayList<>();
		final Set<String> fetched = ConcurrentHashMap.newKeySet();
		/** A live stream's programmes laid on the days that its guide does not hold, by day. */
		final Map<String, List<Long>> days = new ConcurrentHashMap<>();
		/** The days whose programmes a live stream has loaded. */
		final Set<String> loaded = new ConcurrentSkipListSet<>();

		boolean hasData() {
			return url == null || fetched.contains(url);
		}

		String property(String key) {
			return properties.getOrDefault(key, "");
		}
	}

	/** A content plugin: the engine has one, a streaming plugin that its init makes active. */
	static final class PluginData {
		final String id;
		volatile int state = Plugin.PluginState.offline.swigValue();
		final List<Object> listeners = new CopyOnWriteArrayList<>();

		PluginData(String id) {
			this.id = id;
		}
	}

	// ---------------------------------------------------------------- handles

	static long add(Object object) {
		long handle = lastHandle.incrementAndGet();
		objects.put(handle, object);
		return handle;
	}

	@SuppressWarnings("unchecked")
	static <T> T get(long handle) {
		return (T) objects.get(handle);
	}

	static void free(long handle) {
		objects.remove(handle);
	}

	/** A new vector of the handles, owned by the wrapper that the binding makes of it. */
	static long vector(List<Long> handles) {
		return add(new ArrayList<>(handles));
	}

	static long size(long vector) {
		return StandInEngine.<List<Long>>get(vector).size();
	}

	static long at(long vector, int index) {
		return StandInEngine.<List<Long>>get(vector).get(index);
	}

	/** The engine, with its properties and plugins, made on first use. */
	static synchronized long engine() {
		if (engine == 0) {
			engine = add(new ConcurrentHashMap<String, String>());
			plugin = add(new PluginData("RssPlugin"));
		}
		return engine;
	}

	static List<Long> plugins() {
		engine();
		return Arrays.asList(plugin);
	}

	// ---------------------------------------------------------------- home screen

	static boolean parseHomescreen(Manager manager, String baseUrl, String xml) {
		try {
			JSONObject root = new HomeScreenParser().parse(document(xml));
			base = baseUrl;
			JSONObject screen = JSONExtractor.getObject(root, K.homescreen);
			JSONArray pages = JSONExtractor.getArray(screen, K.pages);
			List<Long> handles = new ArrayList<>();
			for (int p = 0; p < pages.length(); p++) {
				JSONObject json = JSONExtractor.getObjectAt(pages, p);
				PageData page = new PageData();
				page.name = JSONExtractor.get(json, K.title);
				page.type = code(SectionPage.PageType::swigToEnum, "PAGETYPE_", after(JSONExtractor.get(json, K.type)));
				page.version = JSONExtractor.get(screen, K.version);
				JSONArray sections = JSONExtractor.getArray(json, K.sections);
				for (int s = 0; s < sections.length(); s++) {
					page.sections.add(add(section(JSONExtractor.getObjectAt(sections, s))));
				}
				handles.add(add(page));
			}
			String generated = JSONExtractor.get(root, K.generated);
			manager.cacheExpired = lastGenerated != null && !lastGenerated.equals(generated);
			lastGenerated = generated;
			manager.generated = generated;
			manager.refreshInterval = (int) DataTypeConverter.toLong(JSONExtractor.get(root, K.refreshInterval));
			manager.pages = handles;
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Each item goes into the list of its kind; the playlists of a show section stand for shows
	 * whose data their feed gives, the applications of an advertisement section for advertisements.
	 */
	private static SectionData section(JSONObject json) {
		SectionData section = new SectionData(json);
		boolean ads = JSONExtractor.get(json, K.contentType).startsWith("content:advertisement");
		JSONArray items = JSONExtractor.getArray(json, K.items);
		for (int i = 0; i < items.length(); i++) {
			JSONObject itemJson = JSONExtractor.getObjectAt(items, i);
			String kind = JSONExtractor.get(itemJson, K.type);
			Item item = item(itemJson);
			if (kind.equals(K.playlist)) {
				(section.contentType == AvContent.AvType.SHOW.swigValue() ? section.shows : section.playlists).add(item.handle);
			} else if (kind.equals(K.movie)) {
				section.movies.add(item.handle);
			} else if (kind.equals(K.livestream)) {
				section.liveStreams.add(item.handle);
			} else if (kind.equals(K.search)) {
				section.searches.add(item.handle);
			} else if (ads) {
				item.properties.put("ADVERTISEMENT_TYPE", JSONExtractor.get(json, K.contentType));
				section.advertisements.add(item.handle);
			} else {
				section.applications.add(item.handle);
			}
		}
		JSONArray related = JSONExtractor.getArray(json, K.related);
		for (int i = 0; i < related.length(); i++) {
			JSONObject relatedJson = JSONExtractor.getObjectAt(related, i);
			Item item = item(JceMediaItemFactory.createLinkedItem(relatedJson));
			put(item, "PLATFORM", JSONExtractor.get(JSONExtractor.getObject(relatedJson, K.service), K.platform));
			section.related.add(item.handle);
		}
		JSONObject background = JSONExtractor.getObject(section.info, K.image);
		if (background.has(K.url)) {
			section.resources.put(resource(JSONExtractor.get(background, K.type)), add(resolve(JSONExtractor.get(background, K.url))));
		}
		return section;
	}

	/** An item of a section: what the project's model makes of it, with what only the XML holds. */
	private static Item item(JSONObject json) {
		String kind = JSONExtractor.get(json, K.type);
		Item item = item(kind.equals(K.playlist) ? JceMediaItemFactory.createPlaylist(json)
				: kind.equals(K.livestream) ? JceMediaItemFactory.createLiveStream(json)
				: kind.equals(K.movie) ? JceMediaItemFactory.createMovie(json)
				: kind.equals(K.search) ? JceMediaItemFactory.createSearch(json)
				: JceMediaItemFactory.createApplication(json));
		item.stringId = JSONExtractor.get(json, K.id);
		JSONObject content = JSONExtractor.getObject(json, K.content);
		if (content.has(K.url)) {
			put(item, "URL_" + JSONExtractor.get(content, K.type).toUpperCase(Locale.US), JSONExtractor.get(content, K.url));
		}
		put(item, "PLATFORM", JSONExtractor.get(json, K.platform));
		put(item, "LOGICAL_NUMBER", JSONExtractor.get(json, K.channel_number));
		if (kind.equals(K.search)) {
			item.type = code(Search.SearchType::swigToEnum, "SEARCH_TYPE_", JSONExtractor.get(json, K.searchType));
		}
		return item;
	}

	/**
	 * The XML, once read whole and found well formed, as libtinyxml loads a document: the project's
	 * parsers read on at the end of a cut document without end.
	 */
	static String document(String xml) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		int depth = 0;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			depth += event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0;
		}
		if (depth != 0) {
			throw new XmlPullParserException("document ends inside an element");
		}
		return xml;
	}

	// ---------------------------------------------------------------- the project's model

	/** An engine object of an item of the project's model, with its children as its items. */
	static Item item(MediaItem model) {
		Item item = new Item();
		fill(item, model);
		return item;
	}

	private static void fill(Item item, MediaItem model) {
		if (!model.getId().isEmpty()) {
			item.title = model.getId();
		}
		item.stringId = ids.getOrDefault(item.title, "");
		item.description = model.getSummary();
		for (Property property : Property.values()) {
			put(item, key(property), model.getProperty(property));
		}
		for (MediaItem.Resource type : MediaItem.Resource.values()) {
			String url = model.getResource(type);
			if (!url.isEmpty()) {
				item.resources.put(RESOURCES.indexOf(type.name()), add(resolve(url)));
			}
		}
		for (MediaType type : Arrays.asList(MediaType.RELATED_WEB, MediaType.RELATED_STATS, MediaType.RELATED_RSS)) {
			List<MediaItem> related = model.getChildren(type);
			for (int i = 0; related != null && i < related.size(); i++) {
				item.related.add(item(related.get(i)).handle);
			}
		}
		if (model.getMediaType().name().startsWith("RELATED_")) {
			item.type = code(Related.RelatedType::swigToEnum, "RELATED_TYPE_", model.getMediaType().name().substring(8));
		}
		if (model instanceof SearchContainer) {
			item.resultType = code(AvContent.AvType::swigToEnum, "AV_TYPE_", ((SearchContainer) model).getSearchType().name());
		}
		if (model instanceof MediaContainer) {
			MediaContainer container = (MediaContainer) model;
			item.url = resolve(container.getSubtitle());
			for (MediaItem child : container.getItems()) {
				item.items.add(item(child).handle);
			}
		}
	}

	/** The engine's property key of the model's property: PROPERTY_key_get gives it to the binding. */
	static String key(Property property) {
		switch (property) {
			case SUBSCRIPTION_ID_TABLE: return "SUBSCRIPTION";
			case EPG_DAYS:              return "EPG_DAYS_INT";
			case SEASON_NUMBER:         return "SEASON_INT";
			case URL:                   return "URI_HTTP";
			default:                    return property.name();
		}
	}

	private static void put(Item item, String key, String value) {
		if (value != null && !value.isEmpty()) {
			item.properties.put(key, key.startsWith("UR") || key.equals("LINK") ? resolve(value) : value);
		}
	}

	static int resource(String type) {
		return RESOURCES.indexOf(type.replace(':', '_').toUpperCase(Locale.US));
	}

	/**
	 * The value of the binding's enum constant named prefix + word (a ':' read as '_'), found
	 * through the enum's own lookup; an unknown word gives the first constant, the one of value 0.
	 */
	static int code(IntFunction<Object> lookup, String prefix, String word) {
		String name = prefix + word.replace(':', '_').toUpperCase(Locale.US);
		for (int value = 0; ; value++) {
			try {
				if (lookup.apply(value).toString().equals(name)) {
					return value;
				}
			} catch (IllegalArgumentException end) {
				return 0;
			}
		}
	}

	/** "live" of "page:live", "advertisement:image" of "content:advertisement:image". */
	private static String after(String typed) {
		return typed.substring(typed.indexOf(':') + 1);
	}

	static String resolve(String url) {
		try {
			return url == null || url.isEmpty() || base == null ? url : URI.create(base).resolve(url).toString();
		} catch (IllegalArgumentException e) {
			return url;
		}
	}

	// ---------------------------------------------------------------- the engine's thread

	private static final class Failure extends IOException {
		final int code;

		Failure(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** The body of a 200 answer; any other answer fails with its status as the error code. */
	private static String fetch(String url) throws IOException {
		if (url == null) {
			throw new Failure(-1, "no url");
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new Failure(connection.getResponseCode(), url + ": " + connection.getResponseMessage());
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} finally {
			connection.disconnect();
		}
	}

	private static List<MediaItem> feed(String url) throws Exception {
		String xml = document(fetch(url));
		ids = ids(xml);
		return new MediaItemParser().parse(xml);
	}

	/**
	 * The ids of a feed's clips and movies (a YouTube clip's is its video id) by their titles, as the
	 * engine reads them: the project's model keeps none.
	 */
	private static Map<String, String> ids(String xml) throws IOException, XmlPullParserException {
		Map<String, String> ids = new ConcurrentHashMap<>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		String id = null;
		for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && (parser.getName().equals(K.clip) || parser.getName().equals(K.movie))) {
				id = parser.getAttributeValue(null, K.id);
			} else if (event == XmlPullParser.START_TAG && parser.getName().equals(K.title) && id != null) {
				ids.put(parser.nextText(), id);
				id = null;
			}
		}
		return ids;
	}

	/**
	 * Fetches the playlist's next page and adds its clips: those of its playlists and the movies
	 * and clips standing alone. The url of its first playlist names the page after it.
	 */
	static void loadMore(Item playlist) {
		thread.execute(() -> {
			String url = playlist.url;
			if (!playlist.hasData() && playlist.fetched.add(url)) {
				try {
					String next = null;
					for (MediaItem model : feed(url)) {
						if (model instanceof MediaContainer && model.getMediaType() == MediaType.PLAYLIST) {
							next = next != null ? next : resolve(((MediaContainer) model).getSubtitle());
							for (MediaItem clip : ((MediaContainer) model).getItems()) {
								playlist.items.add(item(clip).handle);
							}
						} else if (model.getMediaType() == MediaType.CLIP) {
							playlist.items.add(item(model).handle);
						}
					}
					playlist.url = next;
					playlist.hasNew = true;
				} catch (Exception e) {
					playlist.fetched.remove(url);
					for (Object listener : playlist.listeners) {
						SwigContentEngineJNI.SwigDirector_PlaylistListener_notifyPlaylistError((PlaylistListener) listener,
								playlist.handle, String.valueOf(e.getMessage()), e instanceof Failure ? ((Failure) e).code : -1);
					}
					return;
				}
			}
			notifyUpdated(playlist);
		});
	}

	static void notifyPlaylistUpdated(Item playlist) {
		thread.execute(() -> notifyUpdated(playlist));
	}

	private static void notifyUpdated(Item playlist) {
		for (Object listener : playlist.listeners) {
			SwigContentEngineJNI.SwigDirector_PlaylistListener_notifyPlaylistUpdated((PlaylistListener) listener, playlist.handle);
		}
	}

	/** Fetches the show's data, the first show of its feed, and tells its listeners. */
	static void loadData(Item show) {
		thread.execute(() -> {
			String message = "no show";
			boolean found = false;
			try {
				for (MediaItem model : feed(show.url)) {
					if (!found && model.getMediaType() == MediaType.SHOW) {
						show.items.clear();
						fill(show, model);
						found = true;
					}
				}
			} catch (Exception e) {
				message = String.valueOf(e.getMessage());
			}
			for (Object listener : show.listeners) {
				SwigContentEngineJNI.SwigDirector_ContentListener_eventReceived((ContentListener) listener, show.handle, found,
						found ? show.stringId : message);
			}
		});
	}

	/** Fetches the live stream's programme guide once, and tells the listener unless it was cancelled. */
	static void loadPrograms(Item stream, Object listener, String date) {
		Object[] load = { listener, date };
		stream.pending.add(load);
		thread.execute(() -> {
			boolean ok = true;
			if (!stream.hasData()) {
				try {
					List<Long> programs = new ArrayList<>();
					for (MediaItem model : new MediaItemParser().parseLivestream(document(fetch(stream.url)))) {
						Item program = item(model);
						program.start = iso(((ProgramItem) model).getStartTime());
						program.end = iso(((ProgramItem) model).getEndTime());
						programs.add(program.handle);
					}
					stream.items.clear();
					stream.items.addAll(programs);
					stream.days.clear();
					stream.fetched.add(stream.url);
				} catch (Exception e) {
					ok = false;
				}
			}
			if (ok) {
				stream.loaded.add(date);
			}
			if (stream.pending.remove(load)) {
				SwigContentEngineJNI.SwigDirector_LiveStreamListener_notifyProgramsLoaded((LiveStreamListener) listener,
						stream.handle, date, ok);
			}
		});
	}

	static void cancelLoad(Item stream, Object listener, String date) {
		stream.pending.removeIf(load -> load[0] == listener && load[1].equals(date));
	}

	/**
	 * The live stream's programmes that start on the day of the key "yyyy-MM-dd". A guide with none
	 * on that day is a schedule that repeats each day: its first day's programmes are laid on the
	 * day asked, at their times of day (made once a day).
	 */
	static List<Long> programs(Item stream, String date) {
		List<Long> programs = starting(stream.items, date);
		if (programs.isEmpty() && !stream.items.isEmpty()) {
			programs = stream.days.computeIfAbsent(date, day -> {
				Item first = get(stream.items.get(0));
				Date from = TextHelper.parseDate(TextHelper.formatDate(TextHelper.parseIsoDate(first.start)));
				Date to = TextHelper.parseDate(day);
				int days = to == null ? 0 : Math.round((to.getTime() - from.getTime()) / 86400000f);
				List<Long> laid = new ArrayList<>();
				for (long handle : starting(stream.items, TextHelper.formatDate(from))) {
					Item program = get(handle), copy = new Item();
					copy.title = program.title;
					copy.description = program.description;
					copy.properties.putAll(program.properties);
					copy.resources.putAll(program.resources);
					copy.start = shift(program.start, days);
					copy.end = shift(program.end, days);
					laid.add(copy.handle);
				}
				return laid;
			});
		}
		return programs;
	}

	/** The programmes of the days that the live stream has loaded, day after day. */
	static List<Long> programs(Item stream) {
		List<Long> programs = new ArrayList<>();
		for (String day : stream.loaded) {
			programs.addAll(programs(stream, day));
		}
		return programs;
	}

	private static List<Long> starting(List<Long> items, String date) {
		List<Long> programs = new ArrayList<>();
		for (long handle : items) {
			Date start = TextHelper.parseIsoDate(StandInEngine.<Item>get(handle).start);
			if (start != null && TextHelper.formatDate(start).equals(date)) {
				programs.add(handle);
			}
		}
		return programs;
	}

	private static String shift(String iso, int days) {
		Calendar time = Calendar.getInstance();
		time.setTime(TextHelper.parseIsoDate(iso));
		time.add(Calendar.DAY_OF_MONTH, days);
		return iso(time.getTime());
	}

	private static String iso(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(date);
	}

	/**
	 * Fetches the search's results: the playlists or shows of its feed for those result types, the
	 * movies and clips (alone or in its playlists) for the others; of them, those that a word of the
	 * search's keywords is among the keywords of.
	 */
	static void execute(Item search, Object listener) {
		thread.execute(() -> {
			boolean ok = true;
			try {
				String wanted = AvContent.AvType.swigToEnum(search.resultType).toString();
				boolean containers = wanted.endsWith("PLAYLIST") || wanted.endsWith("SHOW");
				List<MediaItem> found = new ArrayList<>();
				for (MediaItem model : feed(search.url)) {
					if (containers ? wanted.endsWith(model.getMediaType().name()) : model.getMediaType() == MediaType.CLIP) {
						found.add(model);
					} else if (!containers && model.getMediaType() == MediaType.PLAYLIST) {
						found.addAll(((MediaContainer) model).getItems());
					}
				}
				List<String> words = Arrays.asList(search.property("KEYWORDS").toLowerCase(Locale.ROOT).split("\\s+"));
				List<Long> results = new ArrayList<>();
				for (MediaItem model : found) {
					String keywords = " " + model.getProperty(Property.KEYWORDS).toLowerCase(Locale.ROOT) + " ";
					if (words.stream().anyMatch(word -> !word.isEmpty() && keywords.contains(" " + word + " "))) {
						results.add(item(model).handle);
					}
				}
				search.items.clear();
				search.items.addAll(results);
			} catch (Exception e) {
				ok = false;
			}
			SwigContentEngineJNI.SwigDirector_SearchListener_notifySearchFinished((SearchListener) listener, search.handle, ok);
		});
	}

	/** Plugin init: the plugin becomes active, and its listeners hear of it from the engine's thread. */
	static boolean init(long handle) {
		PluginData plugin = get(handle);
		int old = plugin.state;
		plugin.state = Plugin.PluginState.active.swigValue();
		thread.execute(() -> {
			for (Object listener : plugin.listeners) {
				SwigContentEngineJNI.SwigDirector_StreamingPluginListener_pluginStateChanged((StreamingPluginListener) listener,
						handle, old, plugin.state);
			}
		});
		return true;
	}
}
