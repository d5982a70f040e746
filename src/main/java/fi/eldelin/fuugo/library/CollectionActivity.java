/*
 * Shows a grid of media items loaded for one search container, taken from the first section of the
 * page named by the data address in the launching intent. onCreate builds the grid, adapter,
 * scroll trigger and title, and onReadyVisible then resolves the page, picks the container and
 * sizes the grid for its media type. onStart's onReadyPostponed registers this activity with the
 * loader and either starts a load or reuses items the container already holds. Loader callbacks
 * for the chosen container hand it to CollectionContentLoader on the UI thread, and onStop
 * unregisters and cancels. The loader, searchContainer and items fields are the state these steps
 * share, so onReadyVisible has to run before onReadyPostponed.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.LoadMoreScrollListener;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;

import java.util.Locale;
import java.util.Vector;

@SuppressLint("Registered")
public class CollectionActivity extends BaseActivity implements MediaItemLoadListener {

	/**
	 * Grid layout chosen per search media type in onReadyVisible: shows, playlists and clips use
	 * the medium 16:9 layout, movies the small 2:3 one and live streams the medium 4:3 one.
	 */
	private static final Section.LayoutCompositionId showLayout = Section.LayoutCompositionId.MEDIUM_16_TO_9_L1;
	
	private static final Section.LayoutCompositionId playlistLayout = Section.LayoutCompositionId.MEDIUM_16_TO_9_L1;
	
	private static final Section.LayoutCompositionId movieLayout = Section.LayoutCompositionId.SMALL_2_TO_3_L2;
	
	private static final Section.LayoutCompositionId liveStreamLayout = Section.LayoutCompositionId.MEDIUM_4_TO_3_L1;
	
	private static final Section.LayoutCompositionId clipLayout = Section.LayoutCompositionId.MEDIUM_16_TO_9_L1;
	
	private GridView resultGrid;
	private MediaItemAdapter adapter;
	
	/**
	 * Created in onReadyVisible, so it is still null if onStop runs first, which is why onStop
	 * checks it.
	 */
	private MediaItemLoader loader = null;
	
	DataAddress dataAddress;
	String sectionId;
	
	/**
	 * Stays null unless the first section holds a SearchContainer; onReadyPostponed and
	 * onPlayerReturned do nothing while it is null.
	 */
	SearchContainer searchContainer = null;
	/**
	 * Items currently shown in the grid; showItems replaces its contents, and its emptiness tells
	 * onReadyPostponed whether a load is still needed.
	 */
	Vector<MediaItem> items = new Vector<MediaItem>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkDataAddress();
		
		setContentView(R.layout.activity_collection);
		
		resultGrid = (GridView) findViewById(R.id.result_grid);
		
		adapter = new MediaItemAdapter(this);
		resultGrid.setAdapter(adapter);
		
		/* Load more trigger */
		LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(getImageFetcher(), resultGrid, new CollectionLoadMoreListener(this));
		// The listener gets the image fetcher and the grid, and it signals more loading through a
		// CollectionLoadMoreListener bound to this activity.
		resultGrid.setOnScrollListener(scrollListener);
		
		/* Empty view */
		View emptyView = findViewById(R.id.empty_view);
		// The grid shows this view in place of its cells whenever the adapter has no items.
		resultGrid.setEmptyView(emptyView);
				
		/* Begin eye candy */
		Animation listAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		
		GridLayoutAnimationController listAnimController = new GridLayoutAnimationController(listAnim);
		// Each cell fades in as the grid lays out its children.
		resultGrid.setLayoutAnimation(listAnimController);
		
		adapter.setImageFetcher(getImageFetcher());
		
		final String ACTION_BAR_TITLE = "collection".toUpperCase(Locale.getDefault()) + "/";
		String tempTitle = getIntent().getStringExtra("fi.eldelin.fuugo.library.extras.id.header.text");
		// A header extra of "Movies" gives "COLLECTION/Movies"; without the extra the title is
		// just "COLLECTION/".
		String actionBarTitle = (tempTitle != null) ? ACTION_BAR_TITLE + tempTitle : ACTION_BAR_TITLE; 
		
		setActionBarTitle(actionBarTitle);
		
		// Page lookup and grid setup happen here only when already authorized.
		if (isAuthorized()) {
			onReadyVisible();
		}
	}

	@Override
	protected final void onReadyVisible() {
		super.onReadyVisible();
		
		// A new loader is made each time this runs, and onReadyPostponed registers with it.
		loader = MediaItemLoaderFactory.create();
		
		Bundle extras = getIntent().getExtras();
		// Assumes the intent carries extras and that the parcelable is a DataAddress.
		dataAddress = (DataAddress) extras.getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

		Page page = findPage2(dataAddress);
		
		if (page != null) {
			
			Vector<Section> sections = page.getSections();
			
			Vector<MediaItem> searchContainers = new Vector<MediaItem>();
			
			// Only the first section is examined; its id is kept for the item addresses built in
			// goToNextActivity.
			if (sections.size() > 0)  {
				
				/*
				 * Collect the search containers of the first section
				 */
				Section firstSection = sections.firstElement();
				sectionId = firstSection.getId();
				
				for (MediaItem mediaItem : firstSection.getItemList()) {
					if (mediaItem instanceof SearchContainer) {
						searchContainers.add(mediaItem);
					}
				}
			}
			
			// With no SearchContainer in that section, the grid is left unconfigured and
			// searchContainer stays null, so nothing is loaded later.
			if (searchContainers.size() > 0) {
			
				// If the section holds several containers, the first one wins.
				searchContainer = (SearchContainer) searchContainers.get(0);
				
				MediaType searchType = searchContainer.getSearchType();
				
				Section.LayoutCompositionId keyword = null;
				
				if (searchType == MediaType.PLAYLIST) {
					keyword = playlistLayout;
				} else if (searchType == MediaType.LIVESTREAM) {
					keyword = liveStreamLayout;
				} else if (searchType == MediaType.MOVIE) {
					keyword = movieLayout;
				} else if (searchType == MediaType.SHOW) {
					keyword = showLayout;
				} else if (searchType == MediaType.CLIP) {
					keyword = clipLayout;
				} else {
					// Any other type, such as SEARCH, stops setup with an exception.
					throw new UnsupportedOperationException("Unsupported media type: " + searchContainer);
				}

				String message = "configureResultGrid() " + keyword;
				
				Metric metric = Face.getInstance().getMetric(this, keyword);
				
				resultGrid.setNumColumns(metric.columns);
				// The metric's padding value is used as the column width.
				resultGrid.setColumnWidth(metric.padding);
				adapter.setMetric(metric);
				
				View frame = findViewById(R.id.result_frame);
				
				// The frame is sized to fit the columns exactly: for 4 columns, a padding of 300
				// and a spacer of 20 it is 4*300 + 20*4 = 1280 pixels.
				int gridSize = metric.columns * metric.padding;
				int spacerSize = Face.getInstance().mediaItemHorizontalSpacerWidth * metric.columns;
				int frameSize = gridSize + spacerSize;
				
				frame.getLayoutParams().width = frameSize;
				
			}
		} else {
			// Reached when the address names no known page; 3018 is passed as the error number.
			showError(new fi.eldelin.fuugo.utils.Error("Unable to find page: ", dataAddress.toString(), 3018));
		}
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if (isAuthorized()) {
			onReadyPostponed();
		}
	}
	
	@Override
	protected final void onReadyPostponed() {
		super.onReadyPostponed();
		
		// Relies on the loader created in onReadyVisible.
		loader.addListener(this);
		
		adapter.startLoading();
		adapter.notifyDataSetChanged();
		
		// Loads only when the grid is empty, so a stop and restart with results already shown
		// triggers no new load.
		if (items.isEmpty() && searchContainer != null) {
			String message = "search() - " + searchContainer;
			if (searchContainer instanceof SearchContainer) {
				final boolean NO_ITEMS_LOADED = searchContainer.getItems().isEmpty(); 
				// A container that already holds items skips the loader and goes through
				// onMediaItemLoaded directly, so both paths display results the same way.
				if (NO_ITEMS_LOADED) {
					// When the loader reports the container as not loadable, nothing is requested
					// and the grid stays empty.
					if (loader.isLoadable(searchContainer)) {
						loader.loadItem(searchContainer);
					}
				} else {
					onMediaItemLoaded(this, searchContainer, true);
				}
			}
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		if (loader != null) {
			// The listener is removed before cancelling so no callback reaches this activity after
			// it stops.
			loader.removeListener(this);
			loader.cancel();
		}
		
		adapter.stopLoading();
	}
	
	/*
	 * EVENT HANDLERS
	 */
	
	@Override
	public final void onMediaItemLoaded(MediaItemLoadListener l, MediaItem m, boolean success) {
		
		// Only containers are handled, and the success flag is not consulted.
		if (m instanceof MediaContainer) {
			
			MediaContainer mediaContainer = (MediaContainer) m;
			
			// The index check drops results for containers other than the chosen one; display is
			// posted to the UI thread because it changes views.
			if (searchContainer.getIndex() == m.getIndex()) {
				String message = "onLoaded() - " + mediaContainer;
				runOnUiThread(new CollectionContentLoader(this, mediaContainer));
			}
		}
	}
	
	/*
	 * INTERNAL HELPERS
	 */

	/* Opens the selected item, or reports its access status if it cannot be watched */
	final void goToNextActivity(MediaItem item, VideoStatus status) {
		// Any status other than SUBSCRIBED or FREE goes to handleVideoStatus instead of opening
		// the item.
		if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {
			handleVideoStatus(status, DataAddress.forContentOnly(dataAddress.getPage(), sectionId, item.getIndex()));
		} else {
			// The address holds the page, the first section's id and the item's index.
			DataAddress itemAddress = DataAddress.forContentOnly(dataAddress.getPage(), sectionId, item.getIndex());
			MediaType type = item.getMediaType();
			if (type == MediaType.PLAYLIST) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaType.LIVESTREAM) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaType.MOVIE) {
				openMovie(itemAddress, searchContainer.getId());
			} else if (type == MediaType.SHOW) {
				openShow(itemAddress, searchContainer.getId());
			} else if (type == MediaType.CLIP) {
				// Clips get an address that also carries the container's index; the other types
				// use only the item index.
				openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forContent(dataAddress.getPage(), sectionId, searchContainer.getIndex(), item.getIndex()));
			} else {
				String message = "goToNextActivity() - WARNING - unsupported result type: " + type;
			}
		}
	}

	/**
	 * Stopping and then starting the adapter resets its loading state before the new items arrive,
	 * and the items vector is cleared before filling, so each call replaces the results rather
	 * than appending to them.
	 */
	final void showItems(Vector<MediaItem> moreItems) {
		
		adapter.stopLoading();
		adapter.startLoading();
		
		/* Remove any existing results */
		items.clear();
		
		/* Load results */
		items.addAll(moreItems);
		adapter.setItems(items);
		
		// Item clicks are handled only once results have been shown.
		resultGrid.setOnItemClickListener(new CollectionItemClickListener(this));
		// Returns to the top so a new result set starts at its first row.
		resultGrid.scrollTo(0, 0);
		resultGrid.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
	}

	@Override
	protected final void onPlayerReturned() {
		// After the player returns, the grid is redrawn from the items the container already
		// holds.
		if (searchContainer != null) {
			String message = "onLoadMoreTrigger() - " + searchContainer;
			String sizeMessage = "... " + searchContainer.getItems().size();
			showItems(searchContainer.getItems());
		}
	}
}
