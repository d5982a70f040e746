package fi.eldelin.fuugo.jce.utils;

/**
 * The element and attribute names of the home screen and media item XML, each spelled as its field.
 * The JSON that the parsers build is keyed by the same names, which the builders read back.
 */
public final class Keywords {

	public final String application = "application";
	public final String channel_number = "channel_number";
	public final String clip = "clip";
	public final String content = "content";
	public final String contentType = "contentType";
	public final String contents = "contents";
	public final String description = "description";
	public final String descriptionVisible = "descriptionVisible";
	public final String duration = "duration";
	public final String end = "end";
	public final String epg = "epg";
	public final String epgId = "epgId";
	public final String externalId = "externalId";
	public final String future = "future";
	public final String fuugo = "fuugo";
	public final String generated = "generated";
	public final String height = "height";
	public final String homescreen = "homescreen";
	public final String id = "id";
	public final String image = "image";
	public final String images = "images";
	public final String info = "info";
	public final String items = "items";
	public final String keywords = "keywords";
	public final String link = "link";
	public final String livestream = "livestream";
	public final String movie = "movie";
	public final String page = "page";
	public final String pageType = "pageType";
	public final String pages = "pages";
	public final String past = "past";
	public final String platform = "platform";
	public final String playlist = "playlist";
	public final String plugin = "plugin";
	public final String program = "program";
	public final String refreshInterval = "refreshInterval";
	public final String related = "related";
	public final String relatedType = "relatedType";
	public final String rules = "rules";
	public final String search = "search";
	public final String searchId = "searchId";
	public final String searchType = "searchType";
	public final String season = "season";
	public final String seasons = "seasons";
	public final String section = "section";
	public final String sectionHeight = "sectionHeight";
	public final String sectionType = "sectionType";
	public final String sectionWidth = "sectionWidth";
	public final String section_image_type = "section_image_type";
	public final String section_image_type_hint = "section_image_type_hint";
	public final String sections = "sections";
	public final String service = "service";
	public final String show = "show";
	public final String showId = "showId";
	public final String start = "start";
	public final String subscription = "subscription";
	public final String textualId = "textualId";
	public final String title = "title";
	public final String titleVisible = "titleVisible";
	public final String type = "type";
	public final String url = "url";
	public final String version = "version";
	public final String width = "width";
	public final String x = "x";
	public final String y = "y";
	public final String year = "year";

}
