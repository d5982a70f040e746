/*
 * Stand-in for the native content engine (libcontentengine.so with libaxel, libaxel_player, libcurl
 * and libtinyxml), which can't be had: a Robolectric shadow of the binding's JNI class, named in
 * robolectric.properties, giving a body to each native that the app reaches and whose default
 * (0, null, false) would not do. Engine objects live in StandInEngine by handle; SWIGUpcast keeps
 * the handle, delete_* frees it. Constants: resource types take their order in Resource, property
 * keys are the names of their constants (PROPERTY_DESCRIPTION_get gives "DESCRIPTION"), the platform
 * and provider values are those of the project's own model (JceMediaItemFactory).
 */
package fi.eldelin.ce;

import static fi.eldelin.ce.StandInEngine.K;
import static fi.eldelin.ce.StandInEngine.get;
import static fi.eldelin.ce.StandInEngine.vector;

import fi.eldelin.ce.StandInEngine.Item;
import fi.eldelin.ce.StandInEngine.Manager;
import fi.eldelin.ce.StandInEngine.PageData;
import fi.eldelin.ce.StandInEngine.PluginData;
import fi.eldelin.ce.StandInEngine.SectionData;
import fi.eldelin.fuugo.jce.utils.JSONExtractor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;

@DoNotInstrument
@Implements(value = SwigContentEngineJNI.class, isInAndroidSdk = false)
public class ShadowSwigContentEngineJNI {

	private static Item item(long handle) {
		return get(handle);
	}

	private static SectionData section(long handle) {
		return get(handle);
	}

	private static long resource(Map<Integer, Long> resources, int type) {
		return resources.getOrDefault(type, 0L);
	}

	// ---------------------------------------------------------------- upcasts keep the handle

	@Implementation protected static long AvContent_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Advertisement_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Application_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Clip_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long LiveStream_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Movie_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Playlist_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Program_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Related_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Search_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long Show_SWIGUpcast(long jarg1) { return jarg1; }
	@Implementation protected static long StreamingPlugin_SWIGUpcast(long jarg1) { return jarg1; }

	// ---------------------------------------------------------------- constants

	@Implementation protected static String PROPERTY_ADVERTISEMENT_TYPE_get() { return "ADVERTISEMENT_TYPE"; }
	@Implementation protected static String PROPERTY_BUNDLE_ID_get() { return "BUNDLE_ID"; }
	@Implementation protected static String PROPERTY_CONTENT_PROVIDER_get() { return "CONTENT_PROVIDER"; }
	@Implementation protected static String PROPERTY_DESCRIPTION_get() { return "DESCRIPTION"; }
	@Implementation protected static String PROPERTY_DURATION_get() { return "DURATION"; }
	@Implementation protected static String PROPERTY_EPG_DAYS_INT_get() { return "EPG_DAYS_INT"; }
	@Implementation protected static String PROPERTY_FIRST_RELEASED_get() { return "FIRST_RELEASED"; }
	@Implementation protected static String PROPERTY_KEYWORDS_get() { return "KEYWORDS"; }
	@Implementation protected static String PROPERTY_LINK_get() { return "LINK"; }
	@Implementation protected static String PROPERTY_LOGICAL_NUMBER_get() { return "LOGICAL_NUMBER"; }
	@Implementation protected static String PROPERTY_PLATFORM_get() { return "PLATFORM"; }
	@Implementation protected static String PROPERTY_PLATFORM_ANDROID_get() { return "android"; }
	@Implementation protected static String PROPERTY_SEASON_INT_get() { return "SEASON_INT"; }
	@Implementation protected static String PROPERTY_SUBSCRIPTION_get() { return "SUBSCRIPTION"; }
	@Implementation protected static String PROPERTY_URI_HTTP_get() { return "URI_HTTP"; }
	@Implementation protected static String PROPERTY_URL_FLV_get() { return "URL_FLV"; }
	@Implementation protected static String PROPERTY_URL_HLS_get() { return "URL_HLS"; }
	@Implementation protected static String PROPERTY_URL_RTSP_get() { return "URL_RTSP"; }
	@Implementation protected static String CONTENT_PROVIDER_PRIRONO_get() { return "provider:prirono"; }
	@Implementation protected static String CONTENT_PROVIDER_YOUTUBE_get() { return "provider:youtube"; }

	@Implementation protected static int Resource_THUMBNAIL_get() { return StandInEngine.RESOURCES.indexOf("THUMBNAIL"); }
	@Implementation protected static int Resource_PREVIEW_get() { return StandInEngine.RESOURCES.indexOf("PREVIEW"); }
	@Implementation protected static int Resource_POSTER_get() { return StandInEngine.RESOURCES.indexOf("POSTER"); }
	@Implementation protected static int Resource_ICON_get() { return StandInEngine.RESOURCES.indexOf("ICON"); }
	@Implementation protected static int Resource_CATEGORY_get() { return StandInEngine.RESOURCES.indexOf("CATEGORY"); }
	@Implementation protected static int Resource_THUMBNAIL_WIDE_get() { return StandInEngine.RESOURCES.indexOf("THUMBNAIL_WIDE"); }
	@Implementation protected static int Resource_PREVIEW_WIDE_get() { return StandInEngine.RESOURCES.indexOf("PREVIEW_WIDE"); }
	@Implementation protected static int Resource_PREVIEW_LARGE_get() { return StandInEngine.RESOURCES.indexOf("PREVIEW_LARGE"); }
	@Implementation protected static int Resource_BACKGROUND_get() { return StandInEngine.RESOURCES.indexOf("BACKGROUND"); }
	@Implementation protected static int Resource_FOREGROUND_get() { return StandInEngine.RESOURCES.indexOf("FOREGROUND"); }
	@Implementation protected static int Resource_POSTER_LARGE_get() { return StandInEngine.RESOURCES.indexOf("POSTER_LARGE"); }

	// ---------------------------------------------------------------- engine and plugins

	@Implementation protected static long ContentEngine_getInstance__SWIG_0() { return StandInEngine.engine(); }
	@Implementation protected static long ContentEngine_getInstance__SWIG_2(String jarg1, String jarg2) { return StandInEngine.engine(); }
	@Implementation protected static String ContentEngine_getVersionString() { return "stand-in"; }
	@Implementation protected static long ContentEngine_getPlugins__SWIG_0(long jarg1, ContentEngine jarg1_) { return vector(StandInEngine.plugins()); }

	@Implementation
	protected static boolean ContentEngine_setProperty(long jarg1, ContentEngine jarg1_, String jarg2, String jarg3) {
		StandInEngine.<Map<String, String>>get(jarg1).put(jarg2, jarg3);
		return true;
	}

	@Implementation protected static Object downcastedPluginFactory(long _plugptr) { return _plugptr == 0 ? null : new StreamingPlugin(_plugptr, false); }
	@Implementation protected static int StreamingPlugin_getType(long jarg1, StreamingPlugin jarg1_) { return Plugin.PluginType.streaming.swigValue(); }
	@Implementation protected static String Plugin_getId(long jarg1, Plugin jarg1_) { return StandInEngine.<PluginData>get(jarg1).id; }
	@Implementation protected static String Plugin_getName(long jarg1, Plugin jarg1_) { return StandInEngine.<PluginData>get(jarg1).id; }
	@Implementation protected static int Plugin_getState(long jarg1, Plugin jarg1_) { return StandInEngine.<PluginData>get(jarg1).state; }
	@Implementation protected static boolean Plugin_init__SWIG_0(long jarg1, Plugin jarg1_) { return StandInEngine.init(jarg1); }
	@Implementation protected static boolean Plugin_init__SWIG_1(long jarg1, Plugin jarg1_, String jarg2, String jarg3) { return StandInEngine.init(jarg1); }

	@Implementation
	protected static void Plugin_addListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_) {
		StandInEngine.<PluginData>get(jarg1).listeners.add(jarg2_);
	}

	@Implementation
	protected static void Plugin_removeListener(long jarg1, Plugin jarg1_, long jarg2, PluginListener jarg2_) {
		StandInEngine.<PluginData>get(jarg1).listeners.removeIf(listener -> listener == jarg2_);
	}

	// ---------------------------------------------------------------- content

	@Implementation protected static int Content_getObjectId(long jarg1, Content jarg1_) { return (int) jarg1; }
	@Implementation protected static String Content_getTitle(long jarg1, Content jarg1_) { return item(jarg1).title; }
	@Implementation protected static String Content_getDescription(long jarg1, Content jarg1_) { return item(jarg1).description; }
	@Implementation protected static String Content_propertyGet(long jarg1, Content jarg1_, String jarg2, String jarg3) { return item(jarg1).properties.getOrDefault(jarg2, jarg3); }
	@Implementation protected static long Content_getResource(long jarg1, Content jarg1_, int jarg2) { return resource(item(jarg1).resources, jarg2); }
	@Implementation protected static boolean Content_hasAnyImage(long jarg1, Content jarg1_) { return !item(jarg1).resources.isEmpty(); }
	@Implementation protected static boolean Content_hasData(long jarg1, Content jarg1_) { return item(jarg1).hasData(); }
	@Implementation protected static boolean Content_requiresSubscription(long jarg1, Content jarg1_) { return !item(jarg1).property("SUBSCRIPTION").isEmpty(); }
	@Implementation protected static long Content_getRelated(long jarg1, Content jarg1_) { return vector(item(jarg1).related); }

	@Implementation
	protected static int Content_getIntProperty(long jarg1, Content jarg1_, String jarg2) {
		try {
			return Integer.parseInt(item(jarg1).property(jarg2).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Implementation protected static void Content_addListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_) { item(jarg1).listeners.add(jarg2_); }
	@Implementation protected static void Content_removeListener(long jarg1, Content jarg1_, long jarg2, ContentListener jarg2_) { item(jarg1).listeners.removeIf(listener -> listener == jarg2_); }

	/** Content that needs a subscription has an authentication; its login url names the subscription. */
	@Implementation
	protected static long Content_getAuthentication(long jarg1, Content jarg1_) {
		String subscription = item(jarg1).property("SUBSCRIPTION");
		return subscription.isEmpty() ? 0 : StandInEngine.add(subscription);
	}

	@Implementation protected static String Authentication_getLoginUrl(long jarg1, Authentication jarg1_) { return get(jarg1); }
	@Implementation protected static String Resource_getUrl(long jarg1, Resource jarg1_) { return get(jarg1); }

	@Implementation
	protected static long AvContent_getDuration(long jarg1, AvContent jarg1_) {
		try {
			return Long.parseLong(item(jarg1).property("DURATION").trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Implementation protected static String AvContent_getName(long jarg1, AvContent jarg1_) { return item(jarg1).title; }
	@Implementation protected static String AvContent_getStringId(long jarg1, AvContent jarg1_) { return item(jarg1).stringId; }
	@Implementation protected static String Clip_getStringId(long jarg1, Clip jarg1_) { return item(jarg1).stringId; }
	@Implementation protected static String LiveStream_getStringId(long jarg1, LiveStream jarg1_) { return item(jarg1).stringId; }

	/** The url of the type: the property named as its constant, URL_HLS for AvContent.UrlType.HLS. */
	@Implementation
	protected static String AvContent_getUrl__SWIG_0(long jarg1, AvContent jarg1_, int jarg2) {
		return item(jarg1).property(AvContent.UrlType.swigToEnum(jarg2).toString());
	}

	@Implementation protected static int Related_getRelatedType(long jarg1, Related jarg1_) { return item(jarg1).type; }
	@Implementation protected static String Program_getStartTime(long jarg1, Program jarg1_) { return item(jarg1).start; }
	@Implementation protected static String Program_getEndTime(long jarg1, Program jarg1_) { return item(jarg1).end; }

	// ---------------------------------------------------------------- playlists, shows, live streams

	@Implementation
	protected static void Playlist_addListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_, String jarg3) {
		item(jarg1).listeners.add(jarg2_);
	}

	@Implementation
	protected static void Playlist_removeListener(long jarg1, Playlist jarg1_, long jarg2, PlaylistListener jarg2_) {
		item(jarg1).listeners.removeIf(listener -> listener == jarg2_);
	}

	@Implementation
	protected static long Playlist_getClips2(long jarg1, Playlist jarg1_, int jarg2, int jarg3) {
		List<Long> clips = item(jarg1).items;
		int from = Math.min(Math.max(jarg2, 0), clips.size());
		return vector(clips.subList(from, Math.max(from, Math.min(clips.size(), from + jarg3))));
	}

	@Implementation protected static int Playlist_getSize(long jarg1, Playlist jarg1_) { return item(jarg1).items.size(); }
	@Implementation protected static boolean Playlist_hasMore(long jarg1, Playlist jarg1_) { return !item(jarg1).hasData(); }
	@Implementation protected static boolean Playlist_hasNew(long jarg1, Playlist jarg1_) { return item(jarg1).hasNew; }
	@Implementation protected static void Playlist_releaseClips(long jarg1, Playlist jarg1_) { item(jarg1).hasNew = false; }
	@Implementation protected static void Playlist_loadMore(long jarg1, Playlist jarg1_) { StandInEngine.loadMore(item(jarg1)); }
	@Implementation protected static void Playlist_notifyPlaylistUpdated(long jarg1, Playlist jarg1_) { StandInEngine.notifyPlaylistUpdated(item(jarg1)); }

	@Implementation protected static long Show_getSeasons(long jarg1, Show jarg1_) { return vector(item(jarg1).items); }

	@Implementation
	protected static boolean Show_loadData(long jarg1, Show jarg1_) {
		StandInEngine.loadData(item(jarg1));
		return true;
	}

	@Implementation
	protected static void LiveStream_loadPrograms(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3) {
		StandInEngine.loadPrograms(item(jarg1), jarg2_, jarg3);
	}

	@Implementation
	protected static void LiveStream_cancelLoad(long jarg1, LiveStream jarg1_, long jarg2, LiveStreamListener jarg2_, String jarg3) {
		StandInEngine.cancelLoad(item(jarg1), jarg2_, jarg3);
	}

	@Implementation protected static long LiveStream_getPrograms__SWIG_0(long jarg1, LiveStream jarg1_) { return vector(StandInEngine.programs(item(jarg1))); }
	@Implementation protected static long LiveStream_getPrograms__SWIG_1(long jarg1, LiveStream jarg1_, String jarg2) { return vector(StandInEngine.programs(item(jarg1), jarg2)); }

	// ---------------------------------------------------------------- searches

	@Implementation
	protected static boolean Search_execute(long jarg1, Search jarg1_, long jarg2, SearchListener jarg2_) {
		StandInEngine.execute(item(jarg1), jarg2_);
		return true;
	}

	@Implementation protected static String Search_getKeywords(long jarg1, Search jarg1_) { return item(jarg1).property("KEYWORDS"); }
	@Implementation protected static int Search_getResultType(long jarg1, Search jarg1_) { return item(jarg1).resultType; }
	@Implementation protected static int Search_getSearchType(long jarg1, Search jarg1_) { return item(jarg1).type; }

	/** The results, when the search's result type is the one asked for; else none. */
	private static long results(long search, AvContent.AvType type) {
		Item item = item(search);
		return vector(item.resultType == type.swigValue() ? item.items : new ArrayList<>());
	}

	@Implementation protected static long Search_getClipResult(long jarg1, Search jarg1_) { return results(jarg1, AvContent.AvType.CLIP); }
	@Implementation protected static long Search_getLiveStreamResult(long jarg1, Search jarg1_) { return results(jarg1, AvContent.AvType.LIVESTREAM); }
	@Implementation protected static long Search_getMovieResult(long jarg1, Search jarg1_) { return results(jarg1, AvContent.AvType.MOVIE); }
	@Implementation protected static long Search_getPlaylistResult(long jarg1, Search jarg1_) { return results(jarg1, AvContent.AvType.PLAYLIST); }
	@Implementation protected static long Search_getShowResult(long jarg1, Search jarg1_) { return results(jarg1, AvContent.AvType.SHOW); }

	// ---------------------------------------------------------------- home screen: manager, pages, sections

	@Implementation protected static long new_SectionManager() { return StandInEngine.add(new Manager()); }

	@Implementation
	protected static boolean SectionManager_parseHomescreen(long jarg1, SectionManager jarg1_, String jarg2, String jarg3) {
		return StandInEngine.parseHomescreen(get(jarg1), jarg2, jarg3);
	}

	@Implementation protected static long SectionManager_getSectionPages(long jarg1, SectionManager jarg1_) { return vector(StandInEngine.<Manager>get(jarg1).pages); }
	@Implementation protected static String SectionManager_getGenerated(long jarg1, SectionManager jarg1_) { return StandInEngine.<Manager>get(jarg1).generated; }
	@Implementation protected static int SectionManager_getRefreshInterval(long jarg1, SectionManager jarg1_) { return StandInEngine.<Manager>get(jarg1).refreshInterval; }
	@Implementation protected static boolean SectionManager_isCacheExpired(long jarg1, SectionManager jarg1_) { return StandInEngine.<Manager>get(jarg1).cacheExpired; }

	@Implementation protected static String SectionPage_getName(long jarg1, SectionPage jarg1_) { return StandInEngine.<PageData>get(jarg1).name; }
	@Implementation protected static long SectionPage_getSections(long jarg1, SectionPage jarg1_) { return vector(StandInEngine.<PageData>get(jarg1).sections); }
	@Implementation protected static int SectionPage_getType(long jarg1, SectionPage jarg1_) { return StandInEngine.<PageData>get(jarg1).type; }
	@Implementation protected static String SectionPage_getVersion(long jarg1, SectionPage jarg1_) { return StandInEngine.<PageData>get(jarg1).version; }

	@Implementation protected static String Section_getId(long jarg1, Section jarg1_) { return JSONExtractor.get(section(jarg1).json, K.id); }
	@Implementation protected static String Section_getName(long jarg1, Section jarg1_) { return JSONExtractor.get(section(jarg1).json, K.title); }
	@Implementation protected static int Section_getType(long jarg1, Section jarg1_) { return section(jarg1).type; }
	@Implementation protected static int Section_getContentType(long jarg1, Section jarg1_) { return section(jarg1).contentType; }
	@Implementation protected static String Section_getSectionImageType(long jarg1, Section jarg1_) { return JSONExtractor.get(section(jarg1).rules, K.section_image_type_hint); }
	@Implementation protected static boolean Section_hasEpg(long jarg1, Section jarg1_) { return section(jarg1).rules.has(K.epg); }
	@Implementation protected static long Section_getResource(long jarg1, Section jarg1_, int jarg2) { return resource(section(jarg1).resources, jarg2); }
	@Implementation protected static int Section_getWidth(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).rules, "w"); }
	@Implementation protected static int Section_getHeight(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).rules, "h"); }
	@Implementation protected static int Section_getImageX(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).image, K.x); }
	@Implementation protected static int Section_getImageY(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).image, K.y); }
	@Implementation protected static int Section_getImageWidth(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).image, "w"); }
	@Implementation protected static int Section_getImageHeight(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).image, "h"); }
	/** The format gives no scale: an overlay's mask keeps its size (100 %). */
	@Implementation protected static int Section_getImageScale(long jarg1, Section jarg1_) { return 100; }
	@Implementation protected static int Section_getInfoX(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).info, K.x); }
	@Implementation protected static int Section_getInfoY(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).info, K.y); }
	@Implementation protected static int Section_getInfoWidth(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).info, "w"); }
	@Implementation protected static int Section_getInfoHeight(long jarg1, Section jarg1_) { return JSONExtractor.getInt(section(jarg1).info, "h"); }
	@Implementation protected static boolean Section_isTitleVisible(long jarg1, Section jarg1_) { return JSONExtractor.getBoolean(section(jarg1).info, K.titleVisible); }
	@Implementation protected static boolean Section_isDescriptionVisible(long jarg1, Section jarg1_) { return JSONExtractor.getBoolean(section(jarg1).info, K.descriptionVisible); }
	@Implementation protected static long Section_getPlaylists(long jarg1, Section jarg1_) { return vector(section(jarg1).playlists); }
	@Implementation protected static long Section_getMovies(long jarg1, Section jarg1_) { return vector(section(jarg1).movies); }
	@Implementation protected static long Section_getShows(long jarg1, Section jarg1_) { return vector(section(jarg1).shows); }
	@Implementation protected static long Section_getLiveStreams(long jarg1, Section jarg1_) { return vector(section(jarg1).liveStreams); }
	@Implementation protected static long Section_getSearches(long jarg1, Section jarg1_) { return vector(section(jarg1).searches); }
	@Implementation protected static long Section_getApplications(long jarg1, Section jarg1_) { return vector(section(jarg1).applications); }
	@Implementation protected static long Section_getAdvertisements(long jarg1, Section jarg1_) { return vector(section(jarg1).advertisements); }
	@Implementation protected static long Section_getRelated(long jarg1, Section jarg1_) { return vector(section(jarg1).related); }

	// ---------------------------------------------------------------- vectors of handles

	@Implementation protected static long VectorAdvertisement_size(long jarg1, VectorAdvertisement jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorAdvertisement_get(long jarg1, VectorAdvertisement jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorApplication_size(long jarg1, VectorApplication jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorApplication_get(long jarg1, VectorApplication jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorClip_size(long jarg1, VectorClip jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorClip_get(long jarg1, VectorClip jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorLiveStream_size(long jarg1, VectorLiveStream jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorLiveStream_get(long jarg1, VectorLiveStream jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorMovie_size(long jarg1, VectorMovie jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorMovie_get(long jarg1, VectorMovie jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorPlaylist_size(long jarg1, VectorPlaylist jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorPlaylist_get(long jarg1, VectorPlaylist jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorPlugin_size(long jarg1, VectorPlugin jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorPlugin_get(long jarg1, VectorPlugin jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorProgram_size(long jarg1, VectorProgram jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorProgram_get(long jarg1, VectorProgram jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorRelated_size(long jarg1, VectorRelated jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorRelated_get(long jarg1, VectorRelated jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorSearch_size(long jarg1, VectorSearch jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorSearch_get(long jarg1, VectorSearch jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorSectionPage_size(long jarg1, VectorSectionPage jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorSectionPage_get(long jarg1, VectorSectionPage jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorSection_size(long jarg1, VectorSection jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorSection_get(long jarg1, VectorSection jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }
	@Implementation protected static long VectorShow_size(long jarg1, VectorShow jarg1_) { return StandInEngine.size(jarg1); }
	@Implementation protected static long VectorShow_get(long jarg1, VectorShow jarg1_, int jarg2) { return StandInEngine.at(jarg1, jarg2); }

	// ---------------------------------------------------------------- owned objects freed

	@Implementation protected static void delete_SectionManager(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorAdvertisement(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorApplication(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorClip(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorLiveStream(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorMovie(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorPlaylist(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorPlugin(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorProgram(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorRelated(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorSearch(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorSection(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorSectionPage(long jarg1) { StandInEngine.free(jarg1); }
	@Implementation protected static void delete_VectorShow(long jarg1) { StandInEngine.free(jarg1); }
}
