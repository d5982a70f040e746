/*
 * Hosts one page's sections stacked vertically and maps item selections to EventListener calls.
 * setPage stops and drops the old sections, then builds a view for each MediaItemSection by its
 * layout type, with TV devices sending every supported type to a table with D-pad paging. Every
 * media table shares the MediaItemLoader made in the constructor; start starts visible sections,
 * and stop stops all of them and cancels that loader. doSelection turns a selected item's media
 * type into an EventListener call carrying a DataAddress for the page, section and item index.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/** Custom view responsible for setting up and managing individual section layouts. */
public class PageLayout extends LinearLayout {
	/** Data for this page */
	Page page = null;
	/**
	 * Same order as the child views; start, stop, lookups and setImageFetcher iterate it.
	 */
	private Vector<SectionLayout> sectionLayouts = new Vector<SectionLayout>();
	/**
	 * doSelection calls it without a null check, so it must be set before any selection is
	 * handled.
	 */
	PageLayout.EventListener eventListener = null;

	/**
	 * Created once per PageLayout and handed to each media table, so its listeners span sections.
	 */
	private MediaItemLoader mediaItemLoader = null;

	public PageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		mediaItemLoader = MediaItemLoaderFactory.create();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public void setPage(Page page) {
		String tag = "setPage() - " + page;
		
		this.page = page;
		// Old sections are stopped before being dropped so they unregister from the loader; the
		// new sections are not started here, so start must follow.
		stopAllSections();
		sectionLayouts.clear();
		removeAllViews();	

		buildSectionLayouts();
	}

	public void setEventListener(PageLayout.EventListener listener) {
		eventListener = listener;
	}

	public void setSelectionListenerTo(Section section, SectionLayout.MediaItemSelectionListener listener) {
		for (SectionLayout sectionLayout : sectionLayouts) {
			// Matches by section id with equals, so every layout whose section has that id gets
			// the listener.
			if (sectionLayout.getSection().getId().equals(section.getId())) {
				sectionLayout.setMediaItemSelectionListener(listener);
			}
		}	
	}

	@Deprecated
	public void setMediaItemFocusListenerTo(Section section, SectionLayout.MediaItemFocusListener listener) {
		for (SectionLayout sectionLayout : sectionLayouts) {
			if (sectionLayout.getSection().getId().equals(section.getId())) {
				sectionLayout.setMediaItemFocusListener(listener);
			}
		}	
	}

	public final void start() {
		for (SectionLayout sectionLayout : sectionLayouts) {
			// Sections hidden through setActive(false) are skipped.
			if (sectionLayout.isVisible()) {
				sectionLayout.start();
			}
		}
	}

	public final void stop() {
		stopAllSections();
		// Runs after every section has unregistered from the shared loader.
		mediaItemLoader.cancel();
	}

	private void stopAllSections() {
		for (SectionLayout sectionLayout : sectionLayouts) {
			sectionLayout.stop();
		}
	}

	private void buildSectionLayouts() {
		String tag = "buildSectionLayouts() - " + page;

		for (Section section : page.getSections()) {
			String line = "... " + section.getName() + ", " + section.getId();
			// Only MediaItemSection entries get a view; other section types are skipped.
			if (section instanceof MediaItemSection) {
				String layoutType = section.getLayoutType();

				getContext();
				// On TV each supported type becomes a table with D-pad paging on; unknown types
				// get no view.
				if (BaseApplication.isTvDevice()) {
					if (layoutType.equals("gallery_promo")) {
						addTableSection((MediaItemSection) section, true);
					} else if (layoutType.equals("table")) {
						addTableSection((MediaItemSection) section, true);
					} else if (layoutType.equals("gallery")) {
						addTableSection((MediaItemSection) section, true);
					} else if (layoutType.equals("webview")) {
						addTableSection((MediaItemSection) section, true);
					} else if (layoutType.equals("pager")) {
						addTableSection((MediaItemSection) section, true);
					} else {
						String msg = "... - WARNING - unsupported layout type: " + section + ", " + layoutType;
					}
				} else {
					// gallery_promo and gallery both use GallerySectionLayout, but only
					// gallery_promo focuses its center and uses the per-section listener; gallery
					// uses PageLayoutFirstSelectionListener.
					if (layoutType.equals("gallery_promo")) {
						MediaItemSection mediaSection = (MediaItemSection) section;

						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						GallerySectionLayout sectionLayout = (GallerySectionLayout) inflater.inflate(R.layout.section_gallery, null);
						sectionLayout.setSection(mediaSection);
						sectionLayout.setFocusToCenter(true);
						sectionLayout.setMediaItemSelectionListener(createSelectionListener(mediaSection));

						applyLayoutPadding(sectionLayout);

						sectionLayouts.add(sectionLayout);
						addView(sectionLayout);
					} else if (layoutType.equals("table")) {
						addTableSection((MediaItemSection) section, false);
					} else if (layoutType.equals("gallery")) {
						MediaItemSection mediaSection = (MediaItemSection) section;

						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						GallerySectionLayout sectionLayout = (GallerySectionLayout) inflater.inflate(R.layout.section_gallery, null);
						sectionLayout.setSection(mediaSection);
						sectionLayout.setMediaItemSelectionListener(new PageLayoutFirstSelectionListener(this));

						applyLayoutPadding(sectionLayout);

						sectionLayouts.add(sectionLayout);
						addView(sectionLayout);
					} else if (layoutType.equals("flipper")) {
						MediaItemSection mediaSection = (MediaItemSection) section;

						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						FlipperSectionLayout sectionLayout = (FlipperSectionLayout) inflater.inflate(R.layout.section_flipper, null);
						sectionLayout.setSection(mediaSection);
						sectionLayout.setMediaItemSelectionListener(new PageLayoutSecondSelectionListener(this));

						applyLayoutPadding(sectionLayout);

						sectionLayouts.add(sectionLayout);
						addView(sectionLayout);
					} else if (layoutType.equals("webview")) {
						MediaItemSection mediaSection = (MediaItemSection) section;

						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						WebViewSectionLayout sectionLayout = (WebViewSectionLayout) inflater.inflate(R.layout.section_webview, null);
						sectionLayout.setSection(mediaSection);

						applyLayoutPadding(sectionLayout);

						sectionLayouts.add(sectionLayout);
						addView(sectionLayout);
					} else if (layoutType.equals("pager")) {
						MediaItemSection mediaSection = (MediaItemSection) section;

						LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

						ViewPagerSectionLayout sectionLayout = (ViewPagerSectionLayout) inflater.inflate(R.layout.section_view_pager, null);

						// The pager gets auto scaling off and USER_DEFINED_MAX_ROWS before
						// setSection, and it is the one layout here added without
						// applyLayoutPadding.
						sectionLayout.setAutoScaling(false);
						sectionLayout.setRowCountPolicy(ViewPagerSectionLayout.RowCountPolicy.USER_DEFINED_MAX_ROWS);

						sectionLayout.setSection(mediaSection);
						sectionLayout.setMediaItemSelectionListener(createSelectionListener(mediaSection));

						sectionLayouts.add(sectionLayout);
						addView(sectionLayout);
					} else {
						String msg = "... - WARNING - unknown layout type: " + section + ", " + layoutType;
					}
				}
			}
		}
	}

	private void addTableSection(MediaItemSection mediaSection, boolean dPadNavigationEnabled) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		SectionTable sectionTable = null;
		// Advertisement sections get an AdSectionTable without loader or paging; all others get a
		// MediaItemSectionTable with the shared loader.
		if (mediaSection.getContentType() == MediaItem.MediaType.ADVERTISEMENT) {
			sectionTable = (AdSectionTable) inflater.inflate(R.layout.section_ad_table, null);
		} else {
			sectionTable = (MediaItemSectionTable) inflater.inflate(R.layout.section_media_item_table, null);
	    	((MediaItemSectionTable) sectionTable).setMediaItemLoader(mediaItemLoader);
	    	((MediaItemSectionTable) sectionTable).setDpadNavigationEnabled(dPadNavigationEnabled);
		}

		sectionTable.setSection(mediaSection);

		final Face face = Face.getInstance();
        // Columns come from a metric built from the same composition and rules that the table's
        // own setSection uses.
        final Metric sectionMetric = face.getMetric(getContext(), mediaSection.getLayoutComposition(), mediaSection.getRules());
        final int nrOfColumns = sectionMetric.columns;
    	sectionTable.setNroOfColumns(nrOfColumns);
    	sectionTable.setMediaItemSelectionListener(createSelectionListener(mediaSection));

		applyLayoutPadding(sectionTable);

		sectionLayouts.add(sectionTable);
		addView(sectionTable);
	}

	/**
	 * Replaces the view's layout params with full width, content height and a bottom margin of
	 * spacer_section_vertical, and sets symmetric padding from the section padding dimensions.
	 */
	private void applyLayoutPadding(View sectionView) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.spacer_section_vertical));

		int verticalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_section_vertical);
		int horizontalPadding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_section_horizontal);

		sectionView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		sectionView.setLayoutParams(params);
	}

	public void setActive(Section section, boolean active) {
		for (SectionLayout sectionLayout : sectionLayouts) {
			// Compared by Section identity, not id; only the first match changes, and an unknown
			// section changes nothing.
			if (sectionLayout.getSection() == section) {
				sectionLayout.setActive(active);
				return;
			}
		}
		
		String tag = "setActive() - unable to find Section: " + section;
	}

	public void setImageFetcher(ImageFetcher imageFetcher) {
		// Reaches only sections already built, so it has to follow setPage; layouts from a later
		// setPage do not get it.
		for (SectionLayout sectionLayout : sectionLayouts) {
			sectionLayout.setImageFetcher(imageFetcher);
		}
	}

    private SectionLayout.MediaItemSelectionListener createSelectionListener(MediaItemSection mediaSection) {
    	return new PageLayoutSectionSelectionListener(this, mediaSection);
    }

    /** Routes the selected item to the event listener according to its media type. */
    void doSelection(MediaItemSection mediaSection, MediaItem item) {
    	// Movie, show, playlist and search targets use this content-only address; clip and
    	// livestream build a forSectionFocus address instead.
    	DataAddress address = DataAddress.forContentOnly(page.getId(), mediaSection.getId(), item.getIndex());
    	MediaItem.MediaType type = item.getMediaType();
    	if (type == MediaItem.MediaType.SEARCH) {
    		// The section's legacy type wins; when it is null the item must be a SearchContainer,
    		// or the cast throws.
    		MediaItem.MediaType resultType = mediaSection.getLegacyType();
    		if (resultType == null) {
    			resultType = ((SearchContainer) item).getSearchType();
    		}
    		// Playlist and show results open their pages; any other result type plays the item.
    		if (resultType == MediaItem.MediaType.PLAYLIST) {
    			eventListener.openPlaylist(address);
    		} else if (resultType == MediaItem.MediaType.SHOW) {
    			eventListener.openShow(address);
    		} else {
    			PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
    			DataAddress playerAddress = DataAddress.forContentOnly(page.getId(), mediaSection.getId(), item.getIndex());
    			eventListener.openPlayer(config, playerAddress);
    		}
    	} else if (type == MediaItem.MediaType.MOVIE) {
    		eventListener.openMovie(address);
    	} else if (type == MediaItem.MediaType.APPLICATION) {
    		eventListener.openApplication(item);
    	} else if (type == MediaItem.MediaType.SHOW) {
    		eventListener.openShow(address);
    	} else if (type == MediaItem.MediaType.PLAYLIST) {
    		// A playlist item plays directly, while a playlist search result opens the playlist.
    		PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
    		eventListener.openPlayer(config, address);
    	} else if (type == MediaItem.MediaType.CLIP) {
    		PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
    		DataAddress playerAddress = DataAddress.forSectionFocus(page.getId(), mediaSection.getId(), item.getIndex());
    		eventListener.openPlayer(config, playerAddress);
    	} else if (type == MediaItem.MediaType.ADVERTISEMENT) {
    		eventListener.openAdvertisement(item);
    	} else if (type == MediaItem.MediaType.LIVESTREAM) {
    		PlayerConfig config = ActivityLauncher.createPlayerConfig(item);
    		DataAddress playerAddress = DataAddress.forSectionFocus(page.getId(), mediaSection.getId(), item.getIndex());
    		eventListener.openPlayer(config, playerAddress);
    	} else {
    		String msg = "doSelection() - WARNING - unsupported content type: " + item;
    	}
    }

	/**
	 * Delegates to each section; MediaItemSectionTable's recycle does nothing.
	 */
	public final void recycleSections() {
		for (SectionLayout sectionLayout : sectionLayouts) {
			sectionLayout.recycle();
		}
	}
	
	public void setNavigateUpFocusId(int id) {
    	for (SectionLayout sectionLayout : sectionLayouts) {
    		if (sectionLayout instanceof MediaItemSectionTable) {
    			// Only the first section qualifies: when it is a MediaItemSectionTable it takes
    			// the up-focus id; otherwise nothing is set.
    			if (sectionLayout == sectionLayouts.firstElement()) {
        			((MediaItemSectionTable)sectionLayout).setNavigateUpFocusId(id);    				
    				return;
    			}
    		}
    	}
	}

	/**
	 * Interface for components that need to be notified of UI events as response
	 * to user selecting actions like a MediaItem.
	 */
	public interface EventListener {
		public void openMovie(DataAddress address);
		public void openShow(DataAddress address);
		public void openPlaylist(DataAddress address);
		public void openApplication(MediaItem mediaItem);
		public void openAdvertisement(MediaItem mediaItem);
        /**
         * Receives the config from ActivityLauncher.createPlayerConfig and a section-focus address
         * for clips and livestreams, content-only otherwise.
         */
        public void openPlayer(PlayerConfig config, DataAddress address);
	}
}
