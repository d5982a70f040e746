/*
 * Catalog screen with a list of search containers beside a grid of the selected container's
 * results and an info panel. onReadyVisible reads the page from the intent's DataAddress, fills
 * the list with the SearchContainer items of the first section, sizes the list and grid, and
 * selects the first container. onReadyPostponed registers this activity with the item loader and
 * requests that container's results. onMediaItemLoaded ignores any container other than the
 * selected one and passes it to EmptyContentCheckRunnable on the UI thread; showResults then fills
 * and focuses the grid. Picked results go through goToNextActivity, which checks the video status
 * before opening anything. onStop unregisters and cancels the loader.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.SearchContainer;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

@SuppressLint("Registered")
public class TvCatalogPageActivity extends BaseActivity implements
		MediaItemLoadListener {

	ListView searchList;
	/**
	 * Same vector that is passed to the search adapter in onReadyVisible.
	 */
	Vector<MediaItem> searchItems;

	private GridView resultGrid;

	private TextView videoInfoHeader;
	private TextView videoInfoBody;

	/**
	 * Read from the intent in onReadyVisible; together with sectionId it forms the addresses of
	 * child screens.
	 */
	DataAddress dataAddress;
	String sectionId;

	private MediaItemAdapter searchAdapter = null;
	MediaItemAdapter resultAdapter;
	private MediaItemLoader itemLoader = null;

	/**
	 * The container whose results are loaded and shown; loadSearchResults and onMediaItemLoaded
	 * compare against it.
	 */
	SearchContainer searchContainer = null;
	MediaItem selectedItem = null;
	/**
	 * One vector reused by showResults, which clears and refills it for the result adapter.
	 */
	Vector<MediaItem> resultItems = new Vector<MediaItem>();

	ImageView genreBackground;
	ImageFetcher imageFetcher2;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		checkDataAddress();

		setContentView(R.layout.activity_tv_catalog_page);

		genreBackground = (ImageView) findViewById(R.id.genre_background);
		imageFetcher2 = getImageFetcher();
		// Initialized before the adapters get the activity's image fetcher further down.
		imageFetcher2.initialize();

		
		searchList = (ListView) findViewById(R.id.search_list);
		searchList
				.setOnItemSelectedListener(new TvCatalogSelectionListener(this));
		searchList
				.setOnItemClickListener(new TvCatalogTouchClickListener(this));

		resultGrid = (GridView) findViewById(R.id.result_grid);
		resultAdapter = new MediaItemAdapter(this);
		resultGrid.setAdapter(resultAdapter);

		LoadMoreScrollListener loadMoreListener = new LoadMoreScrollListener(getImageFetcher(), resultGrid,
				new CatalogLoadMoreListener2(this));
		resultGrid.setOnScrollListener(loadMoreListener);

		View progressSpinner = findViewById(R.id.empty_view);
		// The grid shows the spinner while its adapter is empty.
		resultGrid.setEmptyView(progressSpinner);

		videoInfoHeader = (TextView) findViewById(R.id.video_info_header);
		videoInfoBody = (TextView) findViewById(R.id.video_info_body);

		GridLayoutAnimationController controller = new GridLayoutAnimationController(
				AnimationUtils.loadAnimation(this, R.anim.fade_in));
		resultGrid.setLayoutAnimation(controller);
		resultAdapter.setImageFetcher(getImageFetcher());

		searchAdapter = new MediaItemAdapter(this);
		searchList.setAdapter(searchAdapter);

		searchAdapter.setImageFetcher(getImageFetcher());

		Metric metric = Face.getInstance().getMetric(this,
				LayoutCompositionId.TV);
		searchAdapter.setMetric(metric);

		resultAdapter.setExternalListener(new TvCatalogLoadListener(this));

		if (isAuthorized()) {
			onReadyVisible();
		}
	}

	void onSearchSelected(MediaItem item) {

		String message = "onSearchSelected() - " + item;

		// Clears the info panel right away, before the list slides out.
		clearItemInfo();

		AnimationUtils.loadAnimation(this, R.anim.fade_out)
				.setAnimationListener(new SearchTransitionListener(this, item));

		Animation slideOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.transition_out_from_right);
		// CatalogTransitionOutListener receives the chosen item for when the slide-out ends.
		slideOutAnimation.setAnimationListener(new CatalogTransitionOutListener(this,
				item));

		searchList.startAnimation(slideOutAnimation);
		searchList.setVisibility(View.INVISIBLE);
	}

	final void fadeOutBackground(MediaItem searchContainer, int category) {

		Animation fadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_out);

		// The category and container are handed to CatalogBackgroundListener for when the fade
		// ends.
		fadeOutAnimation.setAnimationListener(new CatalogBackgroundListener(
				this, category, searchContainer));

		genreBackground.startAnimation(fadeOutAnimation);
	}

	void goToNextActivity(MediaItem item, VideoStatus status) {

		// Any status other than SUBSCRIBED or FREE goes to handleVideoStatus with a content-only
		// address, and no screen is opened here.
		if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {

			handleVideoStatus(status, DataAddress.forContentOnly(dataAddress.getPage(),
					sectionId, item.getIndex()));

		} else {

			DataAddress address = DataAddress.forContentOnly(dataAddress.getPage(),
					sectionId, item.getIndex());
			MediaType type = item.getMediaType();

			// PLAYLIST, LIVESTREAM and MOVIE open the player the same way; SHOW also passes the
			// container id.
			if (type == MediaType.PLAYLIST) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), address);
			} else if (type == MediaType.LIVESTREAM) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), address);
			} else if (type == MediaType.MOVIE) {
				openPlayer(ActivityLauncher.createPlayerConfig(item), address);
			} else if (type == MediaType.SHOW) {
				openShow(address, searchContainer.getId());
			} else if (type == MediaType.CLIP) {
				// CLIP adds the container's index, e.g. page p, section s, container 2, item 5
				// gives forContent(p, s, 2, 5).
				openPlayer(ActivityLauncher.createPlayerConfig(item),
						DataAddress.forContent(dataAddress.getPage(),
								sectionId, searchContainer.getIndex(),
								item.getIndex()));
			} else {
				String message = "goToNextActivity() - WARNING - unsupported result type: "
						+ type;
			}
		}
	}

	@Override
	protected final void onReadyVisible() {
		
		super.onReadyVisible();
		
		itemLoader = MediaItemLoaderFactory.create();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		dataAddress = bundle
				.<DataAddress> getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
		Page page = findPage2(dataAddress);

		if (page != null) {

			Vector<Section> sections = page.getSections();
			Vector<MediaItem> searchContainers = new Vector<MediaItem>();

			// Only the first section is used.
			if (sections.size() > 0) {

				Section section = sections.firstElement();
				sectionId = section.getId();

				for (final MediaItem mediaItem : section.getItemList()) {
					// Items that are not SearchContainer are left out of the list.
					if (mediaItem instanceof SearchContainer) {
						searchContainers.add(mediaItem);
					}
				}

				searchAdapter.setItems(searchContainers);

				// measure max. item width

				int searchBarWidth = (int) (Face.measureMaxItemWidth(this,
						searchAdapter) * 1.05);
				LayoutParams searchBarLp = searchList.getLayoutParams();
				searchBarLp.width = searchBarWidth;

				searchItems = searchContainers;
			}

			// With no containers, nothing is selected and the grid keeps its layout defaults.
			if (searchContainers.size() > 0) {

				searchContainer = (SearchContainer) searchContainers.get(0);
				// The first container uses category 0.
				fadeOutBackground(searchContainer, 0);

				LayoutCompositionId layoutComposition = findSection2(
						DataAddress.forSection(dataAddress.getPage(), sectionId))
						.getLayoutComposition();

				String message = "configureResultGrid() "
						+ layoutComposition;

				Metric metric = Face.getInstance().getMetric(this,
						layoutComposition);

				// Three columns fewer than the metric, with at least 1: 5 columns give 2, and 3
				// columns give 0, which becomes 1.
				int columns = metric.columns - 3;
				if (columns <= 0) {
					columns = 1;
				}

				resultGrid.setNumColumns(columns);
				// metric.padding is used as the column width.
				resultGrid.setColumnWidth(metric.padding);

				resultAdapter.setMetric(metric);

				// extend result grid

				int defaultWidth = columns * metric.padding;

				View gridFrame = findViewById(R.id.result_grid_frame);
				// Width is columns * (padding + spacer), e.g. 2 * (300 + 20) = 640.
				int gridFrameWidth = defaultWidth
						+ columns
						* Face.getInstance().mediaItemHorizontalSpacerWidth;
				gridFrame.getLayoutParams().width = gridFrameWidth;
			}

		} else {

			// A page that cannot be found shows an error with code 3018.
			showError(new fi.eldelin.fuugo.utils.Error("Unable to find page: ",
					dataAddress.toString(), 3018));
		}
	}

	@Override
	public void onStart() {

		super.onStart();

		if (isAuthorized()) {
			onReadyPostponed();
		}

		// Reporting runs from onStart to onStop.
		startReporting();
	}

	@Override
	protected final void onReadyPostponed() {

		super.onReadyPostponed();

		// The listener is added on every start and removed in onStop.
		itemLoader.addListener(this);

		resultAdapter.startLoading();
		resultAdapter.notifyDataSetChanged();

			searchAdapter.startLoading();

			// A load is requested only while no results are shown, so results kept from earlier
			// stay without reloading.
			if (resultItems.isEmpty()) {
				if (searchContainer != null) {
					loadSearchResults(searchContainer);
				}
			}
	}

	final void loadSearchResults(final MediaItem mediaItem) {

		String message = "search() - " + searchContainer;

		// The type and emptiness checks read the searchContainer field, and the load is issued for
		// the argument.
		if (searchContainer instanceof SearchContainer) {

			if (searchContainer.getItems().isEmpty()) {

				if (itemLoader.isLoadable(mediaItem)) {
					itemLoader.loadItem(mediaItem);
				}

			} else {

				// A container that already has items is handled at once as a successful load.
				onMediaItemLoaded(this, searchContainer, true);
			}
		}
	}

	@Override
	public void onStop() {

		super.onStop();

		if (itemLoader != null) {
			itemLoader.removeListener(this);
			itemLoader.cancel();
		}
		resultAdapter.stopLoading();
		searchAdapter.stopLoading();

		stopReporting();
	}

	@Override
	public final void onMediaItemLoaded(final MediaItemLoadListener listener,
			MediaItem mediaItem, boolean succeeded) {

		if (mediaItem instanceof MediaContainer) {

			final MediaContainer container = (MediaContainer) mediaItem;

			// Results for any other container are dropped; containers are matched by index.
			if (searchContainer.getIndex() == mediaItem.getIndex()) {

				String message = "onLoaded() - " + container;

				// runOnUiThread runs the check on the UI thread, at once if already on it.
				runOnUiThread(new EmptyContentCheckRunnable(this, container));
			}
		}
	}

	final void showResults(Vector<MediaItem> items) {

		// Stopping and restarting resets the adapter's loading before its items change.
		this.resultAdapter.stopLoading();
		this.resultAdapter.startLoading();

		this.resultItems.clear();
		this.resultItems.addAll(items);
		this.resultAdapter.setItems(resultItems);

		this.resultGrid
				.setOnItemClickListener(new TvCatalogItemClickListener(this));

		this.resultGrid.scrollTo(0, 0);
		this.resultGrid.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.fade_in));

		// The first result fills the info panel; an empty result leaves it as it was.
		if (items.size() > 0) {
			showItemInfo(items.firstElement());
		}

		this.resultGrid
				.setOnItemSelectedListener(new TvCatalogFocusListener(this));
		this.resultGrid.requestFocus();
	}

	final void showItemInfo(MediaItem item) {

		selectedItem = item;
		videoInfoHeader.setText(item.getId());
		videoInfoBody.setText(item.getProperty(Property.DESCRIPTION));
	}

	final void clearItemInfo() {

		videoInfoHeader.setText("");
		videoInfoBody.setText("");
	}

	@Override
	protected final void onPlayerReturned() {

		// On return from the player, the selected container's items are shown again.
		if (searchContainer != null) {
			String message = "onLoadMoreTrigger() - "
					+ searchContainer;
			message = "... "
					+ searchContainer.getItems().size();
			showResults(searchContainer.getItems());
		}
	}

	@Override
	public void onBackPressed() {

		// handle back button only if result frame is visible

		if (findViewById(R.id.result_frame).isShown()) {

			final View resultFrame = findViewById(R.id.result_frame);

			Animation fadeOutResultFrame = AnimationUtils.loadAnimation(this,
					R.anim.fade_out);
			fadeOutResultFrame
					.setAnimationListener(new TvCatalogAnimationListener(this,
							resultFrame));

			resultFrame.startAnimation(fadeOutResultFrame);

		} else {
			super.onBackPressed();
		}
	}
}
