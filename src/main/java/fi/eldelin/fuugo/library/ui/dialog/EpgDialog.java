/*
 * Shows a full-screen program guide for live channels as a pager of grid pages, where each page
 * holds as many channels as the integer resource gives columns. The factory keeps only the
 * LiveContainer items it is given. onCreate drops channels without EPG days unless all are
 * requested, splits the rest into pages and builds the pager adapter from them, and onCreateView
 * attaches that adapter and moves to the initial item's page. Each EpgPageFragment loads its
 * channels through a MediaItemLoader, collects their programs with NewsPaperEpgCollector and
 * caches the result in its EpgPageData. Choosing a stream or closing the dialog is reported
 * through an EpgOnDismissListener, which must be set before onCreate because the adapter receives
 * it there.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.integer;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.R.style;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.library.ui.epg.EpgPageData;
import fi.eldelin.fuugo.library.ui.epg.NewsPaperEpgCollector;
import fi.eldelin.fuugo.library.ui.player.tv.ChannelJumpingBadgeFragment;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.LoadMoreScrollListener;
import fi.eldelin.fuugo.library.ui.adapters.ProgramAdapter;
import fi.eldelin.fuugo.library.ui.epg.NewsPaperEpgCollector.EpgCollectorListener;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

public class EpgDialog extends DialogFragment {

    //******************************************************************************

    private ViewPager pager;
    /**
     * Built in onCreate and attached to the pager in onCreateView, so onCreate must run first.
     */
    private EpgPagerAdapter pagerAdapter;

    /**
     * Holds only the LiveContainer items passed to newInstance; it is null when the system
     * re-creates the fragment, and onCreate uses that to detect a restore.
     */
    private Vector<LiveContainer> containers;
    /**
     * Passed to the pager adapter in onCreate and set on the dialog in onResume, so
     * setDismissListener must be called before onCreate for the pages to get it.
     */
    private EpgDialog.EpgOnDismissListener dismissListener;
    /**
     * Read only in onCreateView to pick the starting page, so it must be set before the view is
     * created.
     */
    private MediaItem initialItem;
    private ImageFetcher imageFetcher;

    /**
     * When false, onCreate drops channels for which NewsPaperEpgCollector reports no EPG days; it
     * is the one value saved across re-creation.
     */
    private boolean showAll = false;

    //******************************************************************************

    public static EpgDialog newInstance(Vector<MediaItem> items, ImageFetcher imageFetcher, boolean showAll) {
        // Values go into fields, not the arguments Bundle, so a fragment the system re-creates
        // lacks them; onCreate handles that case.
        EpgDialog dialog = new EpgDialog();

        // Items that are not LiveContainer are dropped without notice; if none are left, onCreate
        // shows the no-content toast.
        Vector<LiveContainer> containers = new Vector<>();
        for (MediaItem item : items) {
            if (item instanceof LiveContainer) {
                containers.add((LiveContainer) item);
            }
        }

        dialog.containers = containers;
        dialog.imageFetcher = imageFetcher;
        dialog.showAll = showAll;

        return dialog;
    }

    //******************************************************************************

    public final void setDismissListener(EpgDialog.EpgOnDismissListener listener) {
        dismissListener = listener;
    }

    public final void setInitialItem(MediaItem item) {
        initialItem = item;
    }

    //******************************************************************************

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the key that onCreate reads back.
        outState.putBoolean("show-all", showAll);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the flag is saved: a dialog that the system re-creates has no channels, so it
        // closes, and its pages are not restored.
        final boolean restored = this.containers == null;
        // On restore, passing null stops the base class from restoring saved state, such as child
        // fragments, for pages that are not rebuilt.
        super.onCreate(restored ? null : savedInstanceState);
        if (restored) {
            this.containers = new Vector<>();
            // The empty vector lets the rest of onCreate run without null checks while the dialog
            // goes away.
            dismiss();
        }

        // The style has to be set in onCreate, before the dialog itself is created.
        setStyle(STYLE_NO_TITLE, R.style.dialog_borderless);

        // On restore the saved flag is still read, though the channel list is already empty by
        // then.
        if (savedInstanceState != null && savedInstanceState.containsKey("show-all")) {
            showAll = savedInstanceState.getBoolean("show-all");
        }

        Vector<LiveContainer> containers;
        if (showAll) {
            containers = this.containers;
        } else {
            containers = new Vector<>();
            for (LiveContainer container : this.containers) {
                if (NewsPaperEpgCollector.hasEpgDays(container)) {
                    containers.add(container);
                }
            }
        }

        // For example, 10 channels with 4 columns give three pages holding 4, 4 and 2 channels.
        Vector<EpgPageData> pages = computePages(getResources().getInteger(R.integer.nro_of_columns_in_epg), containers);

        pagerAdapter = new EpgPagerAdapter(getChildFragmentManager(), pages, dismissListener, imageFetcher);

        // The toast is skipped on restore because that dialog is already being dismissed.
        if (containers.size() == 0 && !restored) {
            Toast toast = Toast.makeText(getActivity(), R.string.info_nocontent, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    //******************************************************************************

    private static Vector<EpgPageData> computePages(int slotCount, Vector<LiveContainer> containers) {
        // Rounding up adds a last page for any remainder, and an empty list gives no pages.
        int pagesNeeded = (int) Math.ceil((double) containers.size() / (double) slotCount);

        String msg = "computeNroOfPages() - pages needed: " + pagesNeeded;

        Vector<EpgPageData> pages = new Vector<>();

        // toIndex is exclusive, as subList expects.
        int fromIndex = 0, toIndex = slotCount;
        for (int p = 0; p < pagesNeeded; p++) {
            EpgPageData epgPageData = new EpgPageData(p);
            epgPageData.setSlotCount(slotCount);

            // A full page is taken while toIndex is at most the last index, and otherwise the page
            // takes what is left. With 10 channels and 4 slots, toIndex 4 and 8 pass and give
            // [0,4) and [4,8), while 12 fails and gives [8,10). With exactly 8 channels, toIndex 8
            // fails on the second page, which still gets [4,8) from the else branch.
            if (toIndex <= containers.size() - 1) {
                epgPageData.getLiveItems().addAll(containers.subList(fromIndex, toIndex));
                fromIndex += slotCount;
                toIndex += slotCount;

            } else {
                epgPageData.getLiveItems().addAll(containers.subList(fromIndex, containers.size()));
            }

            msg = "... page: " + p;
            for (MediaItem item : epgPageData.getLiveItems()) {
                msg = "... ... " + item;
            }

            // The page's channel list is replaced by what EpgHelper.prepareLiveItems returns for
            // it.
            epgPageData.setLiveItems(EpgHelper.prepareLiveItems(epgPageData.getLiveItems()));

            pages.add(epgPageData);
        }

        return pages;
    }
    //******************************************************************************

    @Override
    public void onResume() {
        super.onResume();

        // This runs in onResume because the dialog window exists only after the dialog is created;
        // it makes the guide fill the screen.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Touches outside the window cannot close the guide.
        getDialog().setCanceledOnTouchOutside(false);
        // Installs the caller's listener on the dialog itself; it is null if setDismissListener
        // was never called.
        getDialog().setOnDismissListener(dismissListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.epg_root, container);

        pager = (ViewPager) v.findViewById(R.id.pager);
        // Its pages are not restored either, so neither is the pager's state.
        pager.setSaveEnabled(false);
        pager.setAdapter(pagerAdapter);
        // findPositionOf receives initialItem, which stays null unless setInitialItem was called
        // first.
        pager.setCurrentItem(pagerAdapter.findPositionOf(initialItem));
        getDialog().setOnKeyListener(new EpgDialogKeyListener(this));

        return v;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The listener is optional; without one, only the base class reacts to the dismissal.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    //******************************************************************************

    // Updates the shown badge, or adds a new one when none is shown yet.
    static void updateChannelJumpingBadge(EpgDialog dialog, int number) {
        // This is the same tag that removeChannelJumpingBadge uses, which is how the two methods
        // find a single badge.
        final String tag = "fi.eldelin.fuugo.library.tag.channel.jumping.badge";

        Fragment fragment = dialog.getChildFragmentManager().findFragmentByTag(tag);
        String msg = "updateChannelJumpingBadge() - " + fragment;
        // instanceof is also false for a null lookup, so a missing badge falls to the else branch
        // and a new badge starts with this digit.
        if (fragment instanceof ChannelJumpingBadgeFragment) {
            ((ChannelJumpingBadgeFragment) fragment).addDigit(number);
        } else {
            ChannelJumpingBadgeFragment badge = ChannelJumpingBadgeFragment.newInstance(number);
            FragmentTransaction tx = dialog.getChildFragmentManager().beginTransaction();
            // Fade animations for enter, exit, pop-enter and pop-exit, in that order.
            tx.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
            // The badge is placed in the epg_root container of the dialog's layout.
            tx.add(R.id.epg_root, badge, tag);
            tx.show(badge);
            tx.commit();
        }
    }

    public final void removeChannelJumpingBadge() {
        final String tag = "fi.eldelin.fuugo.library.tag.channel.jumping.badge";

        // Does nothing when no badge is shown.
        Fragment badge = getChildFragmentManager().findFragmentByTag(tag);
        if (badge != null) {
            FragmentTransaction tx = getChildFragmentManager().beginTransaction();
            tx.hide(badge);
            tx.remove(badge);
            tx.commit();
        }
    }

    //******************************************************************************

public static class EpgPageFragment extends Fragment
        implements NewsPaperEpgCollector.EpgCollectorListener, MediaItemLoadListener {

    //**********************************************************************************************

    EpgPageData page;
    /**
     * Shared by all pages of the dialog; selectLiveStream writes the reason and the item into it
     * before calling onSelectionMade.
     */
    EpgDialog.EpgOnDismissListener dismissListener;

    /**
     * Each page gets its own loader; onStart registers this fragment on it, and onStop cancels the
     * loader and unregisters.
     */
    MediaItemLoader loader = MediaItemLoaderFactory.create();
    private GridView grid;
    private ProgramAdapter adapter;
    /**
     * Kept in a field so that onMediaItemLoaded can clear its loading flag once a loadMore refresh
     * finishes.
     */
    private LoadMoreScrollListener scrollListener;
    /**
     * Within this class it is only cleared, in onStop.
     */
    private Hashtable<String, ImageView> thumbnailViews = new Hashtable<>();

    /**
     * True while a loadMore refresh is in flight; onMediaItemLoaded clears it and re-arms the
     * scroll listener once the loader is idle.
     */
    boolean refreshPending = false;

    /**
     * Set only through newInstance; addColumnHeaders uses it to load channel thumbnails.
     */
    private ImageFetcher imageFetcher = null;

    //**********************************************************************************************

    static void loadMore(EpgDialog.EpgPageFragment fragment) {
        // Cancelling first drops any loads still running for this page before the refresh requests
        // start.
        fragment.loader.cancel();

        Toast toast = Toast.makeText(fragment.getActivity(),
                fragment.getResources().getString(R.string.updating), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        // Cached programs are reset to an empty list, not null, so a page restarted before the
        // refresh ends shows that list instead of loading again.
        fragment.page.setItems(new Vector<MediaItem>());
        for (MediaItem item : fragment.page.getLiveItems()) {
            if (item instanceof LiveContainer) {
                LiveContainer container = (LiveContainer) item;
                // Only loadable containers request more days; if none of them is loadable, nothing
                // is requested and refreshPending keeps its earlier value.
                if (fragment.loader.isLoadable(item)) {
                    fragment.refreshPending = true;

                    // Continue from the day after the known EPG date, or from now when none is known.
                    Calendar calendar = Calendar.getInstance();
                    Date date = container.getStartTime();
                    boolean hasDate;
                    if (date == null) {
                        date = new Date();
                        hasDate = false;
                    } else {
                        hasDate = true;
                    }
                    calendar.setTime(date);
                    // A start time on day N requests day N+1, and with no start time the request
                    // uses the current moment unchanged.
                    if (hasDate) {
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                    }
                    fragment.loader.loadItemWithArgs(container, calendar.getTime());
                }
            }
        }
    }

    /**
     * Shows the item's info dialog as a child of this page, under a fixed tag.
     */
    static void showItemInfo(EpgDialog.EpgPageFragment fragment, MediaItem item) {
        MediaItemInfoDialog.newInstance(item)
                .show(fragment.getChildFragmentManager(), "fi.eldelin.fuugo.library.tag.media.item.info");
    }

    static void selectLiveStream(EpgDialog.EpgPageFragment fragment, MediaItem item) {
        // The reason and item must be set before onSelectionMade, because the caller reads them
        // through the listener's getters.
        fragment.dismissListener.dismissReason = EpgDialog.DismissReason.LIVESTREAM_SELECTED;
        fragment.dismissListener.selectedItem = item;
        fragment.dismissListener.onSelectionMade();
    }

    //**********************************************************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Like the dialog, this keeps its values in fields rather than arguments, so a page the system
     * rebuilds has none of them.
     */
    static EpgDialog.EpgPageFragment newInstance(EpgPageData epgPageData,
                                                 EpgDialog.EpgOnDismissListener dismissListener,
                                                 ImageFetcher imageFetcher) {
        EpgDialog.EpgPageFragment fragment = new EpgDialog.EpgPageFragment();
        fragment.page = epgPageData;
        fragment.dismissListener = dismissListener;
        fragment.imageFetcher = imageFetcher;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String msg = "onCreateView() - " + page;

        View v = inflater.inflate(R.layout.epg_page, container, false);

        grid = (GridView) v.findViewById(R.id.epg_grid);
        // Each view gets a fresh adapter; programs arrive later through onStart or onEpgLoaded.
        adapter = new ProgramAdapter(getActivity());

        getActivity();
        // TV devices hide the adapter's tertiary text.
        if (BaseApplication.isTvDevice()) {
            adapter.hideTertiaryText();
        }

        adapter.enableProgressUpdates();
        grid.setAdapter(adapter);
        // The empty view is shown until the adapter has items.
        grid.setEmptyView(v.findViewById(R.id.epg_empty_view));
        // Uses the same column count as computePages, so each grid column lines up under one
        // channel header.
        grid.setNumColumns(getResources().getInteger(R.integer.nro_of_columns_in_epg));
        scrollListener = new LoadMoreScrollListener(grid, new EpgPageLoadMoreListener
                (this));
        grid.setOnScrollListener(scrollListener);
        grid.setOnItemClickListener(new EpgItemClickListener(this));

        final int drawableId = R.anim.fade_in;
        final Animation animation = AnimationUtils.loadAnimation(grid.getContext(), drawableId);
        GridLayoutAnimationController layoutAnimationController;
        layoutAnimationController = new GridLayoutAnimationController(animation);
        // Fades the grid cells in as they are laid out.
        grid.setLayoutAnimation(layoutAnimationController);

        // Headers are built from the page's channels, not from the adapter's items.
        addColumnHeaders(v, inflater);

        return v;
    }

    //**********************************************************************************************

    private void addColumnHeaders(View v, LayoutInflater inflater) {
        // TV and other devices take their sizes from different layout compositions.
        final Metric metric;

        getActivity();
        if (BaseApplication.isTvDevice()) {
            metric = Face.getInstance().getMetric(
                    getActivity(), Section.LayoutCompositionId.MEDIUM_16_TO_9_L6);
        } else {
            metric = Face.getInstance().getMetric(
                    getActivity(), Section.LayoutCompositionId.MOLECULAR_16_TO_9_L3);
        }

        ViewGroup headers = (ViewGroup) v.findViewById(R.id.epg_header_root);
        for (MediaItem item : page.getLiveItems()) {
            View headerView = inflater.inflate(R.layout.epg_column_header, null);
            TextView title = (TextView) headerView.findViewById(R.id.epg_column_header_text);
            // The header text is the channel's id.
            title.setText(item.getId());

            styleColumnHeader(headerView);
            headers.addView(headerView);

            final ImageView image = (ImageView) headerView.findViewById(R.id.epg_column_header_image);

            getActivity();
            if (BaseApplication.isTvDevice()) {
                // On both device types the image height comes from metric.spacing and the width
                // from metric.padding.
                image.getLayoutParams().height = metric.spacing;
                image.getLayoutParams().width = metric.padding;

            } else {
                image.getLayoutParams().height = metric.spacing;
                image.getLayoutParams().width = metric.padding;

                final int padding = metric.padding;
                final int spacing = metric.spacing;
                // Only on non-TV devices, EpgLayoutSizeListener gets the title, both sizes and the
                // image once layout is done; a dead observer cannot take listeners, hence the
                // isAlive check.
                final ViewTreeObserver vto = title.getViewTreeObserver();
                if (vto.isAlive()) {
                    vto.addOnGlobalLayoutListener(new EpgLayoutSizeListener(this, title, padding, spacing, image));
                }
            }

            String url = item.getResource(MediaItem.Resource.THUMBNAIL);
            // An empty URL falls back to the default background image.
            if (url.length() > 0) {
                imageFetcher.loadImage(url, image);

            } else {
                image.setImageResource(R.drawable.default_background);
            }

            // Each real header gets its own click listener bound to its channel.
            headerView.setOnClickListener(new EpgItemViewClickListener(this, item));
        }

        int itemCount = page.getLiveItems().size();
        int slotCount = getResources().getInteger(R.integer.nro_of_columns_in_epg);
        // Filler headers keep the column widths equal on a short last page: 4 slots and 2 channels
        // add 2 blank headers that take neither clicks nor focus.
        if (itemCount < slotCount) {
            for(int i = 0; i < (slotCount - itemCount); i++) {
                View logoView = inflater.inflate(R.layout.epg_column_header, null);
                logoView.setClickable(false);
                logoView.setFocusable(false);
                final TextView title = (TextView) logoView.findViewById(R.id.epg_column_header_text);
                title.setText("");

                styleColumnHeader(logoView);
                headers.addView(logoView);
            }
        }
    }

    private void styleColumnHeader(View headerView) {
        // Weight 1 at full size gives every header an equal share of the row, and the right margin
        // adds the small spacer between headers.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.spacer_small), 0);
        headerView.setLayoutParams(params);
    }

    //**********************************************************************************************

    @Override
    public void onStart() {
        super.onStart();
        String msg = "onStart() - " + page;

        // Registered before any load starts, so every completion reaches onMediaItemLoaded.
        loader.addListener(this);

        // Non-null items mean programs were collected earlier or reset by loadMore, so they are
        // shown without loading.
        if (page.getItems() != null) {
            adapter.startLoading();
            adapter.setItems(page.getItems());
            adapter.setCurrentItems(EpgHelper.getCurrentPrograms(page.getItems()));

        } else {
            // Containers stay expanded while the page is started and are collapsed again in
            // onStop.
            setLiveContainersEnabled(true);
            // With a playable channel, loading comes first and collection follows in
            // onMediaItemLoaded; otherwise the EPG is collected at once.
            if (hasLiveItems()) {
                loadLiveItems();

            } else {
                new NewsPaperEpgCollector().collect(page, this);
            }
        }
    }

    /**
     * True when any channel on the page is playable; an empty page gives false.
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
            // Only playable channels that the loader accepts are requested.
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

        // Every finished load calls back, but collection waits until the loader is idle, so it
        // runs once per batch of loads.
        if (!loader.isBusy()) {
            new NewsPaperEpgCollector().collect(page, this);

            if (refreshPending) {
                refreshPending = false;
                // Re-arms the scroll listener so that another loadMore can start.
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

        adapter.startLoading();
        adapter.setItems(itemList);
        // Caching the list in the page lets a restarted page skip loading.
        page.setItems(itemList);
        // Scrolls the grid to the row start that findPrimeTimeIndex finds.
        grid.setSelection(findPrimeTimeIndex());
        adapter.setCurrentItems(EpgHelper.getCurrentPrograms(itemList));
    }

    private int findPrimeTimeIndex() {
        // Walks back from the current program to the first ProgramItem whose index is a multiple
        // of the slot count, which is the first cell of its grid row. With 4 slots and the current
        // program at index 10, it checks 10 and 9, then 8, and returns 8. It returns 0 when there
        // is no current program or no such item is found.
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

                // The index comes from indexOf, which returns the first equal item, rather than
                // from i.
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

        // Undoes onStart: collapses the channels, stops the adapter's loading, then cancels
        // pending loads and unregisters so that no callback reaches a stopped page.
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

/**
 * Tells the caller why the guide closed; BACK_PRESSED covers every close that did not select a
 * stream.
 */
public enum DismissReason {
	BACK_PRESSED,
	LIVESTREAM_SELECTED
}

/**
 * Callers subclass this; page fragments write the reason and the selected item into its package
 * fields, then call onSelectionMade.
 */
public static abstract class EpgOnDismissListener implements DialogInterface.OnDismissListener {
	
	/**
	 * Stays BACK_PRESSED unless selectLiveStream changes it.
	 */
	EpgDialog.DismissReason dismissReason = EpgDialog.DismissReason.BACK_PRESSED;
	/**
	 * Null unless a stream was selected.
	 */
	MediaItem selectedItem = null; 
	
	public final EpgDialog.DismissReason getDismissReason() {
		return dismissReason;
	}
	
	public final MediaItem getSelectedItem() {
		return selectedItem;
	}
	
	public abstract void onSelectionMade();

}
}
