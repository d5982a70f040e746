/*
 * Converts Content Engine section data into HomeScreen pages and sections. parseXml hands the XML
 * and the home screen's base URL to the inherited parseHomescreen. store then reads back the
 * inherited section pages, generated value and refresh interval, and rebuilds the HomeScreen from
 * them. Each page with a supported type becomes a Page. Each valid section on it is turned,
 * through the private static helpers, into a home-screen section carrying a layout type, layout
 * composition, decoration flag, player type, variant, mask, position, optional promo-box rules and
 * related items. Unsupported section or content types throw IllegalArgumentException, which aborts
 * the whole store.
 */
package fi.eldelin.fuugo.library.ce.homescreen;

import fi.eldelin.ce.AvContent;
import fi.eldelin.ce.Content;
import fi.eldelin.ce.Related;
import fi.eldelin.ce.Resource;
import fi.eldelin.ce.Section;
import fi.eldelin.ce.SectionManager;
import fi.eldelin.ce.SectionPage;
import fi.eldelin.ce.SwigContentEngineConstants;
import fi.eldelin.ce.VectorAdvertisement;
import fi.eldelin.ce.VectorLiveStream;
import fi.eldelin.ce.VectorMovie;
import fi.eldelin.ce.VectorPlaylist;
import fi.eldelin.ce.VectorRelated;
import fi.eldelin.ce.VectorSearch;
import fi.eldelin.ce.VectorSection;
import fi.eldelin.ce.VectorSectionPage;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ce.player.CeVideoFactory;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.HomeScreenBuilder;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.LoadMoreSection;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.image.Mask;

import java.util.Vector;

/** CeHomeScreenBuilder converts Content Engine XML definitions to HomeScreen data. */
public class CeHomeScreenBuilder extends SectionManager implements HomeScreenBuilder {
	/**
	 * Returns the inherited parser's result unchanged; the HomeScreen supplies only its base URL
	 * here and is not modified.
	 */
	@Override
	public final boolean parseXml(HomeScreen homeScreen, String xml) {
		return parseHomescreen(homeScreen.getBaseUrl(), xml);
	}
	
	/** Store data to the given HomeScreen object. */
	@Override
	public final void store(HomeScreen homeScreen) {
		// Existing pages are cleared first, so calling store again replaces the page list rather
		// than appending to it.
		homeScreen.clearPages();
		int p, typeIndex;
		VectorSectionPage pages;
		SectionPage sectionPage;
		Page page;
		
		pages = getSectionPages();
		for (p = 0; p < pages.size(); p++) {
			// pageTypeIndex returns -1 for unsupported page types, and those pages are skipped
			// with no Page created.
			if ((typeIndex = pageTypeIndex(pages.get(p))) != -1) {
				sectionPage = pages.get(p);
				String log= "buildPage() - page: " +sectionPage.getName() +", size: " +sectionPage.getSections().size() +", version: " +sectionPage.getVersion() +", type: " +sectionPage.getType();
				page = new Page(sectionPage.getName(), typeIndex);
				page.setVersion(sectionPage.getVersion());
				// The background image is chosen by the page's position p in the full page vector,
				// not by its type, and p also counts skipped pages. For example, if page 0 is
				// skipped, the first stored page gets the image for position 1; positions 3 and
				// above all share one image.
				if( BaseApplication.usePageBackgrounds ) {
					if(p == 0){
						page.setDescription("http://images.example/v3/bg_images/sports.jpg");
					}else if(p == 1){
						page.setDescription("http://images.example/v3/bg_images/live.jpg");
					}else if(p == 2){
						page.setDescription("http://images.example/v3/bg_images/catalog.jpg");
					}else{
						page.setDescription("http://images.example/v3/bg_images/rock.jpg");
					}
				}        
				// Sections are added to the Page before the page is attached to the HomeScreen, so
				// the HomeScreen only ever receives fully built pages.
				addSections(page, sectionPage.getSections());
				homeScreen.addPage(page);
			} else {
				String log= "build() - WARNING - ignoring: " +pages.get(p).getName();
			}
		}
		// The refresh interval is scaled by 1000, so an interval of 300 becomes a cache duration
		// of 300000.
		homeScreen.setEtag(getGenerated());
		homeScreen.setCacheDuration(getRefreshInterval()*1000);
		// The subtitle is set to a fixed image address whether or not page backgrounds are
		// enabled.
		homeScreen.setSubtitle("http://images.example/v3/bg_images/settings.jpg");
	}
	
	/**
	 * Maps the five supported page types to the indices 0 to 4 in declaration order, for example
	 * CATALOG to 3; any other type yields -1, which store treats as "skip this page".
	 */
	private static int pageTypeIndex(SectionPage sectionPage) {
		SectionPage.PageType type = sectionPage.getType();
		
		if (type == SectionPage.PageType.GENERIC) {
			return 0;
		}
		if (type == SectionPage.PageType.LIVE) {
			return 1;
		}
		if (type == SectionPage.PageType.LIVE2) {
			return 2;
		}
		if (type == SectionPage.PageType.CATALOG) {
			return 3;
		}
		if (type == SectionPage.PageType.STB) {
			return 4;
		}
		return -1;
	}
	
	/**
	 * Walks the sections in order and builds one home-screen section for each valid one, adding it
	 * to the page. The index s counts invalid sections too, which matters for the first-section
	 * shelf rule below. Any unmapped section or content type throws and stops processing of the
	 * remaining sections and pages.
	 */
	private static void addSections(Page page, VectorSection sections) {
		int s;
		Section section;
		fi.eldelin.fuugo.template.api.homescreen.Section homeSection;
		MediaItem.MediaType mediaType;
		AvContent.AvType contentType;
		Section.SectionType sectionType;
		String log;
		Vector<MediaItem> data;
		LayoutCompositionId layoutCompositionId;
		
		for (s = 0; s < sections.size(); s++) {
			section = sections.get(s);
			boolean isValid;
			// A section is usable only when both its content type and its section type are
			// something other than INVALID; if either is INVALID, the whole section is skipped.
			if (section.getContentType() != AvContent.AvType.INVALID && section.getType() != Section.SectionType.INVALID) {
				isValid = true;
			} else {
				log = "isValid() - WARNING - invalid Section: " +section.getName() +", content type: " +section.getContentType() +", type: " +section.getType();
				isValid = false;
			}
			if (isValid) {
				contentType = section.getContentType();
				sectionType = section.getType();
				
				log = "... name: " +section.getName(); 
				log = "... id: " +section.getId();
                log = "... ce-content-type: "	+ (section.getContentType() == AvContent.AvType.SEARCH ? 
                		(section.getSearches().size() > 0 ? 
                				section.getContentType().toString() + " (" +section.getSearches().get(0).getSearchType().toString() + ", result type: " +section.getSearches().get(0).getResultType() +")" : 
                				section.getContentType().toString()) : 
                				section.getContentType().toString());
				log = "... ce-section-type: " +sectionType;
				// toMediaType throws for content types it does not map, so an unexpected content
				// type fails here, before any items are collected.
				mediaType = toMediaType(contentType);
				log = "... media-type: " +mediaType;
				data = collectMediaItems(section);
				log = "... data: " +data.size();
				// The collected items are passed in when the section object is constructed;
				// createHomeSection also picks the concrete section class.
				homeSection = createHomeSection(section, mediaType, data);
				
				String layoutType;
				// Promo and OVERLAY_V2 sections use the gallery layout, generic, live, catalog and
				// canvas sections use the table layout, and pager sections use the pager layout.
				// Any section type not listed here throws.
				if (sectionType == Section.SectionType.PROMO_V1 || sectionType == Section.SectionType.PROMO_V2
						|| sectionType == Section.SectionType.PROMO_V3 || sectionType == Section.SectionType.PROMO_V4
						|| sectionType == Section.SectionType.PROMO_V5 || sectionType == Section.SectionType.PROMO_V6) {
					layoutType = "gallery_promo";
				} else if (sectionType == Section.SectionType.GENERIC_V1 || sectionType == Section.SectionType.GENERIC_V2
						|| sectionType == Section.SectionType.GENERIC_V3 || sectionType == Section.SectionType.GENERIC_V4
						|| sectionType == Section.SectionType.GENERIC_V5 || sectionType == Section.SectionType.GENERIC_V6
						|| sectionType == Section.SectionType.GENERIC_V7 || sectionType == Section.SectionType.LIVE_V1
						|| sectionType == Section.SectionType.LIVE_V2 || sectionType == Section.SectionType.CATALOG_V1
						|| sectionType == Section.SectionType.CANVAS_V1) {
					layoutType = "table";
				} else if (sectionType == Section.SectionType.AD_V1) {
					if (contentType == AvContent.AvType.ADVERTISEMENT) {
						layoutType = "table";
					} else if (contentType == AvContent.AvType.ADVERTISEMENT_ADMOB) {
						layoutType = "table";
					} else if (contentType == AvContent.AvType.ADVERTISEMENT_HTML) {
						layoutType = "webview";
					} else if (contentType == AvContent.AvType.ADVERTISEMENT_IMAGE) {
						layoutType = "gallery_promo";
					} else {
						throw new IllegalArgumentException("Unsupported content type: " + contentType);
					}
				} else if (sectionType == Section.SectionType.INVALID) {
					layoutType = "table";
				} else if (sectionType == Section.SectionType.OVERLAY_V2) {
					layoutType = "gallery_promo";
				} else if (sectionType == Section.SectionType.PAGER_V1 || sectionType == Section.SectionType.PAGER_V2
						|| sectionType == Section.SectionType.PAGER_V3) {
					layoutType = "pager";
				} else {
					throw new IllegalArgumentException("Unsupported section type: " + sectionType);
				}
				homeSection.setLayoutType(layoutType);

				// Each section type maps to exactly one composition, except PROMO_V1, CATALOG_V1
				// and AD_V1, which also depend on section geometry, image type or content type.
				if (sectionType == Section.SectionType.PROMO_V1) {
					// A PROMO_V1 section whose image and info bounds pass isPromoBoxLayout gets
					// the promo-box composition; otherwise it falls back to ENORMOUS_PROMO_L8.
					layoutCompositionId = isPromoBoxLayout(section) ? LayoutCompositionId.ENORMOUS_PROMO_BOX : LayoutCompositionId.ENORMOUS_PROMO_L8;
				} else if (sectionType == Section.SectionType.PROMO_V2) {
					layoutCompositionId = LayoutCompositionId.LARGE_16_TO_9_L7;
				} else if (sectionType == Section.SectionType.PROMO_V3) {
					layoutCompositionId = LayoutCompositionId.LARGE_4_TO_3_L7;
				} else if (sectionType == Section.SectionType.PROMO_V4) {
					layoutCompositionId = LayoutCompositionId.SMALL_2_TO_3_L7;
				} else if (sectionType == Section.SectionType.PROMO_V5) {
					layoutCompositionId = LayoutCompositionId.LARGE_GOOGLE_PLAY_APP_PROMO_L5;
				} else if (sectionType == Section.SectionType.PROMO_V6) {
					layoutCompositionId = LayoutCompositionId.ENORMOUS_PROMO_L9;
				} else if (sectionType == Section.SectionType.GENERIC_V1) {
					layoutCompositionId = LayoutCompositionId.SMALL_3_TO_1_L5;
				} else if (sectionType == Section.SectionType.GENERIC_V2) {
					layoutCompositionId = LayoutCompositionId.SMALL_3_TO_1_L1;
				} else if (sectionType == Section.SectionType.GENERIC_V3) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_16_TO_9_L1;
				} else if (sectionType == Section.SectionType.GENERIC_V4) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_4_TO_3_L1;
				} else if (sectionType == Section.SectionType.GENERIC_V5) {
					layoutCompositionId = LayoutCompositionId.VERY_SMALL_SQUARE_L1;
				} else if (sectionType == Section.SectionType.GENERIC_V6) {
					layoutCompositionId = LayoutCompositionId.VERY_SMALL_SQUARE_L5;
				} else if (sectionType == Section.SectionType.GENERIC_V7) {
					layoutCompositionId = LayoutCompositionId.SMALL_SQUARE_L1;
				} else if (sectionType == Section.SectionType.LIVE_V1) {
					layoutCompositionId = LayoutCompositionId.VERY_SMALL_SQUARE_L1;
				} else if (sectionType == Section.SectionType.LIVE_V2) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_4_TO_3_L1;
				} else if (sectionType == Section.SectionType.CATALOG_V1) {
					// CATALOG_V1 takes its composition from the section image type or the
					// wide-catalog flag, via layoutForSectionImage.
					layoutCompositionId = layoutForSectionImage(section);
				} else if (sectionType == Section.SectionType.AD_V1) {
					layoutCompositionId = (contentType == AvContent.AvType.ADVERTISEMENT_IMAGE) ? LayoutCompositionId.LARGE_ADVERTISEMENT_L10 : LayoutCompositionId.MEDIUM_4_TO_3_L1;
				} else if (sectionType == Section.SectionType.INVALID) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_4_TO_3_L1;
				} else if (sectionType == Section.SectionType.OVERLAY_V2) {
					layoutCompositionId = LayoutCompositionId.LARGE_16_TO_9_MASKED;
				} else if (sectionType == Section.SectionType.CANVAS_V1) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_16_TO_9_L1;
				} else if (sectionType == Section.SectionType.PAGER_V1) {
					layoutCompositionId = LayoutCompositionId.SMALL_PAGER_SQUARE_L1;
				} else if (sectionType == Section.SectionType.PAGER_V2) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L1;
				} else if (sectionType == Section.SectionType.PAGER_V3) {
					layoutCompositionId = LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L7;
				} else {
					throw new IllegalArgumentException("Unsupported section type: " + sectionType);
				}
				homeSection.setLayoutComposition(layoutCompositionId);
				// The secondary composition is always derived from the section image type,
				// regardless of the section type.
				homeSection.setSecondaryLayoutComposition(layoutForSectionImage(section));
				LayoutCompositionId layoutComposition = homeSection.getLayoutComposition();
				// The decoration drawable follows the composition just stored. For example,
				// PROMO_V2 gives LARGE_16_TO_9_L7 and the 16:9 L7 decoration, GENERIC_V3 gives
				// MEDIUM_16_TO_9_L1 and the 16:9 L1 decoration, and any other composition gets the
				// plain decoration.
				homeSection.setFlag(
					(layoutComposition == LayoutCompositionId.LARGE_16_TO_9_L7 ||
						layoutComposition == LayoutCompositionId.SMALL_3_TO_1_L4) ? 
						R.drawable.decoration_16_to_9_l7 :
					(layoutComposition == LayoutCompositionId.MEDIUM_16_TO_9_L1) ? 
						R.drawable.decoration_16_to_9_l1 :
						R.drawable.decoration);

				// The player type is taken from the first item of the vector matching the content
				// type; CLIP sections use the playlist vector, like PLAYLIST. An empty vector
				// gives NOT_PLAYABLE. Shows, applications and every advertisement type are never
				// playable.
				PlayerType playerType;
				if (contentType == AvContent.AvType.PLAYLIST || contentType == AvContent.AvType.CLIP) {
					VectorPlaylist playlists = section.getPlaylists();
					if (playlists.size() > 0) {
						playerType = CeVideoFactory.getPlayerType(playlists.get(0));
					} else {
						log = "resolvePlayerPreference() - WARNING - Section contains no Playlists: " +section.getName();
						playerType = PlayerType.NOT_PLAYABLE;
					}
				} else if (contentType == AvContent.AvType.MOVIE) {
					VectorMovie movies = section.getMovies();
					if (movies.size() > 0) {
						playerType = CeVideoFactory.getPlayerType(movies.get(0));
					} else {
						log = "resolvePlayerPreference() - WARNING - Section contains no Movies: " +section.getName();
						playerType = PlayerType.NOT_PLAYABLE;
					}
				} else if (contentType == AvContent.AvType.SHOW) {
					playerType = PlayerType.NOT_PLAYABLE;
				} else if (contentType == AvContent.AvType.APPLICATION) {
					playerType = PlayerType.NOT_PLAYABLE;
				} else if (contentType == AvContent.AvType.LIVESTREAM) {
					VectorLiveStream liveStreams = section.getLiveStreams();
					if (liveStreams.size() > 0) {
						playerType = CeVideoFactory.getPlayerType(liveStreams.get(0));
					} else {
						log = "resolvePlayerPreference() - WARNING - Section contains no LiveStreams: " +section.getName();
						playerType = PlayerType.NOT_PLAYABLE;
					}
				} else if (contentType == AvContent.AvType.SEARCH) {
					VectorSearch searches = section.getSearches();
					if (searches.size() > 0) {
						playerType = CeVideoFactory.getPlayerType(searches.get(0));
					} else {
						log = "resolvePlayerPreference() - WARNING - Section contains no Searches: " +section.getName();
						playerType = PlayerType.NOT_PLAYABLE;
					}
				} else if (contentType == AvContent.AvType.ADVERTISEMENT
						|| contentType == AvContent.AvType.ADVERTISEMENT_ADMOB
						|| contentType == AvContent.AvType.ADVERTISEMENT_HTML
						|| contentType == AvContent.AvType.ADVERTISEMENT_IMAGE) {
					playerType = PlayerType.NOT_PLAYABLE;
				} else {
					throw new IllegalArgumentException("Unsupported content type: " + contentType);
				}
				homeSection.setPlayerType(playerType);
				
				// The section description is stored as the theme.
				homeSection.setTheme(section.getDescription());
				
				
				// Add shelf role to first section:
				int shelf = 0;
				if (s == 0) {
						// contentType is reassigned to the same section content type it already
						// holds. Only a section at index 0 can get variant 1: a live stream
						// section, or a search whose first search returns live streams. If section
						// 0 is invalid and skipped, no section gets the shelf.
						if ((contentType = section.getContentType()) == AvContent.AvType.SEARCH) {
							if (section.getSearches().size() > 0 && section.getSearches().get(0).getResultType() == AvContent.AvType.LIVESTREAM) {
								shelf = 1;
							}
						} else if (contentType == AvContent.AvType.LIVESTREAM) {
							shelf = 1;
						} 
				}
				homeSection.setLayoutVariant(shelf);
				
				Resource resource;
				Mask mask = null;
				// A mask is built only for OVERLAY_V2 sections that have a foreground resource.
				// The scale is a percentage turned into a fraction, so 75 becomes 0.75. In every
				// other case, null is set explicitly.
				if (section.getType() == Section.SectionType.OVERLAY_V2) {
					resource = section.getResource(Resource.FOREGROUND);
					if (resource != null) {
						mask = new Mask(resource.getUrl());
						mask.setScale(section.getImageScale() / 100.0d);
						mask.setX(section.getImageX());
						mask.setY(section.getImageY());
					}
				}
				homeSection.setMask(mask);
				homeSection.setPosition(section.getWidth(), section.getHeight());
				
				// Rules are attached only when isPromoBoxLayout passes. A missing background
				// resource leaves the URL as an empty string rather than null.
				if (isPromoBoxLayout(section)) {
					String backgroundImageUrl = "";
					Resource resource1 = section.getResource(Resource.BACKGROUND);
					if (resource1 != null) {
						backgroundImageUrl = resource1.getUrl();
					}
					Rules rules = new Rules(
							section.getWidth(), section.getHeight(), 
							section.getImageX(), section.getImageY(), section.getImageWidth(), section.getImageHeight(),
							section.getInfoX(), section.getInfoY(), section.getInfoWidth(), section.getInfoHeight(),
							section.isTitleVisible(), section.isDescriptionVisible(),
							backgroundImageUrl);
					homeSection.setRules(rules);
					log = "... ... section w: " +section.getWidth();
					log = "... ... section h: " +section.getHeight();
					log = "... ... image x: " +section.getImageX();
					log = "... ... image y: " +section.getImageY();
					log = "... ... image w: " +section.getImageWidth();
					log = "... ... image h: " +section.getImageHeight();
					log = "... ... info x: " +section.getInfoX();
					log = "... ... info y: " +section.getInfoY();
					log = "... ... info w: " +section.getInfoWidth();
					log = "... ... info h: " +section.getInfoHeight();
					log = "... ... is title visible: " +section.isTitleVisible();
					log = "... ... is description visible: " +section.isDescriptionVisible();
					log = "... ... background image url: " +homeSection.getRules().backgroundImageUrl;
				}
				
				Vector<MediaItem> relatedParts = collectRelatedItems(section);
				// collectRelatedItems returns null when the section has no related entries, and
				// then the items list is left as constructed. If related entries exist but none
				// match the Android platform, an empty list is set instead.
				if (relatedParts != null) {
					log = "... related items: " +relatedParts.size();
					for ( MediaItem mi : relatedParts ) {
						String itemLog= "... ... " +mi;
					}
					homeSection.setItemsList(relatedParts);
				}
				
				// The section is added to the page only after all of its properties have been set.
				page.addSection(homeSection);
				
				log = "... section layout: " +homeSection.getLayoutType();
				log = "... item layout: " +homeSection.getLayoutComposition();
				log = "... player type: " +homeSection.getPlayerType();
				log = "... role: " +fi.eldelin.fuugo.template.api.homescreen.Section.layoutVariantName(homeSection.getLayoutVariant());
			} else {
				log = "buildSections() - skipping: Page: " +page.getName() +", Section: " +section.getName();
			}
		}
	}
	
	/**
	 * Picks the section class. A LiveSection is used for LIVE_V1 or LIVE_V2 sections, for sections
	 * with an EPG, and for live stream content. A LoadMoreSection is used for CLIP sections that
	 * have a playlist. Everything else gets a plain MediaItemSection, with searches also recording
	 * the media type of the first search's result.
	 */
	private static fi.eldelin.fuugo.template.api.homescreen.Section createHomeSection(Section section, fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType mediaType, Vector<MediaItem> data) {
		String id = section.getId();
		String name = section.getName();
		Section.SectionType sectionType = section.getType();
		AvContent.AvType contentType = section.getContentType();
		int s;
		MediaItemSection homeSection = null;
		
		if (sectionType == Section.SectionType.LIVE_V1 || 
			sectionType == Section.SectionType.LIVE_V2 ||
			section.hasEpg() ||
			section.getContentType() == AvContent.AvType.LIVESTREAM) {
			LiveSection ls = new LiveSection(mediaType, id, name, data);
			ls.setHasEpg(section.hasEpg());
			// When the section itself has no EPG, the EPG flag is still turned on if any live
			// stream reports a positive EPG days property; the loop stops at the first match.
			if (!section.hasEpg()) {
				VectorLiveStream liveStreams = section.getLiveStreams();
				for (s = 0; s < liveStreams.size(); s++) {
					if(liveStreams.get(s).getIntProperty(SwigContentEngineConstants.propertyEpgDaysInt) > 0) {
						ls.setHasEpg(true);
						break;
					}
				}
			}
			homeSection = ls;
		} else if (contentType == AvContent.AvType.CLIP) {
			if (section.getPlaylists().size() > 0) {
				// The load-more item is created from the first playlist only, while the items in
				// data were built separately by collectMediaItems.
				MediaItem mediaItem = CeMediaItemFactory.createMediaItem(section.getPlaylists().get(0));
				homeSection = new LoadMoreSection(mediaItem, id, name, data);
			} else {
				homeSection = new MediaItemSection(mediaType, id, name, data);
			}
		} else if (section.getContentType() == AvContent.AvType.SEARCH) {
			homeSection = new MediaItemSection(mediaType, id, name, data);
			if (section.getSearches().size() > 0) {
				// toMediaType throws if the first search's result type is not one it maps.
				homeSection.setLegacyType(toMediaType(section.getSearches().get(0).getResultType()));
			}
		} else {
			homeSection = new MediaItemSection(mediaType, id, name, data);
		}
		
		return homeSection;
	}
	
	/**
	 * Maps content types one-to-one for the seven media kinds. All four advertisement variants
	 * collapse to ADVERTISEMENT, and anything else, including INVALID, throws.
	 */
	private static MediaItem.MediaType toMediaType(AvContent.AvType type) {
		if (type == AvContent.AvType.PLAYLIST) {
			return MediaItem.MediaType.PLAYLIST;
		}
		if (type == AvContent.AvType.CLIP) {
			return MediaItem.MediaType.CLIP;
		}
		if (type == AvContent.AvType.MOVIE) {
			return MediaItem.MediaType.MOVIE;
		}
		if (type == AvContent.AvType.SHOW) {
			return MediaItem.MediaType.SHOW;
		}
		if (type == AvContent.AvType.LIVESTREAM) {
			return MediaItem.MediaType.LIVESTREAM;
		}
		if (type == AvContent.AvType.SEARCH) {
			return MediaItem.MediaType.SEARCH;
		}
		if (type == AvContent.AvType.APPLICATION) {
			return MediaItem.MediaType.APPLICATION;
		}
        if (type == AvContent.AvType.ADVERTISEMENT) {
            return MediaItem.MediaType.ADVERTISEMENT;
        }
        if (type == AvContent.AvType.ADVERTISEMENT_ADMOB) {
            return MediaItem.MediaType.ADVERTISEMENT;
        }
        if (type == AvContent.AvType.ADVERTISEMENT_HTML) {
            return MediaItem.MediaType.ADVERTISEMENT;
        }
        if (type == AvContent.AvType.ADVERTISEMENT_IMAGE) {
        	return MediaItem.MediaType.ADVERTISEMENT;
        }
		throw new IllegalArgumentException("Unsupported content type: " + type);
	}
	
	/**
	 * When the application-wide wide-catalog flag is set, the image type is ignored and the layout
	 * is LARGE_16_TO_9_L1. Otherwise "poster" gives SMALL_2_TO_3_L2, and "generic_v3" or any other
	 * string gives MEDIUM_16_TO_9_L1. A null image type would throw on compareTo.
	 */
	private static LayoutCompositionId layoutForSectionImage(Section section) {
		LayoutCompositionId layout;
		if( BaseApplication.useWideCatalogLayout ) {
			layout = LayoutCompositionId.LARGE_16_TO_9_L1;
		}else{
		  String imageType = section.getSectionImageType();
		  if (imageType.compareTo("generic_v3") == 0) {
			  layout = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		  } else if (imageType.compareTo("poster") == 0) {
			  layout = LayoutCompositionId.SMALL_2_TO_3_L2;
		  } else {
			  layout = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		  }
		}
		return layout;
	}
	
	/**
	 * Builds the item list for the section's content type. CLIP yields at most one playlist item,
	 * built from the first playlist. Applications and advertisements are kept only when their
	 * platform property equals the Android constant, with a missing property read as an empty
	 * string. Unsupported types throw, and an empty source vector returns an empty list.
	 */
	private static Vector<MediaItem> collectMediaItems(Section section) {
		int s;
		AvContent.AvType contentType;
		Vector<MediaItem> parts = new Vector<>();
        
		contentType = section.getContentType();		
		if (contentType == AvContent.AvType.PLAYLIST) {
                for (s = 0; s < section.getPlaylists().size(); s++) {
                    parts.add(CeMediaItemFactory.createMediaItem(section.getPlaylists().get(s)));
                }
		} else if (contentType == AvContent.AvType.CLIP) {
                if (section.getPlaylists().size() > 0) {
                    parts.add(CeMediaItemFactory.createPlaylistItem(section.getPlaylists().get(0)));
                }
		} else if (contentType == AvContent.AvType.MOVIE) {
                for (s = 0; s < section.getMovies().size(); s++) {
                    parts.add(CeMediaItemFactory.createMediaItem(section.getMovies().get(s)));
                }
		} else if (contentType == AvContent.AvType.SHOW) {
                for (s = 0; s < section.getShows().size(); s++) {
                    // Show entries are passed as Content, which selects the factory overload
                    // taking a Content.
                    parts.add(CeMediaItemFactory.createMediaItem((Content) section.getShows().get(s)));
                }
		} else if (contentType == AvContent.AvType.LIVESTREAM) {
                for (s = 0; s < section.getLiveStreams().size(); s++) {
                    parts.add(CeMediaItemFactory.createMediaItem(section.getLiveStreams().get(s)));
                }
		} else if (contentType == AvContent.AvType.APPLICATION) {
                for (s = 0; s < section.getApplications().size(); s++) {
                    if(section.getApplications().get(s).propertyGet(SwigContentEngineConstants.propertyPlatform, "").equals(SwigContentEngineConstants.propertyPlatformAndroid)) {
                        parts.add(CeMediaItemFactory.createMediaItem(section.getApplications().get(s)));
                    }
                }
		} else if (contentType == AvContent.AvType.SEARCH) {
                for (s = 0; s < section.getSearches().size(); s++) {
                	parts.add(CeMediaItemFactory.createMediaItem(section.getSearches().get(s)));
                }
		} else if (contentType == AvContent.AvType.ADVERTISEMENT
				|| contentType == AvContent.AvType.ADVERTISEMENT_ADMOB
				|| contentType == AvContent.AvType.ADVERTISEMENT_HTML) {
				VectorAdvertisement ad = section.getAdvertisements();
				for (s = 0; s < ad.size(); s++) {
					if(ad.get(s).propertyGet(SwigContentEngineConstants.propertyPlatform, "").equals(SwigContentEngineConstants.propertyPlatformAndroid)) {
						parts.add(CeMediaItemFactory.createMediaItem(ad.get(s)));
					}
                }
		} else if (contentType == AvContent.AvType.ADVERTISEMENT_IMAGE) {
                for (s = 0; s < section.getAdvertisements().size(); s++) {
                	Content c = section.getAdvertisements().get(s);
                	if(c.propertyGet(SwigContentEngineConstants.propertyPlatform, "").equals(SwigContentEngineConstants.propertyPlatformAndroid))
                		parts.add(CeMediaItemFactory.createMediaItem(c));
                }
		} else {
				throw new IllegalArgumentException("Unsupported content type: " + contentType);
		}
		
		return parts;
	}
	
	/**
	 * Returns null when the related vector is null or empty. Otherwise it returns a new list
	 * holding only entries whose platform property matches Android, which can itself be empty.
	 */
	private static Vector<MediaItem> collectRelatedItems(Section section) {
		VectorRelated related = section.getRelated();
		Vector<MediaItem> result;
		if (related != null && related.size() > 0) {
			result = new Vector<>();
			for (int i = 0; i < related.size(); i++) {
				Related p = related.get(i);
				if(p.propertyGet(SwigContentEngineConstants.propertyPlatform, "").equals(SwigContentEngineConstants.propertyPlatformAndroid)) {
					result.add(CeMediaItemFactory.createRelatedItem(p));
				}
			}
		} else {
			result = null;
		}
		return result;
	}

	/**
	 * Returns the inherited cache-expiry result directly, so an expired cache reports the last
	 * page.
	 */
	@Override
	public final boolean isLastPage() {
		if (isCacheExpired()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only PROMO_V1 and PAGER_V3 sections can qualify. The image width and height must lie within
	 * 0 to 100, while the image position is not checked. The info position and size are checked
	 * only when the title or description is visible. For example, an image width of 120 fails, so
	 * a PROMO_V1 section gets ENORMOUS_PROMO_L8 and no rules.
	 */
	private static boolean isPromoBoxLayout(Section section) {
		boolean isPromoBox = false;
		Section.SectionType type = section.getType();
		if (type == Section.SectionType.PROMO_V1 || type == Section.SectionType.PAGER_V3) {
			boolean isImageSectionValid = isWithinPercentBounds(section.getImageWidth(), section.getImageHeight());
			boolean isInfoPositionValid = true;
			boolean isInfoSectionValid = true;
			if (section.isTitleVisible() || section.isDescriptionVisible()) {
				isInfoPositionValid = isWithinPercentBounds(section.getInfoX(), section.getInfoY());
				isInfoSectionValid = isWithinPercentBounds(section.getInfoWidth(), section.getInfoHeight());
			}
			isPromoBox = isImageSectionValid && isInfoPositionValid && isInfoSectionValid;
		}
		return isPromoBox;
	}
	
	/**
	 * Both values must lie within the inclusive range 0 to 100, so 0 and 100 pass while -1 and 101
	 * fail.
	 */
	private static boolean isWithinPercentBounds(int width, int height) {
		return width >= 0 && width <= 100 && height >= 0 && height <= 100;
	}
}
