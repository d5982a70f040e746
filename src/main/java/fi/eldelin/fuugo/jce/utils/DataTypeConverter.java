/*
 * Static converters that turn feed strings into page-type ints, Resource and MediaType constants,
 * layout composition ids and layout-type names, and that parse longs and booleans. Every string
 * test uses compareTo == 0, which is an exact, case-sensitive match. Unknown input is handled per
 * method: page types give -1, catalog types fall back to MEDIUM_16_TO_9_L1 and toLong gives -1,
 * while resources, content types, section types and ad content types throw
 * IllegalArgumentException. A null string passed to any compareTo-based method throws
 * NullPointerException on the first comparison.
 */
package fi.eldelin.fuugo.jce.utils;

import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;

/**
 *  Handles conversion of different data types (String => MediaItem.MediaType) etc.
 */
public class DataTypeConverter {
	
	///////////////////////////////////////////////////////////////////////////////
	// PUBLIC
	
	/**
	 * Converts strings to page type...
	 */
	public static int convertPageType(final String type) {
		// -1 is returned both for "page:landing" and for any unrecognised string, so callers
		// cannot tell the two apart from the result, and the unknown branch does not throw.
		int pageType = -1;
		// The match is exact and case-sensitive, so "Page:Generic" or "page:generic " ends up as
		// -1.
		if (type.compareTo("page:generic") == 0) {
			pageType = 0;
		}
		else if (type.compareTo("page:live") == 0) {
			pageType = 1;
		}
		else if (type.compareTo("page:live2") == 0) {
			pageType = 2;
		}
		else if (type.compareTo("page:catalog") == 0) {
			pageType = 3;
		}
		else if (type.compareTo("page:landing") == 0) {
			// landing page is known but has no page type
		} else {
			String message = "convertPageType() - unknown: " + type;
		}
		return pageType;
	}
	
	/**
	 * Converts strings to resources...
	 */
	public static Resource convertResource(final String resource) {
		// Unlike convertPageType, an unknown name throws instead of returning a sentinel, so this
		// method never returns null.
		Resource r = null;
		if (resource.compareTo("thumbnail") == 0) {
			r = Resource.THUMBNAIL;
		} else if (resource.compareTo("thumbnail:wide") == 0) {
			r = Resource.THUMBNAIL_WIDE;
		} else if (resource.compareTo("preview") == 0) {
			r = Resource.PREVIEW;
		} else if (resource.compareTo("preview:wide") == 0) {
			r = Resource.PREVIEW_WIDE;
		} else if (resource.compareTo("preview:large") == 0) {
			r = Resource.PREVIEW_LARGE;
		} else if (resource.compareTo("poster") == 0) {
			r = Resource.POSTER;
		} else if (resource.compareTo("poster:large") == 0) {
			r = Resource.POSTER_LARGE;
		} else if (resource.compareTo("icon") == 0) {
			r = Resource.ICON;
		} else if (resource.compareTo("category") == 0) {
			r = Resource.CATEGORY;
		} else if (resource.compareTo("background") == 0) {
			r = Resource.BACKGROUND;
		} else {
			// For example, "thumbnail:large" is rejected, because only the listed qualifiers are
			// accepted.
			throw new IllegalArgumentException("Unsupported resource type: " + resource);
		}
		return r;
	}
	
	/**
	 * Converts strings to mediatypes...
	 */
	public static MediaType convertContentType(final String type) {
		// Names prefixed with "content:" map to playable and advertisement types, and the bare
		// names "web", "stats" and "rss" map to the RELATED_* types. Anything else throws.
		MediaType mediaType = null;
		if (type.compareTo("content:playlist") == 0) {
			mediaType = MediaType.PLAYLIST;
		} else if (type.compareTo("content:clip") == 0) {
			mediaType = MediaType.CLIP;
		} else if (type.compareTo("content:movie") == 0) {
			mediaType = MediaType.MOVIE;
		} else if (type.compareTo("content:show") == 0) {
			mediaType = MediaType.SHOW;
		} else if (type.compareTo("content:livestream") == 0) {
			mediaType = MediaType.LIVESTREAM;
		} else if (type.compareTo("content:search") == 0) {
			mediaType = MediaType.SEARCH;
		} else if (type.compareTo("content:application") == 0) {
			mediaType = MediaType.APPLICATION;
		} else if (type.compareTo("content:advertisement") == 0) {
			mediaType = MediaType.ADVERTISEMENT;
		} else if (type.compareTo("content:advertisement:admob") == 0) {
			// Because matching is exact, "content:advertisement:admob" stays distinct from
			// "content:advertisement" even though one string begins with the other.
			mediaType = MediaType.ADVERTISEMENT_ADMOB;
		} else if (type.compareTo("content:advertisement:html") == 0) {
			mediaType = MediaType.ADVERTISEMENT_HTML;
		} else if (type.compareTo("content:advertisement:image") == 0) {
			mediaType = MediaType.ADVERTISEMENT_IMAGE;
		} else if (type.compareTo("web") == 0) {
			mediaType = MediaType.RELATED_WEB;
		} else if (type.compareTo("stats") == 0) {
			mediaType = MediaType.RELATED_STATS;
		} else if (type.compareTo("rss") == 0) {
			mediaType = MediaType.RELATED_RSS;
		} else {
			throw new IllegalArgumentException("Unsupported content type: " + type);
		}
		
		return mediaType;
	}
	
	/**
	 * Converts strings to layout composition...
	 * 
	 * ContentType is used:
	 * - isLive, mediaType (e.g. Show, Web etc)
	 * - catalogType if section is catalog
	 */
	public static LayoutCompositionId convertLayoutCompositionId(final String sectionType, final String contentType, boolean isLive, final String catalogType) {
		// The section type alone picks the result in most branches. isLive matters only for
		// promo_v1, catalogType only for catalog_v1 and contentType only for ad_v1. Those two
		// strings are dereferenced only in their own branches, so they may be null for other
		// section types.
		LayoutCompositionId lcId = null;
		if (sectionType.compareTo("promo_v1") == 0) {
			// For example, promo_v1 gives ENORMOUS_PROMO_BOX when isLive is true and
			// ENORMOUS_PROMO_L8 when it is false.
			lcId = isLive ? LayoutCompositionId.ENORMOUS_PROMO_BOX : LayoutCompositionId.ENORMOUS_PROMO_L8;
		} else if (sectionType.compareTo("promo_v2") == 0) {
			lcId = LayoutCompositionId.LARGE_16_TO_9_L7;
		} else if (sectionType.compareTo("promo_v3") == 0) {
			lcId = LayoutCompositionId.LARGE_4_TO_3_L7;
		} else if (sectionType.compareTo("promo_v4") == 0) {
			lcId = LayoutCompositionId.SMALL_2_TO_3_L7;
		} else if (sectionType.compareTo("promo_v5") == 0) {
			lcId = LayoutCompositionId.LARGE_GOOGLE_PLAY_APP_PROMO_L5;
		} else if (sectionType.compareTo("promo_v6") == 0) {
			lcId = LayoutCompositionId.ENORMOUS_PROMO_L9;
		} else if (sectionType.compareTo("generic_v1") == 0) {
			lcId = LayoutCompositionId.SMALL_3_TO_1_L5;
		} else if (sectionType.compareTo("generic_v2") == 0) {
			lcId = LayoutCompositionId.SMALL_3_TO_1_L1;
		} else if (sectionType.compareTo("generic_v3") == 0) {
			lcId = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		} else if (sectionType.compareTo("generic_v4") == 0) {
			lcId = LayoutCompositionId.MEDIUM_4_TO_3_L1;
		} else if (sectionType.compareTo("generic_v5") == 0) {
			lcId = LayoutCompositionId.VERY_SMALL_SQUARE_L1;
		} else if (sectionType.compareTo("generic_v6") == 0) {
			lcId = LayoutCompositionId.VERY_SMALL_SQUARE_L5;
		} else if (sectionType.compareTo("generic_v7") == 0) {
			lcId = LayoutCompositionId.SMALL_SQUARE_L1;
		} else if (sectionType.compareTo("live_v1") == 0) {
			// live_v1 and live_v2 give the same compositions as generic_v5 and generic_v4
			// respectively.
			lcId = LayoutCompositionId.VERY_SMALL_SQUARE_L1;
		} else if (sectionType.compareTo("live_v2") == 0) {
			lcId = LayoutCompositionId.MEDIUM_4_TO_3_L1;
		} else if (sectionType.compareTo("catalog_v1") == 0) {
			lcId = getCatalogLayoutId(catalogType);
		} else if (sectionType.compareTo("ad_v1") == 0) {			
			// Only the exact string "content:advertisement:image" gives the large advertisement layout.
			// Any other content type gives MEDIUM_4_TO_3_L1.
			lcId = (contentType.compareTo("content:advertisement:image") == 0) ? LayoutCompositionId.LARGE_ADVERTISEMENT_L10 : LayoutCompositionId.MEDIUM_4_TO_3_L1;
		} else if (sectionType.compareTo("overlay_v2") == 0) {
			// The section types accepted here differ from those in getLayoutType: overlay_v2 and
			// canvas_v1 are accepted here but throw there, and overlay_v1 is accepted only there.
			lcId = LayoutCompositionId.LARGE_16_TO_9_MASKED;
		} else if (sectionType.compareTo("canvas_v1") == 0) {
			lcId = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		} else if (sectionType.compareTo("pager_v1") == 0) {
			lcId = LayoutCompositionId.SMALL_PAGER_SQUARE_L1;
		} else if (sectionType.compareTo("pager_v2") == 0) {
			lcId = LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L1;
		} else if (sectionType.compareTo("pager_v3") == 0) {
			lcId = LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L7;
		} else if (sectionType.compareTo("pager_v4") == 0) {
			// pager_v3 and pager_v4 give the same composition.
			lcId = LayoutCompositionId.MEDIUM_PAGER_16_TO_9_L7;
		} else {
			throw new IllegalArgumentException("Unsupported section type: " + sectionType);
		}
		return lcId;
	}
	
	/**
	 * Converts catalog type to layout composition id
	 */
	public static LayoutCompositionId getCatalogLayoutId(final String catalogType) {
		// The initial value equals the generic_v3 result, so every catalog type except "poster"
		// gives MEDIUM_16_TO_9_L1; for example, "grid" gives MEDIUM_16_TO_9_L1. A null catalogType
		// throws NullPointerException.
		LayoutCompositionId id = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		if (catalogType.compareTo("generic_v3") == 0) {
			id = LayoutCompositionId.MEDIUM_16_TO_9_L1;
		} else if (catalogType.compareTo("poster") == 0) {
			id = LayoutCompositionId.SMALL_2_TO_3_L2;
		}
		return id;
	}
	
	/**
	 * Converts strings to layout type...
	 */
	public static String getLayoutType(final String sectionType, final String contentType) {
		// This initial value is never returned, because each branch either assigns a layout name
		// or throws.
		String layoutType = "NOT_IMPLEMENTED";
		if (sectionType.compareTo("promo_v1") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("promo_v2") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("promo_v3") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("promo_v4") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("promo_v5") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("promo_v6") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("generic_v1") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v2") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v3") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v4") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v5") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v6") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("generic_v7") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("live_v1") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("live_v2") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("catalog_v1") == 0) {
			layoutType = "table";
		} else if (sectionType.compareTo("ad_v1") == 0) {			
			// For ad_v1 the content type picks the layout: plain and admob ads give "table", HTML
			// ads "webview" and image ads "gallery_promo". Any other content type throws here,
			// whereas convertLayoutCompositionId falls back to MEDIUM_4_TO_3_L1 for it.
			if (contentType.compareTo("content:advertisement") == 0) {
				layoutType = "table";
			}
			else if (contentType.compareTo("content:advertisement:admob") == 0) {
				layoutType = "table";
			}
			else if (contentType.compareTo("content:advertisement:html") == 0) {
				layoutType = "webview";
			}
			else if (contentType.compareTo("content:advertisement:image") == 0) {
				layoutType = "gallery_promo";
			} else {
				throw new IllegalArgumentException("Unsupported content type: " + contentType);
			}			
		} else if (sectionType.compareTo("overlay_v1") == 0) {
			layoutType = "gallery_promo";
		} else if (sectionType.compareTo("pager_v1") == 0) {
			layoutType = "pager";
		} else if (sectionType.compareTo("pager_v2") == 0) {
			layoutType = "pager";
		} else if (sectionType.compareTo("pager_v3") == 0) {
			layoutType = "pager";
		} else if (sectionType.compareTo("pager_v4") == 0) {
			layoutType = "pager";
		} else {
			throw new IllegalArgumentException("Unsupported section type: " + sectionType);
		}
		return layoutType;
	}
	
	public static long toLong(final String aString) {
		// -1 doubles as the failure value, so a genuine "-1" returns the same as unparseable text
		// such as "12a", an out-of-range "9223372036854775808" or null, all of which make
		// parseLong throw NumberFormatException.
		long l = -1;
		try {
			l = Long.parseLong(aString);
		} catch (NumberFormatException e) {
			String message = "toLong() - ERROR - failed: " + aString;
		}
		return l;
	}
	
	public static boolean toBoolean(final String aString) {
		// parseBoolean gives true only for "true" in any letter case. "yes", "1" and null all give
		// false, and it never throws.
		boolean b = Boolean.parseBoolean(aString);		
		return b;
	}
	
	
	///////////////////////////////////////////////////////////////////////////////
	// PRIVATE

	/** Hiding constructor
	 */
	private DataTypeConverter() {
	}
	
}
