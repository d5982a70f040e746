/*
 * Shows one show's seasons in a left list and the selected season's episodes in a grid, with a
 * header that shows either the show or the focused episode. onCreate builds views and adapters,
 * and once the activity is authorized onReadyVisible creates a loader and an address resolver that
 * resolves the data address from the intent extras. The resolved container arrives in onItemReady,
 * where showSeasons fills the header and turns each child into a season, either at once or after
 * the loader reports it in onMediaItemLoaded. Picking an episode goes through an authorization
 * request, and goToNextActivity then either hands off the video status or opens the player for a
 * clip.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.ActivityLauncher;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Error;

import java.util.Vector;

@SuppressLint("Registered")
public class EpisodicPickerActivity  extends BaseActivity
    implements  DataAddressResolver.EventListener,
                MediaItemLoadListener
{
    // DATA
    private DataAddressResolver addressResolver = null;

    // UI
    private ImageView showCover;
    private TextView showTitle;
    private TextView showDescription;

    TextView episodeTitle;
    TextView episodeDescription;

    private ListView seasonList;
    private MediaItemAdapter seasonAdapter;
    /**
     * The same vector is handed to the season adapter in onCreate, and each addition is followed
     * by notifyDataSetChanged in addSeason.
     */
    Vector<MediaItem> seasons = new Vector<MediaItem>();
    /**
     * Stays null until the first season is added, which is how addSeason knows to select only that
     * first one.
     */
    MediaItem selectedSeason = null;

    MediaItemAdapter episodeAdapter;
    GridView episodeGrid;

    // LOAD MANAGEMENT
    private  MediaItemLoader loader = null;

    // --------------------------------------------------------------------------------------------
    // LIFECYCLE
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check item
        checkDataAddress();
        // checkDataAddress runs before any layout is inflated or any view is looked up.
        setContentView(R.layout.activity_episodic_picker);

        showCover       = (ImageView) findViewById(R.id.show_cover);
        showTitle       = (TextView) findViewById(R.id.show_title);
        showDescription = (TextView) findViewById(R.id.show_description);

        episodeTitle = (TextView) findViewById(R.id.episode_title);
        episodeDescription = (TextView) findViewById(R.id.episode_description);

        // LEFT LIST
        seasonList = (ListView) findViewById(R.id.season_list);
        seasonList.setEmptyView(findViewById(R.id.season_list_empty_view));
        Metric seasonListMetrics = Face.getInstance().getMetric(this, Section.LayoutCompositionId.SMALL_3_TO_1_L4);
        seasonAdapter = new MediaItemAdapter(this);
        seasonAdapter.setMetric(seasonListMetrics);
        seasonAdapter.setItems(seasons);
        seasonList.setAdapter(seasonAdapter);
        seasonList.setOnItemClickListener(new EpisodeItemClickListener(this));
        seasonList.setOnItemSelectedListener(new EpisodeItemSelectListener(this));

        // GRID
        episodeGrid = (GridView) findViewById(R.id.episode_grid);
        episodeGrid.setEmptyView(findViewById(R.id.empty_view));
        episodeAdapter = new MediaItemAdapter(this);
        Metric metrics = Face.getInstance().getMetric(this, Section.LayoutCompositionId.MEDIUM_16_TO_9_L1);
        episodeAdapter.setMetric(metrics);
        episodeAdapter.setImageFetcher(getImageFetcher());
        episodeGrid.setOnItemClickListener(new EpisodicPickerItemClickListener(this));
        episodeGrid.setOnItemSelectedListener(new EpisodicPickerSelectionListener(this));
        episodeGrid.setOnFocusChangeListener(new EpisodicPickerFocusListener(this));
        // Uses one column fewer than the metric gives, with padding as the column width; e.g.
        // columns 5 gives a 4-column grid.
        int ec = metrics.columns - 1;
        episodeGrid.setNumColumns(ec);
        episodeGrid.setColumnWidth(metrics.padding);

        // Make result frame exactly the correct number of tiles wide
        View rf = findViewById(R.id.result_frame);
        // Width is tiles plus one spacer per tile, e.g. padding 200, spacer 10 and 4 columns give
        // 200*4 + 4*10 = 840.
        int rfWidth = (metrics.padding * ec) + ((ec) * Face.getInstance().mediaItemHorizontalSpacerWidth);
        rf.getLayoutParams().width = rfWidth;
        episodeGrid.setAdapter(episodeAdapter);

        // Loader and resolver are only created in onReadyVisible, so they stay null when not
        // authorized, which is why onStop checks them.
        if (isAuthorized())
            onReadyVisible();
    }

    /**
     * Exactly one pair is visible at a time: true shows the show title and summary, false the
     * episode labels filled by showEpisodeInfo.
     */
    final void setShowInfoVisible(boolean newValue) {
        if (newValue) {
            showTitle.setVisibility(View.VISIBLE);
            showDescription.setVisibility(View.VISIBLE);
            episodeTitle.setVisibility(View.GONE);
            episodeDescription.setVisibility(View.GONE);
        } else {
            showTitle.setVisibility(View.GONE);
            showDescription.setVisibility(View.GONE);
            episodeTitle.setVisibility(View.VISIBLE);
            episodeDescription.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();

        // A fresh loader is created on each call, and this activity listens to it until onStop
        // removes it.
        loader = MediaItemLoaderFactory.create();
        loader.addListener(this);

        addressResolver = new DataAddressResolver();
        addressResolver.setEventListener(this);
        // If the page set cannot be loaded a fatal error is shown, but execution still goes on to
        // enable expansion and resolve the address.
        try {
            // Resolve page set
            addressResolver.setPages(((BaseApplication) getApplication()).getPages());
        } catch (ContentSource.ContentSourceException e) {
            e.printStackTrace();
            showFatalError(new Error(getResources().getString(R.string.failed_to_load_data),
                    3027));
        }

        // Enable container expansion
        addressResolver.enableContainerExpansion();

        // Resolve our data
        try {
            // A missing extras bundle or address throws here; that and any other failure is caught
            // below and only printed, so no seasons are added on this path.
            Bundle extras = getIntent().getExtras();
            DataAddress addr = extras.getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
            addressResolver.resolveContent(addr);

        } catch (Exception e) {
            String message = "resolveContent() -  WARNING - unable to resolve content: " + getIntent() + ", " + getIntent().getExtras();
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemReady(MediaItem i) {
        String message = "onDataAvailable() - " + i;

        // Only a container can hold seasons; any other resolved item is ignored.
        if (i instanceof MediaContainer)
            showSeasons((MediaContainer)i);
    }

    @Override
    public final void onSectionReady(MediaItemSection s) {
        String message = "onDataAvailable() - " + s;
    }

    private void showSeasons(MediaContainer mc) {
        Vector<MediaItem> items = mc.getItems();

        String message = "prepareSeasons() - " + mc + " has " + items.size() + " seasons";

        // Load cover
        String coverUrl = mc.getResource(MediaItem.Resource.THUMBNAIL);
        // An empty thumbnail URL falls back to the bundled default background instead of fetching
        // an image.
        if (coverUrl.length() > 0) {
            getImageFetcher().loadImage(coverUrl, showCover);
        } else {
            showCover.setImageResource(R.drawable.default_background);
        }

        showTitle.setText(mc.getId());
        showDescription.setText(mc.getSummary());

        // Make sure we get ALL items in the container
        for (MediaItem item : items) {
            // Playable items the loader can load are fetched first and join the list later through
            // onMediaItemLoaded, so seasons may end up in a different order than in the container:
            // the ones added here come first, the loaded ones as they arrive.
            if (item.isPlayable() && loader.isLoadable(item)) {
                // Load from server
                String l = "... loading: " + item;
                loader.loadItem(item);
            } else {
                seasons.add(item);
                addSeason(item);
            }
        }
    }

    /**
     * Expects the item to be in seasons already; it only refreshes the list and, for the first
     * season ever added, selects it and moves focus to the list.
     */
    private void addSeason(MediaItem item) {
        String message = "addSeason() - " + item;

        seasonAdapter.notifyDataSetChanged();

        // Select first item
        if (selectedSeason == null) {
            selectSeason(item);
            seasonList.requestFocus();
        }
    }

    @Override
    public final void onItemNeedsLoad(MediaItem i) {
    }

    @Override
    public final void onError(String s) {
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener listener, MediaItem parent, boolean changed) {
        String message = "onLoaded() - " + parent;

        // Update list - we added MediaItems for later loading here
        if (!seasons.contains(parent)) {
            seasons.add(parent);
            addSeason(parent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isAuthorized())
            onReadyPostponed();
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();

        // Start image loading
        seasonAdapter.startLoading();
        // Image loading starts here, after onStart, and stops again in onStop.
        episodeAdapter.startLoading();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Resolver and loader are null if onReadyVisible never ran, so they are checked; the
        // adapters always exist after onCreate.
        if (addressResolver != null)
            addressResolver.stopLoading();
        seasonAdapter.stopLoading();
        episodeAdapter.stopLoading();
        if (loader != null) {
            loader.cancel();
            loader.removeListener(this);
        }
    }

    final void selectSeason(MediaItem item) {
        String message = "selectSeason() - " + item;

        selectedSeason = item;
        seasonAdapter.setSelectedItem(item);
        // Each season must be a MediaContainer; any other item would throw a ClassCastException
        // here.
        Vector<MediaItem> items = ((MediaContainer)item).getItems();
        episodeAdapter.setItems(items);
        setShowInfoVisible(true);
    }

    final void goToNextActivity(MediaItem item, VideoStatus status) {
        // Reads the address again from the intent, so the extras must still hold it when an
        // episode is chosen.
        DataAddress addr = getIntent().getExtras()
                .getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");

        // Only subscribed or free content may be opened directly
        if (status != VideoStatus.SUBSCRIBED && status != VideoStatus.FREE) {
            // Content that is neither subscribed nor free is passed on with an address of page,
            // section and episode index only.
            handleVideoStatus(status,
                    DataAddress.forContentOnly(addr.getPage(), addr.getSection(), item.getIndex()));
        } else {
            MediaItem.MediaType type = item.getMediaType();
            // A clip opens the player with an address of page, section, season index and episode
            // index; any other media type opens nothing.
            if (type == MediaItem.MediaType.CLIP) {
                openPlayer(ActivityLauncher.createPlayerConfig(item),
                        DataAddress.forContent(addr.getPage(), addr.getSection(),
                                selectedSeason.getIndex(), item.getIndex()));
            } else {
                String message = "goToNextActivity() - ERROR - invalid content type: " + type;
            }
        }
    }

    final void selectEpisode(MediaItem item) {
        String message = "selectEpisode() - " + item;

        // The access check reports back through EpisodicPickerAuthZListener, which decides what
        // happens next.
        requestAuthorization(item, new EpisodicPickerAuthZListener(this, item));
    }

    final void showEpisodeInfo(MediaItem item) {
        setShowInfoVisible(false);
        episodeTitle.setText(item.getId());
        episodeDescription.setText(item.getSummary());
    }

}
