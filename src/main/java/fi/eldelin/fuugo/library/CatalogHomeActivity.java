/*
 * Catalog screen that lists one page's search containers in a ListView and shows the selected
 * container's items in a GridView. onReadyVisible() resolves the page from the Intent's data
 * address, fills the list and selects the first container. selectContainer() and search2() then
 * either reuse items the container already holds or ask the MediaItemLoader. The loader's callback
 * onMediaItemLoaded() passes matching results to the UI thread. Loader callbacks are registered in
 * onReadyPostponed() on start and removed in onStop(), and both ready steps do nothing while a
 * home-screen refresh runs.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;
import android.widget.ListView;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.LoadMoreScrollListener;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

@SuppressLint("Registered")
public class CatalogHomeActivity extends BaseHomeActivity implements MediaItemLoadListener {

	/** configured address for this activity */
	DataAddress parametrizedAddress;

	/** identifies the section for this view */
	String section;

	/** used for managing media loading and retrieving results */
	private MediaItemLoader mediaLoader = null;

	/** current container for search */
	SearchContainer currentContainer = null;

	/** items of the current result list */
	Vector<MediaItem> resultItems = new Vector<>(); 
	
	// Views
	private ListView searchList;
	private GridView resultGrid;

	// Adapters
	MediaItemAdapter searchAdapter;
	private MediaItemAdapter resultAdapter;

	/**
	 * These package-level static methods let other classes reach this Activity's private selection
	 * and display logic.
	 */
	static void onContainerSelected(CatalogHomeActivity activity, MediaItem item) {
		activity.selectContainer(item);
	}

	/** opens the matching next screen for the item, or handles its restricted access status */
	static void goToNextActivity(CatalogHomeActivity activity, MediaItem item, VideoStatus status) {
		// Any status other than SUBSCRIBED or FREE goes to handleVideoStatus() with a page,
		// section and item-index address, and nothing is opened.
		if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {
			activity.handleVideoStatus(status,
					DataAddress.forContentOnly(activity.parametrizedAddress.getPage(), activity.section, item.getIndex()));
		} else {
			DataAddress address = DataAddress.forContentOnly(activity.parametrizedAddress.getPage(), activity.section,
					item.getIndex());
			MediaItem.MediaType type = item.getMediaType();
			// Playlists, movies and shows get the content-only address, while live streams and
			// clips get forContent(), which also carries the current container's index. Other
			// types open nothing.
			if (type == MediaItem.MediaType.PLAYLIST) {
				activity.openPlayer(ActivityLauncher.createPlayerConfig(item), address);
			} else if (type == MediaItem.MediaType.LIVESTREAM) {
				DataAddress itemAddress = DataAddress.forContent(activity.parametrizedAddress.getPage(),
						activity.section, activity.currentContainer.getIndex(), item.getIndex());
				activity.openPlayer(ActivityLauncher.createPlayerConfig(item), itemAddress);
			} else if (type == MediaItem.MediaType.MOVIE) {
				activity.openMovie(address, activity.currentContainer.getId());
			} else if (type == MediaItem.MediaType.SHOW) {
				activity.openShow(address, activity.currentContainer.getId());
			} else if (type == MediaItem.MediaType.CLIP) {
				activity.openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forContent(activity.parametrizedAddress.getPage(), activity.section,
								activity.currentContainer.getIndex(), item.getIndex()));
			}
		}
	}

	static void displayResults(CatalogHomeActivity activity, Vector<MediaItem> items) {
		activity.showResults(items);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		checkDataAddress();
		
		setContentView(R.layout.activity_catalog);
		
		// configure the search ListView 
		searchList = (ListView) findViewById(R.id.search_list);
		Metric metric3 = Face.getInstance().getMetric(this, Section.LayoutCompositionId.SMALL_3_TO_1_L4);
		searchAdapter = new MediaItemAdapter(this);
		searchAdapter.setMetric(metric3);
		searchAdapter.setBackgroundResource(R.drawable.selector_catalog_item);
		// The list uses a fixed small metric and no loader; the grid gets its metric later in
		// onReadyVisible() and uses the image fetcher.
		searchAdapter.setUseLoader(false);
		searchList.setAdapter(searchAdapter);
		searchList.setOnItemClickListener(new CatalogItemClickListener(this));
		searchList.setOnItemSelectedListener(new CatalogItemSelectListener(this));
		
		// prepare the result Grid
		resultGrid = (GridView) findViewById(R.id.result_grid);
		resultAdapter = new MediaItemAdapter(this);
		resultGrid.setAdapter(resultAdapter);
		LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(getImageFetcher(), resultGrid, new CatalogLoadMoreListener(this));
		resultGrid.setOnScrollListener(scrollListener);
		
		// add empty view for content
		View emptyView = findViewById(R.id.empty_view);
		resultGrid.setEmptyView(emptyView);
		
		// use simple fade-in animation
		GridLayoutAnimationController layoutAnim = new GridLayoutAnimationController(AnimationUtils.loadAnimation(
				this, R.anim.fade_in));
		resultGrid.setLayoutAnimation(layoutAnim);
		
		// prepare GridView
		resultAdapter.setImageFetcher(getImageFetcher());
		
		// For an authorized user, setup continues at once.
		if (isAuthorized()) {
			onReadyVisible();
		}

		setupMiniController();

	}

	

	@Override
	protected final void onReadyVisible() {
		super.onReadyVisible();
		// A new loader is made on each call; onReadyPostponed() registers this Activity on
		// whichever loader is current.
		mediaLoader = MediaItemLoaderFactory.create();

		// analyze Intent parameters
		Bundle parameters = getIntent().getExtras();
		parametrizedAddress = parameters.getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

		// configure and fill the search ListView
		if (!getKeyword()) {

			Page page = findPage2(parametrizedAddress);
			
			if (page != null) {
				// we found the page we wanted
				Vector<Section> sections = page.getSections();
				Vector<MediaItem> searchContainers = new Vector<>();
				// Only the page's first section is used, and only its SearchContainer items become
				// list entries; the section field keeps that section's id for later addresses.
				if (sections.size() > 0) {
					Section section = sections.firstElement();
					this.section = section.getId();
					for (MediaItem item : section.getItemList()) {
						if (item instanceof SearchContainer) {
							searchContainers.add(item);
						}
					}
					searchAdapter.setItems(searchContainers);
				}

				if (searchContainers.size() > 0) {
					// prepare for search and select the default (i.e. first) container
					currentContainer = (SearchContainer) searchContainers.get(0);
					selectContainer(currentContainer);

					// get adapter metrics (layout sizings)
					DataAddress sectionAddress = DataAddress.forSection(parametrizedAddress.getPage(), section);
					Section section = findSection2(sectionAddress);
					Section.LayoutCompositionId layoutComposition = section.getLayoutComposition();

					Face face = Face.getInstance();
					Metric metric = face.getMetric(this, layoutComposition);

					// reconfigure result view and adapter
					int numColumns = metric.columns - 1;
					resultGrid.setNumColumns(numColumns);
					resultGrid.setColumnWidth(metric.padding);
					resultAdapter.setMetric(metric);

					// calculate the width of the result frame and apply
					View resultFrame = findViewById(R.id.result_frame);
					int requiredWidth = numColumns * metric.padding + numColumns
							* face.mediaItemHorizontalSpacerWidth;
					ViewGroup.LayoutParams layoutParams = resultFrame.getLayoutParams();
					layoutParams.width = requiredWidth;
				}

			} else {
				// If the address names no known page, content is reloaded instead; only a
				// ContentSourceException there shows the page error with code 3018.
				try {
					supportsLive();
				} catch (ContentSourceException e) {
					showError(new Error("Unable to find page: ", parametrizedAddress.toString(), 3018));
				}
			}
		}
	}

	/**
	 * Items that are not a SearchContainer are ignored. The grid is emptied first, so the previous
	 * container's results vanish before the new search answers.
	 */
	private void selectContainer(MediaItem container) {
		// we have the Container instance we wanted
		if (container instanceof SearchContainer) {
			resultAdapter.setItems(new Vector<MediaItem>());
			currentContainer = (SearchContainer) container;
			searchAdapter.setSelectedItem(currentContainer);
			search2(currentContainer);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (isAuthorized()) {
			onReadyPostponed();
		}
		startReporting();
	}

	@Override
	protected final void onReadyPostponed() {
		super.onReadyPostponed();

		// Registration pairs with removeListener() in onStop(). An empty result list with a
		// selected container starts a new search, for example after onStop() cancelled a load.
		if (!getKeyword()) {
			// let loader send callbacks to this Activity
			mediaLoader.addListener(this);
			resultAdapter.startLoading();
			resultAdapter.notifyDataSetChanged();

			if (resultItems.isEmpty() && currentContainer != null) {
				search2(currentContainer);
			}
		}
	}

	/**
	 * Every caller passes currentContainer. Items the container already holds are delivered at
	 * once through onMediaItemLoaded(); otherwise a load starts only if the loader accepts the
	 * container.
	 */
	private void search2(MediaItem container) {
		if (currentContainer instanceof SearchContainer) {
			if (currentContainer.getItems().isEmpty()) {
				if (mediaLoader.isLoadable(container)) {
					mediaLoader.loadItem(container);
				}
			} else {
				onMediaItemLoaded(this, currentContainer, true);
			}
		}
	}


	@Override
	public void onStop() {
		super.onStop();
		// mediaLoader stays null until onReadyVisible() has run.
		if (mediaLoader != null) {
			mediaLoader.removeListener(this);
			mediaLoader.cancel();
		}
		resultAdapter.stopLoading();
		stopReporting();
	}

	@Override
	public final void onMediaItemLoaded(MediaItemLoadListener listener, MediaItem requested, boolean status) {
		if (requested instanceof MediaContainer) {
			MediaContainer container = (MediaContainer) requested;

			// check whether the response corresponds to the currently selected container
			if (currentContainer.getIndex() == requested.getIndex()) {
				// extract the returned contents and populate results
				runOnUiThread(new CatalogContentLoader(this, container));
			}
		}
	}


	
	private void showResults(Vector<MediaItem> items) {
		// setup GridView for displaying results 
		resultAdapter.stopLoading();
		resultAdapter.startLoading();
		resultItems.clear();
		resultItems.addAll(items);
		resultAdapter.setItems(resultItems);
		resultGrid.setOnItemClickListener(new CatalogMediaClickListener(this));

		// scroll grid back to top (beginning) & animate
		resultGrid.scrollTo(0, 0);
		resultGrid.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
	}

	@Override
	protected final void onPlayerReturned() {
		// Returning from the player shows the items the current container already holds, with no
		// new load.
		if (currentContainer != null) {
			showResults(currentContainer.getItems());
		}
	}
	
	
}
