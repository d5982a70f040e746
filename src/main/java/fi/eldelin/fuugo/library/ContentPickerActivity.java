/*
 * Two-pane picker in which a list shows the search containers of one section and a grid shows the
 * results of the selected container. onReadyVisible resolves the section from the intent's data
 * address, fills the list, selects the container whose index matches the address's content index,
 * and sizes the grid from the section's secondary layout. Selecting a container clears the grid
 * and loads it through loadContent, which either starts the loader or replays items already held.
 * Loader callbacks for the selected container are posted to the UI thread through
 * PickerContentLoader, which feeds showResults. onStart registers with the loader and onStop
 * cancels it; the loader is created in onReadyVisible, so that must run first.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;
import android.widget.ListView;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;

import java.util.Vector;

@SuppressLint("Registered")
public class ContentPickerActivity extends BaseActivity implements MediaItemLoadListener {
	
	private ListView searchList;
	private GridView resultGrid;
	
	/**
	 * Adapter for the container list, using a fixed small 3:1 layout and a selector background
	 * rather than the section's layout.
	 */
	MediaItemAdapter searchAdapter;
	private MediaItemAdapter resultAdapter;
	
	private MediaItemLoader loader = null;
	
	DataAddress dataAddress;
	
	private Vector<MediaItem> searchItems = new Vector<MediaItem>();
	/**
	 * The selected container; selectContainer replaces it, and onMediaItemLoaded drops results for
	 * any other container.
	 */
	SearchContainer searchContainer = null;
	/**
	 * Results currently in the grid; showResults replaces its contents, and onReadyPostponed
	 * reloads only while it is empty.
	 */
	Vector<MediaItem> resultItems = new Vector<MediaItem>();
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkDataAddress();
		
		setContentView(R.layout.activity_catalog);

		searchList = (ListView) findViewById(R.id.search_list);
		
		Metric searchMetric = Face.getInstance().getMetric(this, LayoutCompositionId.SMALL_3_TO_1_L4);
		
		searchAdapter = new MediaItemAdapter(this);
		searchAdapter.setMetric(searchMetric);
		searchAdapter.setBackgroundResource(R.drawable.selector_catalog_item);
		searchAdapter.setUseLoader(false);
		searchList.setAdapter(searchAdapter);
		searchList.setOnItemClickListener(new PickerItemClickListener(this));
		// Clicks and selection changes, such as focus moving through the list, go to the picker
		// listeners.
		searchList.setOnItemSelectedListener(new PickerItemSelectListener(this));
		
		resultGrid = (GridView) findViewById(R.id.result_grid);
				
		resultAdapter = new MediaItemAdapter(this);
		resultGrid.setAdapter(resultAdapter);
		
		/* Empty view */
		View emptyView = findViewById(R.id.empty_view);
		resultGrid.setEmptyView(emptyView);
		
		/* Begin eye candy */
		Animation listAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		GridLayoutAnimationController listAnimController = new GridLayoutAnimationController(listAnim);
		resultGrid.setLayoutAnimation(listAnimController);
		
		/* Load more trigger */
		resultGrid.setOnScrollListener(new PickerScrollListener(this));
		
		// Only the result adapter gets the image fetcher.
		resultAdapter.setImageFetcher(getImageFetcher());
		
		if (isAuthorized()) {
			onReadyVisible();
		}
	}
	
	@Override
	protected final void onReadyVisible() {
		super.onReadyVisible();
		
		// Must exist before selectContainer below, since that calls loadContent, which uses the
		// loader.
		loader = MediaItemLoaderFactory.create();
		
		Bundle extra = getIntent().getExtras();
		dataAddress = (DataAddress) extra.getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
		
		// A null section leads to error 3020; a section of another type would fail this cast.
		MediaItemSection mediaItemSection = (MediaItemSection) findSection2(dataAddress);
		
		if (mediaItemSection != null) {
			
			// Only SEARCH sections fill the list; for other types the list stays empty and error
			// 3019 follows.
			if (mediaItemSection.getContentType() == MediaType.SEARCH) {
				searchItems.addAll(mediaItemSection.getItemList());
				searchAdapter.setItems(searchItems);
			} else {
				String message = "... - WARNING - unexpected content type: " + mediaItemSection;
			}
			
			// Finds the list position whose item index equals the address's content index: for
			// indexes 5, 7, 9 and content 7 the loop stops at position 1, while for content 8 it
			// ends at 3 and is reset to 0.
			int activeContainer = dataAddress.getContent();
			
			int containerIndex = 0;
			
			for (containerIndex = 0; containerIndex < searchItems.size(); containerIndex++) {
				
				if (searchItems.get(containerIndex).getIndex() == activeContainer) {
					break;
				}
			}
			
			/* Fall back to the first container if the requested one is not found */
			if (containerIndex >= searchItems.size()) {
				containerIndex = 0;
			}
			
			if (!searchItems.isEmpty()) {
				// Assumes every entry of a SEARCH section is a SearchContainer.
				searchContainer = (SearchContainer) searchItems.get(containerIndex);
				selectContainer(searchContainer);
				// The grid takes the section's secondary layout composition.
				configureResultGrid(getKeyword());
			} else {
				showError(new fi.eldelin.fuugo.utils.Error("No content: " + mediaItemSection.getName(), "Verify that your section ids are unique!", 3019));
			}
		} else {
			showError(new fi.eldelin.fuugo.utils.Error("Unable to find page: ", dataAddress.toString(), 3020));
		}
	}
			
	/**
	 * Selections that are not search containers are ignored, and the previous selection stays
	 * active.
	 */
	final void selectContainer(MediaItem selectedItem) {
		String message = "onSelected() - " + selectedItem;
			
		if (selectedItem instanceof SearchContainer) {
			// Clears the grid first so results of the previous container do not show while the new
			// one loads.
			resultAdapter.setItems(new Vector<MediaItem>());
			searchContainer = (SearchContainer) selectedItem;
			searchAdapter.setSelectedItem(searchContainer);
			loadContent(searchContainer);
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
		
		loader.addListener(this);
		resultAdapter.startLoading();
		resultAdapter.notifyDataSetChanged();
		
		// Reloads only when no results are shown, so a restart with results already present keeps
		// them.
		if (resultItems.isEmpty() && searchContainer != null) {
			loadContent(searchContainer);
		}
	}
	
	/**
	 * Emptiness is checked on searchContainer while itemToLoad is what gets loaded; both callers
	 * pass searchContainer. Already-held items are replayed through onMediaItemLoaded so they
	 * display the same way as a fresh load.
	 */
	private void loadContent(MediaItem itemToLoad) {
		String message = "search() - " + searchContainer;
		
		final boolean NO_ITEMS_LOADED = searchContainer.getItems().isEmpty(); 
		if (NO_ITEMS_LOADED) {				
			if (loader.isLoadable(itemToLoad)) {
				loader.loadItem(itemToLoad);
			}
		} else {
			onMediaItemLoaded(this, searchContainer, true);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		if (loader != null) {
			// Removing the listener before cancelling keeps later callbacks away from a stopped
			// activity.
			loader.removeListener(this);
			loader.cancel();
		}
		
		resultAdapter.stopLoading();
	}

	/*
	 * UI controls
	 */
	
	public void onBackClick(View v) {
		// Behaves the same as the device back key.
		onBackPressed();
	}
	
	/*
	 * EVENT HANDLERS
	 */
	
	@Override
	public final void onMediaItemLoaded(MediaItemLoadListener l, MediaItem m, boolean success) {
		
		if (m instanceof MediaContainer) {
			
			MediaContainer mediaContainer = (MediaContainer) m;
			
			// A load finishing after the user has picked another container has a different index
			// and is dropped.
			if (searchContainer.getIndex() == m.getIndex()) {
				String message = "onLoaded() - " + mediaContainer;
				runOnUiThread(new PickerContentLoader(this, mediaContainer));
			}
		}
	}
	
	/* Opens the selected item, or reports its access status if it cannot be watched */
	final void goToNextActivity(MediaItem item, VideoStatus status) {
		if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {
			// Statuses other than SUBSCRIBED or FREE go to handleVideoStatus with the item's
			// address.
			handleVideoStatus(status, DataAddress.forContentOnly(dataAddress.getPage(), dataAddress.getSection(), item.getIndex()));
		} else {
			DataAddress itemAddress = DataAddress.forContentOnly(dataAddress.getPage(), dataAddress.getSection(), item.getIndex());
			MediaType type = item.getMediaType();
			if (type == MediaType.PLAYLIST) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaType.LIVESTREAM) {
				// Live streams and clips get an address that also carries the container's index;
				// playlists, movies and shows use only the item index.
				DataAddress containerItemAddress = DataAddress.forContent(dataAddress.getPage(), dataAddress.getSection(), searchContainer.getIndex(), item.getIndex());
				openPlayer(ActivityLauncher.createPlayerConfig(item), containerItemAddress);
			} else if (type == MediaType.MOVIE) {
				openMovie(itemAddress, searchContainer.getId());
			} else if (type == MediaType.SHOW) {
				openShow(itemAddress, searchContainer.getId());
			} else if (type == MediaType.CLIP) {
				openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forContent(dataAddress.getPage(), dataAddress.getSection(), searchContainer.getIndex(), item.getIndex()));
			} else {
				String message = "goToNextActivity() - WARNING - unsupported result type: " + type;
			}
		}
	}
	
	/**
	 * The grid is reconfigured on every call, and the adapter is stopped and started again so each
	 * call replaces the previous results.
	 */
	final void showResults(Vector<MediaItem> foundItems) {
		
		resultAdapter.stopLoading();
		Section.LayoutCompositionId metricId = getKeyword();
		configureResultGrid(metricId);
		resultAdapter.startLoading();
		
		/* Remove any existing results */
		resultItems.clear();
		
		/* Load results */
		resultItems.addAll(foundItems);
		resultAdapter.setItems(resultItems);
		
		resultGrid.setOnItemClickListener(new PickerMediaClickListener(this));
		resultGrid.scrollTo(0, 0);
		
		// The fade-in runs unless the "use_eye_candy" preference is turned off; it defaults to
		// true.
		final boolean USE_EYE_CANDY = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("use_eye_candy", true);
		if (USE_EYE_CANDY) {
			resultGrid.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));			
		}
	}
	
	/*
	 * INTERNAL HELPERS
	 */

	private void configureResultGrid(LayoutCompositionId metricId) {

		String message = "configureResultGrid() " + metricId;
		
		Metric metric = Face.getInstance().getMetric(this, metricId);
		
		// Uses one column fewer than the metric gives: for 5 columns, a padding of 250 and a
		// spacer of 20 the grid gets 4 columns and a frame width of 4*250 + 20*4 = 1080 pixels.
		int columns = metric.columns - 1;
		
		resultGrid.setNumColumns(columns);
		resultGrid.setColumnWidth(metric.padding);
		resultAdapter.setMetric(metric);
		
		View frame = findViewById(R.id.result_frame);
		
		int gridSize = columns * metric.padding;
		int spacerSize = Face.getInstance().mediaItemHorizontalSpacerWidth * columns;
		int frameSize = gridSize + spacerSize;
		
		frame.getLayoutParams().width = frameSize;
	}
	
	private Section.LayoutCompositionId getKeyword() {
		// Looks the section up again on each call and assumes it exists, which onReadyVisible has
		// already checked.
		return findSection2(dataAddress).getSecondaryLayoutComposition();
	}

	@Override
	protected final void onPlayerReturned() {
		// After the player returns, the grid is redrawn from the items the selected container
		// already holds.
		if (searchContainer != null) {
			String message = "onLoadMoreTrigger() - " + searchContainer;
			String sizeMessage = "... " + searchContainer.getItems().size();
			showResults(searchContainer.getItems());
		}
	}
}
