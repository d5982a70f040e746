package fi.eldelin.fuugo.library.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R$anim;
import fi.eldelin.fuugo.library.R$dimen;
import fi.eldelin.fuugo.library.R$drawable;
import fi.eldelin.fuugo.library.R$id;
import fi.eldelin.fuugo.library.R$integer;
import fi.eldelin.fuugo.library.R$layout;
import fi.eldelin.fuugo.library.R$string;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.LoadMoreScrollListener;
import fi.eldelin.fuugo.library.ui.adapters.ProgramAdapter;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.library.ui.epg.EpgPageData;
import fi.eldelin.fuugo.library.ui.epg.NewsPaperEpgCollector;
import fi.eldelin.fuugo.library.ui.epg.NewsPaperEpgCollector$EpgCollectorListener;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section$LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem$Resource;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One EPG page, with a grid of programs laid out as one column per channel of the page.
 */
public class EpgDialog$EpgPageFragment extends Fragment
        implements NewsPaperEpgCollector$EpgCollectorListener, MediaItemLoadListener {

    //**********************************************************************************************

    EpgPageData page;
    EpgDialog$EpgOnDismissListener dismissListener;

    MediaItemLoader loader = MediaItemLoaderFactory.create();
    private GridView grid;
    private ProgramAdapter adapter;
    private LoadMoreScrollListener scrollListener;
    private Hashtable<String, ImageView> thumbnailViews = new Hashtable<>();

    /**
     * Set while loadMore is fetching. The next load callback then clears the scroll listener's
     * loading state.
     */
    boolean refreshPending = false;

    private ImageFetcher imageFetcher = null;

    //**********************************************************************************************

    static void loadMore(EpgDialog$EpgPageFragment fragment) {
        fragment.loader.cancel();

        Toast toast = Toast.makeText(fragment.getActivity(),
                fragment.getResources().getString(R$string.updating), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        fragment.page.clearItems();
        for (MediaItem item : fragment.page.getLiveItems()) {
            if (item instanceof LiveContainer) {
                LiveContainer container = (LiveContainer) item;
                if (fragment.loader.isLoadable(item)) {
                    fragment.refreshPending = true;

                    // Continue from the day after the known EPG date, or from now when none is known.
                    Calendar calendar = Calendar.getInstance();
                    // If a date is known, the next day is requested. For example, an EPG date of
                    // the 4th loads the 5th. With no known date, loading starts from today.
                    Date date = container.getEpgDate();
                    boolean hasDate;
                    if (date == null) {
                        date = new Date();
                        hasDate = false;
                    } else {
                        hasDate = true;
                    }
                    calendar.setTime(date);
                    if (hasDate) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    fragment.loader.loadForDate(container, calendar.getTime());
                }
            }
        }
    }

    static void showItemInfo(EpgDialog$EpgPageFragment fragment, MediaItem item) {
        MediaItemInfoDialog.newInstance(item)
                .show(fragment.getChildFragmentManager(), "fi.eldelin.fuugo.library.tag.media.item.info");
    }

    static void selectLiveStream(EpgDialog$EpgPageFragment fragment, MediaItem item) {
        // Both fields are set before onSelectionMade so the listener reads the selection and not
        // the default.
        fragment.dismissListener.dismissReason = EpgDialog$DismissReason.LIVESTREAM_SELECTED;
        fragment.dismissListener.selectedItem = item;
        fragment.dismissListener.onSelectionMade();
    }

    //**********************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static EpgDialog$EpgPageFragment newInstance(EpgPageData epgPageData,
                                                 EpgDialog$EpgOnDismissListener dismissListener,
                                                 ImageFetcher imageFetcher) {
        EpgDialog$EpgPageFragment fragment = new EpgDialog$EpgPageFragment();
        fragment.page = epgPageData;
        fragment.dismissListener = dismissListener;
        fragment.imageFetcher = imageFetcher;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String msg = "onCreateView() - " + page;

        View v = inflater.inflate(R$layout.epg_page, container, false);

        grid = (GridView) v.findViewById(R$id.epg_grid);
        adapter = new ProgramAdapter(getActivity());

        getActivity();
        // getActivity() above has no effect. The check depends only on the static call.
        if (BaseApplication.isTvDevice()) {
            adapter.hideTertiaryText();
        }

        adapter.enableProgressUpdates();
        grid.setAdapter(adapter);
        grid.setEmptyView(v.findViewById(R$id.epg_empty_view));
        // The column count must match the one EpgDialog used for paging, or programs fall under
        // the wrong channel header.
        grid.setNumColumns(getResources().getInteger(R$integer.nro_of_columns_in_epg));
        scrollListener = new LoadMoreScrollListener(grid, new EpgPageLoadMoreListener
                (this));
        grid.setOnScrollListener(scrollListener);
        grid.setOnItemClickListener(new EpgItemClickListener(this));

        final int drawableId = R$anim.fade_in;
        final Animation animation = AnimationUtils.loadAnimation(grid.getContext(), drawableId);
        GridLayoutAnimationController layoutAnimationController;
        layoutAnimationController = new GridLayoutAnimationController(animation);
        grid.setLayoutAnimation(layoutAnimationController);

        // Headers are added in the same order as page.getLiveItems(), which keeps each header
        // above its grid column.
        addColumnHeaders(v, inflater);

        return v;
    }

    //**********************************************************************************************

    private void addColumnHeaders(View v, LayoutInflater inflater) {
        final Metric metric;

        getActivity();
        if (BaseApplication.isTvDevice()) {
            metric = Face.getInstance().getMetric(
                    getActivity(), Section$LayoutCompositionId.MEDIUM_16_TO_9_L6);
        } else {
            metric = Face.getInstance().getMetric(
                    getActivity(), Section$LayoutCompositionId.MOLECULAR_16_TO_9_L3);
        }

        ViewGroup headers = (ViewGroup) v.findViewById(R$id.epg_header_root);
        for (MediaItem item : page.getLiveItems()) {
            View headerView = inflater.inflate(R$layout.epg_column_header, null);
            TextView title = (TextView) headerView.findViewById(R$id.epg_column_header_text);
            title.setText(item.getId());

            styleColumnHeader(headerView);
            headers.addView(headerView);

            final ImageView image = (ImageView) headerView.findViewById(R$id.epg_column_header_image);

            getActivity();
            if (BaseApplication.isTvDevice()) {
                image.getLayoutParams().height = metric.spacing;
                image.getLayoutParams().width = metric.padding;

            } else {
                image.getLayoutParams().height = metric.spacing;
                image.getLayoutParams().width = metric.padding;

                final int padding = metric.padding;
                final int spacing = metric.spacing;
                final ViewTreeObserver vto = title.getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(new EpgLayoutSizeListener(this, title, padding, spacing, image));
                }
            }

            String url = item.getResource(MediaItem$Resource.THUMBNAIL);
            // An empty URL falls back to the default background instead of loading an image.
            if (url.length() > 0) {
                imageFetcher.loadImage(url, image);

            } else {
                image.setImageResource(R$drawable.default_background);
            }

            headerView.setOnClickListener(new EpgItemViewClickListener(this, item));
        }

        // A short last page gets blank placeholders. For example, 1 channel with 3 slots gives 2
        // blanks.
        int itemCount = page.getLiveItems().size();
        int slotCount = getResources().getInteger(R$integer.nro_of_columns_in_epg);
        if (itemCount < slotCount) {
            for(int i = 0; i < (slotCount - itemCount); i++) {
                View logoView = inflater.inflate(R$layout.epg_column_header, null);
                // The placeholders cannot be clicked or focused, so focus skips them.
                logoView.setClickable(false);
                logoView.setFocusable(false);
                final TextView title = (TextView) logoView.findViewById(R$id.epg_column_header_text);
                title.setText("");

                styleColumnHeader(logoView);
                headers.addView(logoView);
            }
        }
    }

    /**
     * Weight 1 gives every header an equal share of the row, with a small gap on the right.
     */
    private void styleColumnHeader(View headerView) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(0, 0, getResources().getDimensionPixelSize(R$dimen.spacer_small), 0);
        headerView.setLayoutParams(params);
    }

    //**********************************************************************************************

    @Override
    public void onStart() {
        super.onStart();
        String msg = "onStart() - " + page;

        loader.addListener(this);

        // Programs already collected for this page are reused. Nothing is loaded again when the
        // fragment restarts.
        if (page.getItems() != null) {
            adapter.startLoading();
            adapter.setItems(page.getItems());
            adapter.setCurrentItems(EpgHelper.getCurrentPrograms(page.getItems()));

        } else {
            // Containers are expanded before loading, and onStop collapses them again.
            setLiveContainersEnabled(true);
            // Channels are loaded first if any is playable. Otherwise the EPG is collected from
            // what the page already holds.
            if (hasLiveItems()) {
                loadLiveItems();

            } else {
                new NewsPaperEpgCollector().collect(page, this);
            }
        }
    }

    /**
     * Returns true as soon as one channel of the page is playable.
     */
    private boolean hasLiveItems() {
        boolean liveItemsFound = false;
        for (MediaItem item : page.getLiveItems()) {
            if (item.isPlayable()) {
                liveItemsFound = true;
                break;
            }
        }

        return liveItemsFound;
    }

    private void loadLiveItems() {
        for (MediaItem item : page.getLiveItems()) {
            if (item.isPlayable() && loader.isLoadable(item)) {
                loader.loadItem(item);
            }
        }
    }

    //**********************************************************************************************
    // BEGIN - EpgCollectorListener

    @Override
    public void onEpgCancelled() {
    }

    // END - EpgCollectorListener
    //**********************************************************************************************

    //**********************************************************************************************
    // BEGIN - MediaItemLoadListener

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener listener, MediaItem item,
                                        boolean success) {
        String msg = "onLoaded() - " + item + ", success: true";

        if (loader.isBusy()) {
            new NewsPaperEpgCollector().collect(page, this);

            if (refreshPending) {
                refreshPending = false;
                scrollListener.setLoading(false);
            }
        }
    }

    // END - MediaItemLoadListener
    //**********************************************************************************************

    //**********************************************************************************************
    // BEGIN - EpgCollectorListener

    @Override
    public final void onEpgLoaded(Vector<MediaItem> itemList) {
        String msg = "onCollected() - items: " + itemList.size();

        // The programs are stored on the page as well, so a later onStart can reuse them.
        adapter.startLoading();
        adapter.setItems(itemList);
        page.setItems(itemList);
        grid.setSelection(findPrimeTimeIndex());
        adapter.setCurrentItems(EpgHelper.getCurrentPrograms(itemList));
    }

    /**
     * Walks back from the current program to the nearest ProgramItem that starts a row. For
     * example, with 4 slots and the current program at 10, this returns 8. It returns 0 when no
     * current program is found.
     */
    private int findPrimeTimeIndex() {
        int currentProgramIndex = EpgHelper.indexOfCurrentProgram(page.getItems());

        if (currentProgramIndex < 0) {
            return 0;
        }

        Vector<MediaItem> items = page.getItems();

        for (int i = currentProgramIndex; i >= 0; i--) {
            MediaItem item = items.get(i);
            if (item instanceof ProgramItem) {
                boolean isPrimeTime = false;
                ProgramItem program = (ProgramItem) item;

                int programIndex = page.getItems().indexOf(program);
                isPrimeTime = (programIndex % page.getSlotCount() == 0);

                if (isPrimeTime) {
                    String msg = "resolveIndexOfCurrentPrimeTime() - " + program;
                    return i;
                }
            }
        }

        return 0;
    }

    // END - EpgCollectorListener
    //**********************************************************************************************

    @Override
    public void onStop() {
        super.onStop();
        String msg = "onStop() - " + page;

        // Undoes what onStart set up. The listener is removed after cancel, so no load result
        // reaches a stopped fragment.
        setLiveContainersEnabled(false);
        thumbnailViews.clear();
        adapter.stopLoading();
        loader.cancel();
        loader.removeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String msg = "onDestroy() - " + page;
    }

    private void setLiveContainersEnabled(boolean doEnable) {
        for (LiveContainer item : page.getLiveItems()) {
            item.setExpanded(doEnable);
        }
    }
}
