/*
 * Turns home-screen XML into HomeScreen pages in two steps: parseXml runs HomeScreenParser and
 * keeps the resulting JSON tree in rootObject, then store walks that tree and rebuilds the
 * HomeScreen's pages. store reads homescreen.pages and builds one Page per supported page type.
 * Within each page it builds one Section per entry of sections, filled through JceMediaItemFactory
 * from the section's items and related arrays. parseXml must succeed before store, because store
 * reads only the kept tree. Each section's layout, layout compositions and player type come from
 * its type, its contentType, an optional rules block and its first media item.
 */
package fi.eldelin.fuugo.jce.homescreen;

import fi.eldelin.fuugo.jce.utils.DataTypeConverter;
import fi.eldelin.fuugo.jce.utils.JSONExtractor;
import fi.eldelin.fuugo.jce.utils.Keywords;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenBuilder;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.player.PlayerType;

import java.io.IOException;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class JceHomeScreenBuilder implements HomeScreenBuilder {
	
	/**
	 * JSON tree from the last successful parseXml, and null before any. A parse that throws leaves
	 * the earlier tree in place, because the assignment is never reached.
	 */
	private JSONObject rootObject = null;

	/**
	 * A single Keywords instance, handed down to every page and section that store builds.
	 */
	private final Keywords keywords = new Keywords();
	
	
	@Override
	public final boolean isLastPage() {
		// Returns false in every case.
		return false;
	}

	@Override
	public final boolean parseXml(HomeScreen homeScreen, String xmlData) {
		// Becomes true only when parse returns without throwing. The parser's skipped count does
		// not affect it, so a parse with skipped entries still reports success.
		boolean result = false;
		HomeScreenParser parser = new HomeScreenParser();
		try {
			rootObject = parser.parse(xmlData);
			String message = "parse() - SUCCESS - with " + parser.getSkippedCount() + " errors";
			result = true;
		} 
    	catch (XmlPullParserException e) {
    		String message = "parse() - ERROR - " + e.getMessage();
			// Both XML and I/O errors are printed and turned into a false return instead of being
			// thrown to the caller.
			e.printStackTrace();
		}
		catch (IOException e) {
    		String message = "parse() - ERROR - " + e.getMessage();
			e.printStackTrace();
		}
		return result;
	}// eof

	/**
	 * Needs rootObject from a successful parseXml. If createMediaItems throws for an unsupported
	 * content type, the exception leaves store, and the home screen keeps only the pages added
	 * before it.
	 */
	@Override
	public final void store(HomeScreen homeScreen) {
		
        // DEBUG

		JSONObject rObject = rootObject;
		
		String infoVersion = "... version: " + JSONExtractor.get(rObject, "version");
		String infoGenerated = "... generated: " + JSONExtractor.get(rObject, "generated");
		String infoRefreshInterval = "... refreshInterval: " + JSONExtractor.get(rObject, "refreshInterval");
		String infoUrl = "... url: " + JSONExtractor.get(rObject, "url");

		JSONObject debugHomeScreenObject = JSONExtractor.getObject(rObject, "homescreen");
		JSONArray debugPagesArray = JSONExtractor.getArray(debugHomeScreenObject, "pages");
		for (int i = 0; i < debugPagesArray.length(); i++) {
			JSONObject pageObject = JSONExtractor.getObjectAt(debugPagesArray, i);
			String infoPageEntry = "... " + pageObject;
		}
		
		//
		// DEBUG  END 
		

		//
		// store
		
        JSONObject rootObject = this.rootObject;
        
		// Clearing first makes store repeatable: running it twice on the same tree gives the same
		// pages rather than duplicates.
		homeScreen.clearPages();

		// generated
        String generatedVal = JSONExtractor.get(rootObject, "generated");
        // The generated value of the tree doubles as the home screen's etag.
        homeScreen.setEtag(generatedVal);
		// refresh-interval
        long refreshIntervalInSeconds = DataTypeConverter.toLong(JSONExtractor.get(rootObject, "refreshInterval"));
        // refreshInterval is given in seconds; for example, an interval of 600 seconds becomes a
        // cache duration of 600000 ms.
        long refreshIntervalInMillisecs = refreshIntervalInSeconds * 1000L;
        homeScreen.setCacheDuration(refreshIntervalInMillisecs);
        // url - N/A
        
        // image - set this once - there is only one image
		homeScreen.setSubtitle("http://update1.example/v3/bg_images/settings.jpg");
        
		JSONObject homeScreenObject = JSONExtractor.getObject(rootObject, "homescreen");
        JSONArray pagesArray = JSONExtractor.getArray(homeScreenObject, "pages");
        for (int p = 0; p < pagesArray.length(); p++) {
        	JSONObject pageObject = JSONExtractor.getObjectAt(pagesArray, p);
        	// createPage repeats this same conversion for the Page it builds, so both uses depend
        	// on convertPageType agreeing with itself.
        	int pageType = DataTypeConverter.convertPageType(JSONExtractor.get(pageObject, "type"));
			// unsupported pages (-1) are skipped
			if (pageType != -1) {
				Page page = createPage(pageObject, keywords);
				homeScreen.addPage(page);
			}
        }
	}
	
    /**
     * Builds a Page from the entry's title, type and id, then appends one Section per element of
     * its sections array, in array order.
     */
    private static Page createPage(JSONObject pageObject, Keywords k) {
        
		String pageName = JSONExtractor.get(pageObject, "title");
        String pageType = JSONExtractor.get(pageObject, "type");
        String pageId = JSONExtractor.get(pageObject, "id");
        
        String infoPage = "... name: " + pageName;
        String infoType = "... type: " + pageType;
        String infoId = "... id: " + pageId;
        
        // The page type reaching this point is never -1, because store filters that value out
        // before calling createPage.
        Page page = new Page(pageName, DataTypeConverter.convertPageType(pageType), pageId);
        
		JSONArray itemsArray = JSONExtractor.getArray(pageObject, "sections");
        // An unsupported content type in any section throws out of this loop and out of store.
        for (int i = 0; i < itemsArray.length(); i++) {
        	JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
			Section section = createSection(itemObject, k);
            page.addSection(section);
        }

		return page;
	}// eof

    /**
     * Builds one section in a fixed order. Media items come first, because both the section
     * constructor and the player-type choice need them. Then come the layout type, the optional
     * rules, the two layout compositions, the player type and the related items.
     */
    private static Section createSection(JSONObject sectionObject, Keywords k) {
		
        String type = JSONExtractor.get(sectionObject, "type");
        String contentType = JSONExtractor.get(sectionObject, "contentType");
        // contentType decides which item types createMediaItems keeps, and whether it throws.
        MediaItem.MediaType mediaItemsCategory = DataTypeConverter.convertContentType(contentType);
        String infoType = "... media-type: " + mediaItemsCategory; 

        Vector<MediaItem> mediaItems = createMediaItems(sectionObject, mediaItemsCategory, k);
        String infoData = "... data: " + mediaItems.size(); 
        
        /* the section to be returned */
        Section section = createMediaItemSection(sectionObject, mediaItemsCategory, mediaItems, k);      
        // The layout type depends on both the section type and the content type, not on the items.
        String layoutType = DataTypeConverter.getLayoutType(type, contentType);
        section.setLayoutType(layoutType);

        
        // for promo or pager v3 sections, check the rules.
        // if the supplied rules are valid, enable the rule variant
        boolean isRulesVariant = false;
        // Only promo_v1 and pager_v3 sections can use the rules variant; compareTo(...) == 0 is an
        // exact, case-sensitive string match.
        if ((type.compareTo("promo_v1") == 0) || (type.compareTo("pager_v3") == 0))
        {
        	// All three flags start false, so a promo or pager section that fails any check falls
        	// back to the non-rules layout.
        	boolean isImageRuleValid = false;
        	boolean isTextRuleVisible = false;
        	boolean isTextRuleValid = false;
        	
        	// get rules
        	JSONObject ruleObject = JSONExtractor.getObject(sectionObject, "rules");
        	
        	// get image info
        	JSONObject imageObject = JSONExtractor.getObject(ruleObject, "image");
        	// The image box counts as valid only if the values read here all lie in 0..100; for
        	// example, x=10 and y=20 pass, while x=-5 fails.
        	isImageRuleValid = isWithinRange(JSONExtractor.getInt(imageObject, "x"),JSONExtractor.getInt(imageObject, "y"))
        			& isWithinRange(JSONExtractor.getInt(imageObject, "h"),JSONExtractor.getInt(imageObject, "h")); 
        	
        	// get info info
        	JSONObject infoObject= JSONExtractor.getObject(ruleObject, "info");
        	boolean isTitleVisible = JSONExtractor.getBoolean(infoObject, "titleVisible");
        	boolean isDescriptionVisible = JSONExtractor.getBoolean(infoObject, "descriptionVisible");
        	// The text box is checked only when a title or description is shown. With both hidden,
        	// its coordinates are ignored and the text rule counts as valid.
        	isTextRuleVisible = isTitleVisible || isDescriptionVisible; 
        	if(isTextRuleVisible)
        	{
        		isTextRuleValid = isWithinRange(	JSONExtractor.getInt(infoObject, "x"),
        										JSONExtractor.getInt(infoObject, "y"));

        		isTextRuleValid = isTextRuleValid & isWithinRange(	JSONExtractor.getInt(infoObject, "h"),
        															JSONExtractor.getInt(infoObject, "h"));        		
        	}
        	else
        	{
        		isTextRuleValid = true;
        	}
        
        	// Example: image values in range and both info flags false give true, so the rules
        	// variant is enabled.
        	isRulesVariant = isImageRuleValid && isTextRuleValid;
        }
        
        if(isRulesVariant)
        {
        	// The rules block is read again to get the full geometry. It supplies the section w
        	// and h, the image and info boxes (x, y, w, h), the two visibility flags, and
        	// info.image.url as the background image.
        	JSONObject ruleObject = JSONExtractor.getObject(sectionObject, "rules");
    		int secw = JSONExtractor.getInt(ruleObject, "w");
    		int sech = JSONExtractor.getInt(ruleObject, "h");
    		JSONObject imageObject = JSONExtractor.getObject(ruleObject, "image");
    		int imagex = JSONExtractor.getInt(imageObject, "x");
    		int imagey = JSONExtractor.getInt(imageObject, "y");
    		int imagew = JSONExtractor.getInt(imageObject, "w");
    		int imageh = JSONExtractor.getInt(imageObject, "h");
    		JSONObject infoObject = JSONExtractor.getObject(ruleObject, "info");
    		int infox = JSONExtractor.getInt(infoObject, "x");
    		int infoy = JSONExtractor.getInt(infoObject, "y");
    		int infow = JSONExtractor.getInt(infoObject, "w");
    		int infoh = JSONExtractor.getInt(infoObject, "h");
    		boolean isTitleVisible = JSONExtractor.getBoolean(infoObject, "titleVisible");
    		boolean isDesco = JSONExtractor.getBoolean(infoObject, "descriptionVisible");
    		JSONObject imageInfoObject = JSONExtractor.getObject(infoObject, "image");
    		String bgURL = JSONExtractor.get(imageInfoObject, "url");
    	
    		
    		Rules sectionRules = new Rules(secw, sech, imagex, imagey, imagew, imageh, infox, infoy, infow, infoh, isTitleVisible, isDesco, bgURL);

    		// setRules is called only for sections in the rules variant; every other section skips
    		// this call.
    		section.setRules(sectionRules);

    		JSONObject rObj = JSONExtractor.getObject(sectionObject, "rules");
    		int rw = JSONExtractor.getInt(rObj, "w");
    		int rh = JSONExtractor.getInt(rObj, "h");
    		
    		// DEBUG
    		String sw = "... ... section w: " + rw;    			    		
    		String sh = "... ... section h: " + rh;    			    		
    					    		
    		String iox = "... ... image x: " + section.getRules().imageX;
    		String ioy = "... ... image y: " + section.getRules().imageY;
    		String iow = "... ... image w: " + section.getRules().imageW;
    		String ioh = "... ... image h: " + section.getRules().imageH;
    					    		
    		String itx = "... ... info x: " + section.getRules().infoX;
    		String ity = "... ... info y: " + section.getRules().infoY;
    		String itw = "... ... info w: " + section.getRules().infoW;
    		String ith = "... ... info h: " + section.getRules().infoH;
    					    		
    		String iote = "... ... is title visible: " + section.getRules().titleVisible;
    		String iode = "... ... is description visible: " + section.getRules().descriptionVisible;
    		String biu = "... ... background image url: " + section.getRules().backgroundImageUrl;
        }        
        
        // store the layout composition and the secondary layout composition (layout of the content items).
        String hint = "";
        // The image type hint is optional; without it, an empty string goes to both composition
        // lookups.
        if (sectionObject.has("section_image_type_hint"))
        {
        	hint = JSONExtractor.get(sectionObject, "section_image_type_hint");
        }
        
        // The primary composition depends on type, contentType, the rules-variant flag and the
        // hint. The secondary one, used for the content items, depends on the hint alone.
        Section.LayoutCompositionId layoutComposition = DataTypeConverter.convertLayoutCompositionId(type, contentType, isRulesVariant, hint);
        Section.LayoutCompositionId secondaryLayoutComposition = DataTypeConverter.getCatalogLayoutId(hint);
                
        section.setLayoutComposition(layoutComposition);
        section.setSecondaryLayoutComposition(secondaryLayoutComposition);
        
        PlayerType playerType;
        // The player type follows only the first item, and a section with no items is
        // NOT_PLAYABLE.
        if (!mediaItems.isEmpty()) {
        	MediaItem mediaItem = mediaItems.firstElement(); 
        	MediaItem.MediaType mediaType = mediaItem.getMediaType();
        	// Shows, applications and all four advertisement kinds are treated as not playable,
        	// whatever the later items are.
        	if (mediaType == MediaItem.MediaType.SHOW 
        			|| mediaType == MediaItem.MediaType.APPLICATION 
        			|| mediaType == MediaItem.MediaType.ADVERTISEMENT
        			|| mediaType == MediaItem.MediaType.ADVERTISEMENT_ADMOB
        			|| mediaType == MediaItem.MediaType.ADVERTISEMENT_HTML
        			|| mediaType == MediaItem.MediaType.ADVERTISEMENT_IMAGE)
        	{
        		playerType = PlayerType.NOT_PLAYABLE;
        	}
        	else
        	{
        		// Every other kind asks JceMediaItemFactory for the player type of that same first
        		// item.
        		MediaItem ep = mediaItems.firstElement();
        		playerType = JceMediaItemFactory.getPlayerType(ep);
        	}
        } else {
			playerType = PlayerType.NOT_PLAYABLE;
		}
        section.setPlayerType(playerType);

        
        Vector<MediaItem> relatedErrorItems = createRelatedItems(sectionObject, k);
        // createRelatedItems returns null when the section has no related key, and the items list
        // is then left untouched. A related array with nothing kept still sets an empty list.
        if (relatedErrorItems != null) 
        {
        	String relatedInfo = "... related items: " + relatedErrorItems.size();
            for (MediaItem errorItem : relatedErrorItems) 
            {
            	String info = "... ... " + errorItem;
            }
    		section.setItemsList(relatedErrorItems);
        }
        

		
	      // DEBUG

        String d6 = "... section layout: " + section.getLayoutType();
        String d7 = "... item layout: " + section.getLayoutComposition();
        String d8 = "... player type: " + section.getPlayerType();
		String d9 = "... role: " + Section.layoutVariantName(section.getLayoutVariant());

		// DEBUG

        return section;
    }

    /**
     * Keeps only those entries of items whose own type matches the section's content type, and
     * skips the rest without error. For example, a MOVIE section holding one movie entry and one
     * show entry yields a single item.
     */
    private static Vector<MediaItem> createMediaItems(JSONObject sectionObject, MediaItem.MediaType mediaType, Keywords k) {

        String info = "... createMediaItems() - " + mediaType;
    	Vector<MediaItem> mediaItems = new Vector<MediaItem>();
        // The items array is read for every content type, advertisements included.
        JSONArray itemsArray = JSONExtractor.getArray(sectionObject, "items");

        if (mediaType == MediaItem.MediaType.PLAYLIST) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("playlist") == 0) {
					MediaItem mediaItem = JceMediaItemFactory.createPlaylist(itemObject);
					mediaItems.add(mediaItem);
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.CLIP) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("playlist") == 0) {
					// Clip sections take playlist entries and build each one as a hidden playlist.
					MediaItem mediaItem = JceMediaItemFactory.createHiddenPlaylist(itemObject);
					mediaItems.add(mediaItem);
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.MOVIE) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("movie") == 0) {
					MediaItem mediaItem = JceMediaItemFactory.createMovie(itemObject);
					mediaItems.add(mediaItem);
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.SHOW) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("show") == 0) {
					MediaItem mediaItem = JceMediaItemFactory.createShow(itemObject);
					mediaItems.add(mediaItem);
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.LIVESTREAM) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("livestream") == 0) {
					MediaItem mediaItem = JceMediaItemFactory.createLiveStream(itemObject);
					mediaItems.add(mediaItem);
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.APPLICATION) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("application") == 0) {
					String platform = JSONExtractor.get(itemObject, "platform");
					// Application entries are kept only when their platform is exactly android.
					if (platform.compareTo("android") == 0) {
						MediaItem mediaItem = JceMediaItemFactory.createApplication(itemObject);
						mediaItems.add(mediaItem);
					}
				}
			}
		} 
        else if (mediaType == MediaItem.MediaType.SEARCH) {
			for (int i = 0; i < itemsArray.length(); i++) {
				JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, i);
				String type = JSONExtractor.get(itemObject, "type");
				if (type.compareTo("search") == 0) {
					String searchtype = JSONExtractor.get(itemObject, "searchType");
					// A searchType of fill builds a search item and link builds a search result;
					// any other value adds nothing.
					if (searchtype.compareTo("fill") == 0) {
						MediaItem mediaItem = JceMediaItemFactory.createSearch(itemObject);
						mediaItems.add(mediaItem);
					}
					else if (searchtype.compareTo("link") == 0) {
						MediaItem mediaItem = JceMediaItemFactory.createSearchResult(itemObject);
						mediaItems.add(mediaItem);
					}
					else {
						String infoError = "... - ERROR - invalid search type: " + searchtype;
					}
				}
			}
		} 
        else if (mediaType != MediaItem.MediaType.ADVERTISEMENT 
        		&& mediaType != MediaItem.MediaType.ADVERTISEMENT_ADMOB
        		&& mediaType != MediaItem.MediaType.ADVERTISEMENT_HTML
        		&& mediaType != MediaItem.MediaType.ADVERTISEMENT_IMAGE) {
			// The advertisement types fall through and return an empty vector, while any other
			// unhandled type throws and so aborts store.
			throw new IllegalArgumentException("Unsupported content type: " + mediaType);
		}

		///
		// DEBUG

		for (MediaItem mediaItem : mediaItems) {
			String itemInfo = "... ... " + mediaItem;
		}
		//
		// DEBUG  END
	
		return mediaItems;
	}

	/**
	 * True when both r and e lie in 0..100, e.g. (5, 100) passes and (-1, 50) or (120, 50) fails.
	 */
	private static boolean isWithinRange(int r, int e)
	{
		return r >= 0 && r <= 100 && e >= 0 && e <= 100;
	}
	
    /**
     * Chooses between a plain section and a live section. headerHasEpg becomes true when rules
     * contains an epg key, or else when any LiveContainer item reports isLive; once true, it stays
     * true.
     */
    private static Section createMediaItemSection(JSONObject sectionObject, MediaItem.MediaType mediaType, Vector<MediaItem> mediaItems, Keywords k) {
        String id = JSONExtractor.get(sectionObject, "id");
        String title = JSONExtractor.get(sectionObject, "title");
        String type = JSONExtractor.get(sectionObject, "type");
        boolean headerHasEpg = false;
        if(sectionObject.has("rules"))
        {
        	JSONObject infoObject= JSONExtractor.getObject(sectionObject, "rules");
        	if(infoObject.has("epg"))
        	{
	        	headerHasEpg = true;
        	}
        }

        // live containers may supply the epg as well
        for (MediaItem mediaItem : mediaItems) {
        	if (mediaItem instanceof LiveContainer) {
        		LiveContainer liveContainer = (LiveContainer) mediaItem;
        		if (!headerHasEpg) {
        			headerHasEpg = liveContainer.isLive();
        		}
        	}
        }
        
        // set the type
        Section section;
        // liveV1 sections, sections with epg and live stream sections are live sections
        if (type.compareTo("liveV1") != 0 && !headerHasEpg && mediaType != MediaItem.MediaType.LIVESTREAM)
        {
        	// Example: a section whose type is not liveV1, with CLIP content, no epg key and no
        	// live item, becomes a MediaItemSection; changing only its type to liveV1 makes it a
        	// LiveSection.
        	section = new MediaItemSection(mediaType, id, title, mediaItems);
        }
        else
        {
        	LiveSection liveSection = new LiveSection(mediaType, id, title, mediaItems);
        	section = liveSection;
        	// Only live sections record the epg flag.
        	liveSection.setHasEpg(headerHasEpg);
        }
        
        return section;
    }
    
    /**
     * Returns null when the section has no related key. Otherwise it returns a vector, possibly
     * empty, of linked items whose service.platform is exactly android, in array order.
     */
    private static Vector<MediaItem> createRelatedItems(JSONObject sectionObject, Keywords k) {
        Vector<MediaItem> appLinkItems = null;
        if (sectionObject.has("related")) {
        	appLinkItems = new Vector<MediaItem>();
        	JSONArray itemsArray = JSONExtractor.getArray(sectionObject, "related");
		    for (int j = 0; j < itemsArray.length(); j++) {
		        JSONObject itemObject = JSONExtractor.getObjectAt(itemsArray, j);
				JSONObject service = JSONExtractor.getObject(itemObject, "service");
		    	String platform = JSONExtractor.get(service, "platform");
		        if (platform.compareTo("android") == 0) {
			        MediaItem appLink = JceMediaItemFactory.createLinkedItem(itemObject);
		        	appLinkItems.add(appLink);
		        }
		    }
    	}
        return appLinkItems;
    }

}// eof
