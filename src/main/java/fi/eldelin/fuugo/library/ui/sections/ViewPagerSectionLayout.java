/*
 * Shows a section's media items as pages of a ViewPager, one GridLayout fragment per page, plus a
 * row of page indicators. setSection reads a GridMetric or BoxMetric to fix rows and columns. The
 * first measure pass hands the pager size to the adapter and resumes a start() that arrived too
 * early. start() then either pages the item list directly or, for a single non-empty playable
 * container, loads it through a MediaItemLoader and pages its children when loading ends. Each
 * page fragment builds its cells, loads playable items and binds text and images into them.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.BoxMetric;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.GridMetric;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.Utils;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.GridLayout;
import android.widget.ImageView;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;

/**
 * Shows a section's items as pages of rows * columns cells in a ViewPager, with one indicator view
 * per page. Starting through start() is held back until the first usable measure pass.
 */
public class ViewPagerSectionLayout extends LinearLayout implements View.OnClickListener, SectionLayout, MediaItemLoadListener {

    /**
     * The section whose item list is paged; null until setSection, and onMeasure does nothing
     * until it is set.
     */
    private Section section = null;
    /**
     * Item last chosen by onClick or setFocusToItem; onClick uses it to find the previously chosen
     * view and give it back the idle background.
     */
    private MediaItem selectedItem = null;
    private SectionLayout.MediaItemSelectionListener selectionListener;
    /**
     * Created by start() only for a single non-empty container, with this layout as listener;
     * stop() cancels and drops it so the next start creates a new one.
     */
    private MediaItemLoader loader = null;

    /**
     * Built in the constructor; setSection, setAutoScaling, setRowCountPolicy and
     * updateAdapterData push metric, sizes and page data into it.
     */
    MediaItemPagerAdapter adapter;
    private ViewPager pager;
    private View emptyView;
    /**
     * Views appended by createIndicators in page order, the first one marked; the pager's page
     * change listener is built with a reference to this layout.
     */
    Vector<View> indicators = new Vector<View>();

    /**
     * When false, setSection and updateAdapterData size this view from item measurements through
     * resizeToContent; the same value goes to the adapter as its loop setting.
     */
    private boolean autoScaling = true;

    /**
     * Chooses where rows come from: the metric (CONFIG_DEFINED), the metric plus one
     * (AUTO_ADJUST), or setMaxRows (USER_DEFINED_MAX_ROWS).
     */
    private ViewPagerSectionLayout.RowCountPolicy rowCountPolicy = ViewPagerSectionLayout.RowCountPolicy.CONFIG_DEFINED;
    /**
     * The defaults of one row and five columns only last until setSection reads the metric.
     */
    private int rows = 1;
    private int columns = 5;

    /**
     * start() sets started and startPending and returns early while measured is false; the first
     * measure pass with a section and a nonzero size sets measured and calls start() again if both
     * flags are still set. stop() clears them, so a stopped layout is not started by that pass.
     */
    private boolean measured = false;
    private boolean started = false;
    private boolean startPending = false;

    /**
     * Cleared by updateAdapterData for a single page or for few items, so resizeToContent then
     * leaves out the indicator height.
     */
    private boolean indicatorVisible = true;

    /**
     * The context must be an ActionBarActivity, or the cast throws ClassCastException; the adapter
     * gets this layout as click listener, so every cell click arrives in onClick.
     */
    public ViewPagerSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        FragmentManager fm = ((ActionBarActivity) context).getSupportFragmentManager();
        adapter = new MediaItemPagerAdapter(fm);
        adapter.clickListener = this;
    }

    @Override
    public String toString() {
        return "ViewPagerSectionLayout@Section=" + section;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must contain children with ids pager and empty_view; findViewById
        // returns null otherwise and setAdapter throws.
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // After this the pager no longer carries R.id.pager, so looking it up by that id finds
        // nothing.
        pager.setId(Utils.nextId());
        // Page changes go to a listener constructed with this layout.
        IndicatorPageChangeListener pageChangeListener = new IndicatorPageChangeListener(this);
        pager.setOnPageChangeListener(pageChangeListener);
        emptyView = findViewById(R.id.empty_view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the pager has a measured size to read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are taken as they are, whatever the spec mode, so this layout claims
        // exactly the size it is offered.
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);

        // measured only once
        if (section != null && w != 0 && h != 0 && !measured) {
            measured = true;

            // pagerMetric and info are only built here; the grid size below comes from the pager's
            // own measurement.
            Metric pagerMetric = Face.getInstance().getMetric(getContext(), section.getLayoutComposition(), section.getRules());
            String info = "... " + pagerMetric + ", " + pager.getMeasuredHeight();

            // The pager's measured size becomes the grid size in the adapter, which it needs
            // before any page fragment is made.
            int contentWidth = pager.getMeasuredWidth();
            int contentHeight = pager.getMeasuredHeight();
            adapter.setGridSize(contentWidth, contentHeight);

            // if section view was started before pending measurement, do it now
            if (started && startPending) {
                // start() sets startPending again, but because measured is now true it goes on to
                // build or load the content.
                startPending = false;
                start();
            }
        }
    }

    /**
     * Call before setSection, which reads autoScaling to decide whether to size this view from its
     * content.
     */
    public void setAutoScaling(boolean value) {
        autoScaling = value;
        adapter.setLoopEnabled(autoScaling);
    }

    /**
     * Must precede setMaxRows, which throws under any other policy, and setSection, which reads
     * the policy to pick the row count.
     */
    public void setRowCountPolicy(ViewPagerSectionLayout.RowCountPolicy value) {
        String log = "setRowCountPolicy() - " + value;
        rowCountPolicy = value;
        adapter.setRowCountPolicy(value);
    }

    /**
     * Only stores the value; setSection keeps it instead of reading rows from the metric, so call
     * this before setSection.
     */
    public void setMaxRows(int value) {
        if (rowCountPolicy != ViewPagerSectionLayout.RowCountPolicy.USER_DEFINED_MAX_ROWS) {
            throw new IllegalStateException("You must set RowCountPolicy to USER_DEFINED_MAX_ROWS first!");
        }
        String log = "setMaxRows() - " + value;
        rows = value;
    }

    @Override
    public void setSection(Section value) {
        section = value;
        String s;
        // Throws IllegalArgumentException unless Face returns a GridMetric or BoxMetric. Example:
        // a GridMetric with size 2 and columns 4 under AUTO_ADJUST gives rows 3 and columns 4, so
        // a page holds 12 items.
        Metric m = Face.getInstance().getMetric(getContext(),
                section.getLayoutComposition(), section.getRules());
        if (m instanceof GridMetric) {
            GridMetric gm = (GridMetric)m;
            s = "setSection() - " + gm;
        } else if (m instanceof BoxMetric)  {
            BoxMetric bm = (BoxMetric)m;
            s = "setSection() - " + bm;
        } else {
            throw new IllegalArgumentException("ViewPagerSectionLayout accepts only GridMetric or BoxMetric: " + m);
        }
        // The adapter receives metric and section name before the row and column counts below.
        adapter.metric = m;
        adapter.title = section.getName();
        // Under USER_DEFINED_MAX_ROWS the value from setMaxRows, or the default 1, is kept.
        if (rowCountPolicy != ViewPagerSectionLayout.RowCountPolicy.USER_DEFINED_MAX_ROWS) {
            if (m instanceof GridMetric) {
                rows = ((GridMetric)m).size;
            } else if (m instanceof BoxMetric) {
                rows = ((BoxMetric)m).padLeft;
            } else {
                throw new IllegalArgumentException("invalid Metric: " + m);
            }
        }

        if (rowCountPolicy == ViewPagerSectionLayout.RowCountPolicy.AUTO_ADJUST) {
            rows += 1;
        }

        if (m instanceof GridMetric) {
            columns = ((GridMetric) m).columns;
        } else if (m instanceof BoxMetric) {
            columns = ((BoxMetric)m).columns;
        } else {
            throw new IllegalArgumentException("invalid Metric: " +  m);
        }

        // Rows and columns go to the adapter here; updateAdapterData passes them again whenever it
        // lowers the row count.
        adapter.setMargins(rows, columns);

        if (!autoScaling) {
            // Needs the pager found in onFinishInflate, so setSection must come after inflation.
            resizeToContent();
        }

        // update title if available
        if (section != null) {
            TextView tv = (TextView) findViewById(R.id.textView);
            if (tv != null) {
                String title = section.getName();
                // A title view already set to GONE, for example by hideTitle, stays hidden; an
                // empty section name hides it as well.
                if (title.isEmpty() || tv.getVisibility() == View.GONE) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setText(title);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Fixes the pager and this layout to an exact height from one measured item. Example: item
     * height 100, spacer_pager 8, two rows give 2*2*8 + 100*2 = 232 pixels for the pager, plus
     * indicator_height when indicators show and the title height when the title view is a direct
     * child.
     */
    private void resizeToContent() {
        Metric pagerMetric = Face.getInstance().getMetric(getContext(),
                section.getLayoutComposition(), section.getRules());
        Size sz = MediaItemViewFactory.measureItem(getContext(), pagerMetric);
        int spacers = getResources().getDimensionPixelSize(R.dimen.spacer_pager);
        int pageHeight = rows * 2 * spacers + sz.height * rows ;

        // The pager keeps full width and takes the computed page height.
        ViewGroup.LayoutParams pagerLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
        pager.setLayoutParams(pagerLayout);

        if (indicatorVisible)
            pageHeight += getResources().getDimensionPixelSize(R.dimen.indicator_height);

        ViewGroup.LayoutParams layout;
        TextView tv = (TextView) findViewById(R.id.textView);
        if (tv != null && tv.getParent() == this) {
            // Passing 0 for both specs means UNSPECIFIED, so the title view reports its natural
            // height.
            tv.measure(0, 0);
            int textHeight = tv.getMeasuredHeight();
            pageHeight += textHeight;
        }

        // LayoutParams here is LinearLayout.LayoutParams, inherited by this class, with a bottom
        // margin of spacer_section_vertical below the section.
        layout = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pageHeight);
        LayoutParams lp = (LayoutParams)layout;
        lp.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.spacer_section_vertical));
        setLayoutParams(layout);
    }

    /**
     * Picks the items at positions page*rows*columns up to, but not including,
     * (page+1)*rows*columns. Example: rows 2, columns 5, page 1 takes positions 10 to 19; a
     * shorter list gives a partly filled last page.
     */
    private static Vector<MediaItem> selectPageItems(int page, Vector<MediaItem> items, int rows, int columns) {
        int pageItems = rows * columns;
        int begin = page * pageItems;
        int end = begin + pageItems;
        Vector<MediaItem> pageContent = new Vector<MediaItem>();
        for (MediaItem mi : items) {
            // The position comes from indexOf, so an item equal to an earlier element is counted
            // at that earlier position.
            int index = items.indexOf(mi);
            if (index >= begin && index < end) {
                pageContent.add(mi);
            }
        }
        return pageContent;
    }

    @Override
    public final Section getSection() {
        return section;
    }

    @Override
    public final void hideTitle() {
        // Assumes a child with id textView exists; the view is only hidden, and setSection keeps
        // it hidden from then on.
        TextView tv = (TextView) findViewById(R.id.textView);
        tv.setVisibility(View.GONE);
    }

    @Override
    public final void start() {
        String s = "start() - is measured: " + measured;
        // Both flags are set before the measured check so that onMeasure can resume this call
        // later.
        started = true;
        startPending = true;

        if (!measured) return;

        Vector<MediaItem> content = section.getItemList();

        // if one non-empty container, launch background process to populate pager list
        boolean onlyContainer = content.size() == 1;
        // A single item that is not a MediaContainer, or an empty one, is paged directly like any
        // other list.
        if (onlyContainer) {
            MediaItem mi = content.firstElement();
            if (mi instanceof MediaContainer && !((MediaContainer) mi).isEmpty2()) {
                // nothing to do
            } else {
                onlyContainer = false;
            }
        }
        if (onlyContainer) {
            // The empty view stays up until updateAdapterData() runs with the loaded items.
            emptyView.setVisibility(View.VISIBLE);
            // One loader is kept per start. stop() releases it.
            if (loader == null) {
                loader = MediaItemLoaderFactory.create();
                loader.addListener(this);
            }
            MediaItem mi = section.getItemList().firstElement();
            // Only a playable container is requested; otherwise the empty view stays visible and
            // no pages are built.
            if (mi.isPlayable()) {
                // isLoadable false is treated as a request already queued, so no second request is
                // sent.
                if (loader.isLoadable(mi)) {
                    loader.loadItem(mi);
                } else {
                    String log = "... already in download queue: " + mi.getId();
                }
            }
        } else { // create the pager contents immediately
            // The hasPages check keeps repeated start() calls from building the pages again.
            if (!adapter.hasPages()) {
                updateAdapterData();
            }
        }
    }

    /**
     * Splits the current item list into pages and hands them to the adapter. Example: 12 items,
     * rows 2, columns 5 give ceil(12/10) = 2 pages and two indicators, holding items 0 to 9 and 10
     * to 11.
     */
    private void updateAdapterData() {
        emptyView.setVisibility(View.GONE);
        // Local copies fix the page size before the checks below may lower this.rows.
        int rows = this.rows;
        int columns = this.columns;
        Vector<MediaItem> content = section.getItemList();
        String s = "updateAdapterData() - " + section.getName();

        // An empty list gives zero pages, so no indicators or pages are made and the single-page
        // branch does not run.
        int p = (int) Math.ceil((double) content.size() / (rows * columns));
        createIndicators(p);

        s = "... rows: " + rows;
        s = "... columns: " + columns;
        s = "... items: " + section.getItemList().size();
        s = "... pages needed: " + p;
        Vector<MediaItemData> pages = new Vector<MediaItemData>();
        for (int i = 0; i < p; ++i) {
            MediaItemData mid = new MediaItemData(selectPageItems(i, content, rows, columns));
            pages.add(mid);
        }
        adapter.setData(pages);

        boolean recalculate = false;

        // always one page? => disable paging hints
        if (p == 1) {
            indicatorVisible = false;
            recalculate = true;
            LinearLayout indicators = (LinearLayout)findViewById(R.id.indicator_panel);
            // The indicator panel must exist in the layout, or this throws.
            indicators.setVisibility(View.GONE);
        }

        // content size less than number of columns? just don't navigate
        if (section.getItemList().size() <= columns && !autoScaling) {
            indicatorVisible = false;
            this.rows = 1;
            adapter.setMargins(this.rows, columns);
            recalculate = true;
        }

        if (rowCountPolicy == ViewPagerSectionLayout.RowCountPolicy.USER_DEFINED_MAX_ROWS) {
            // Example: rows 3, columns 5 and 7 items need ceil(7/5) = 2 rows, so rows drops to 2
            // and the height is recomputed.
            int neededRows = (int)Math.ceil((double)section.getItemList().size() / columns);
            if (neededRows < this.rows) {
                this.rows = neededRows;
                adapter.setMargins(this.rows, columns);
                recalculate = true;
            }
        }

        // only fixed row count requires update, since others calculate automatically
        if (recalculate && rowCountPolicy != ViewPagerSectionLayout.RowCountPolicy.AUTO_ADJUST) {
            // resizeToContent reads the lowered rows and the cleared indicatorVisible set above.
            resizeToContent();
        }
    }

    /**
     * Adds pageCount square views of indicator_height with spacer_small on both sides, all sharing
     * one LayoutParams object; only the first gets the marked shape.
     */
    private void createIndicators(int pageCount) {
        int indicatorSize = getContext().getResources().getDimensionPixelSize(R.dimen.indicator_height);
        LinearLayout.LayoutParams layout = new LayoutParams(indicatorSize, indicatorSize);
        int indicatorMargin = getContext().getResources().getDimensionPixelSize(R.dimen.spacer_small);
        layout.leftMargin = indicatorMargin;
        layout.rightMargin = indicatorMargin;

        LinearLayout panel = (LinearLayout)findViewById(R.id.indicator_panel);
        for (int i = 0; i < pageCount; ++i) {
            View v = new View(getContext());
            v.setLayoutParams(layout);
            if (i == 0) {
                v.setBackgroundResource(R.drawable.shape_indicator_marked);
            } else {
                v.setBackgroundResource(R.drawable.shape_indicator_unmarked);
            }
            panel.addView(v);
            indicators.add(v);
        }
    }

    /**
     * Replaces the section's items with the loaded container's children and pages them; an empty
     * container leaves the empty view up and the section unchanged.
     */
    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener caller, MediaItem item, boolean internal) {
        if (item instanceof MediaContainer) {
            MediaContainer mc = (MediaContainer) item;
            if (!mc.isEmpty2()) {
                section.replaceItems(mc.getItems());
                updateAdapterData();
            }
        }
    }

    @Override
    public final void stop() {
        // Clearing startPending as well stops a later first measure from starting the section.
        started = false;
        startPending = false;
        if (loader != null) {
            // Cancelling before removing the listener and dropping the reference lets the next
            // start() create a fresh loader.
            loader.cancel();
            loader.removeListener(this);
            loader = null;
        }
    }

    @Override
    public final void recycle() {
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag instanceof MediaItem) {
            if (selectedItem != null) {
                // findViewWithTag searches only the pager's current view tree, so a previously
                // chosen cell outside it keeps its background.
                View selectedView = pager.findViewWithTag(selectedItem);
                if (selectedView != null) {
                    selectedView.setBackgroundResource(R.drawable.shape_media_item_idle);
                }
            }
            selectedItem = (MediaItem) tag;
            String s = "onClick() - selected MediaItem is now: " + selectedItem;
            // The listener hears of the item after selectedItem already points to it.
            if (selectionListener != null)
                selectionListener.onMediaItemSelected(selectedItem);
        }
    }

    @Override
    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener listener) {
        selectionListener = listener;
    }

    @Override
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener listener) {

    }

    @Override
    public void setImageFetcher(ImageFetcher fetcher) {

    }

    @Override
    public void setActive(boolean value) {
        // GONE rather than INVISIBLE, so an inactive section takes no space; isVisible tests the
        // same state.
        if (value)
            setVisibility(View.VISIBLE);
        else
            setVisibility(View.GONE);
    }

    @Override
    public final boolean isVisible() {
        return (getVisibility() != View.GONE);
    }

    /**
     * Moves to pager page where item is found and gives it focused background.
     */
    public void setFocusToItem(MediaItem item) {
        if (section == null) return;
        // The page is the first page whose item list contains the item; an item on no page leaves
        // pager and selection unchanged.
        int page = -1;
        for (MediaItemData mid : adapter.pages) {
            int pos = mid.items.indexOf(item);
            if (pos != -1) {
                page = adapter.pages.indexOf(mid);
                break;
            }
        }
        if (page == -1) return;
        String s = "setFocusToItem() - " + item + ", page: " + page;
        pager.setCurrentItem(page);

        // give focus to view using the item tag, if possible, and update pointer
        View v = pager.findViewWithTag(item);
        if (v != null) {
            v.setBackgroundResource(R.drawable.shape_media_item_focused);
        }
        selectedItem = item;
    }

    /**
     * Stored here and forwarded to the adapter; paging itself only reads the pager's current item.
     */
    boolean infiniteLooping = false;

    public final void nextPage() {
        int p = pager.getCurrentItem();
        // ViewPager clamps the target to the adapter's page range, so at the last page this stays
        // put; previousPage behaves the same at page 0.
        pager.setCurrentItem(p + 1, true);
    }

    public final void previousPage() {
        int p = pager.getCurrentItem();
        pager.setCurrentItem(p - 1, true);
    }

    public void setInfiniteLoopingEnabled(boolean value) {
        infiniteLooping = value;
        adapter.setInfinite(infiniteLooping);
    }

/**
 * Builds the cells of one page in a GridLayout and fills them: playable items are requested
 * through a MediaItemLoader and bound when loaded, the others are bound at once in onResume.
 */
public static class GridLayoutFragment extends Fragment implements MediaItemLoadListener {

    private Vector<MediaItem> items;
    private Metric metric;
    private int page;
    private String name;

    private View.OnClickListener clickListener;
    private FragmentHelper helper = null;
    private ImageFetcher imageFetcher = null;
    private MediaItemLoader loader = null;
    private boolean usingDummyLoader = false;
    /**
     * One holder per cell, in item order; bindItem finds a cell by searching this list.
     */
    private Vector<MediaItemViewHolder> holders = new Vector<MediaItemViewHolder>();

    private int width = 0;
    private int height = 0;
    private boolean autoSize = true;
    private ViewPagerSectionLayout.RowCountPolicy rowCountPolicy = ViewPagerSectionLayout.RowCountPolicy.CONFIG_DEFINED;
    private int rowCount;
    private int columnCount;

    /**
     * Values are stored in fields rather than an arguments Bundle, so a fragment the framework
     * builds through the no-argument constructor has null items and metric, and then builds and
     * loads nothing.
     */
    static ViewPagerSectionLayout.GridLayoutFragment newInstance(String name, int page,
                                          Vector<MediaItem> items,
                                          Metric metric,
                                          View.OnClickListener clickListener,
                                          int width, int height,
                                          boolean autoSize,
                                          ViewPagerSectionLayout.RowCountPolicy rowCountPolicy,
                                          int rowCount, int columnCount) {
        ViewPagerSectionLayout.GridLayoutFragment fragment = new ViewPagerSectionLayout.GridLayoutFragment();
        fragment.items = items;
        fragment.metric = metric;
        fragment.clickListener = clickListener;
        fragment.name = name;
        fragment.page = page;
        fragment.width = width;
        fragment.height = height;
        fragment.autoSize = autoSize;
        fragment.rowCountPolicy = rowCountPolicy;
        fragment.rowCount = rowCount;
        fragment.columnCount = columnCount;
        return fragment;
    }

    @Override
    public String toString() {
        return "GridLayoutFragment@name=" + name + ", page=" + page;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        String log = "onAttach() - " + this;
        try {
            // The host activity must implement FragmentHelper; the cast failure is rethrown with a
            // message naming the activity.
            helper = (FragmentHelper)activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement FragmentHelper");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String log = "onCreate() - " + this;
        imageFetcher = helper.getImageFetcher();
        // Without authorization a null loader is used and flagged, so onResume can swap it for a
        // working one later.
        if (helper.isAuthorized()) {
            loader = MediaItemLoaderFactory.create();
        } else {
            loader = MediaItemLoaderFactory.createNull();
            usingDummyLoader = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = null;
        // With a null metric no grid is built and null is returned.
        if (metric != null) {
            grid = (GridLayout)inflater.inflate(R.layout.fragment_grid_layout, container, false);
            grid.setColumnCount(columnCount);
            grid.setRowCount(rowCount);

            int spacer = getResources().getDimensionPixelSize(R.dimen.spacer_pager);
            // wm and hm are the spacer widths between columns and between rows, each gap counted
            // twice. Example: 5 columns, 2 rows, spacer 8 give wm = 64 and hm = 16.
            int wm = (columnCount - 1) * spacer * 2;
            int hm = (rowCount - 1) * spacer * 2;

            // measure the item for the metric
            Size s = MediaItemViewFactory.measureItem(getActivity(), metric);
            int padding = 0;
            if (metric instanceof GridMetric) {
                padding = ((GridMetric) metric).padding;
            } else if (metric instanceof BoxMetric) {
                padding = ((BoxMetric)metric).padding;
            } else {
                throw new IllegalArgumentException("invalid Metric: " + metric);
            }
            int gapHeight = 0;
            if (metric instanceof GridMetric) {
                gapHeight = ((GridMetric) metric).spacing;
            } else if (metric instanceof BoxMetric) {
                gapHeight = ((BoxMetric)metric).spacing;
            } else {
                throw new IllegalArgumentException("invalid Metric: " + metric);
            }

            int imageHeight, imageWidth, imagePadHorizontal, imagePadVertical;
            // Scales the natural item size to fit each cell. Example: width 1000, height 400, with
            // wm 64 and hm 16, gives limits of 187 by 192 per cell. If the fitted height is 150,
            // item height 180, spacing 120 and padding 200, then wasted is 60, f = (150-60)/120 =
            // 0.75 and imageWidth = ceil(0.75*200) = 150.
            if (autoSize) {
                int heightLimit = (height - hm) / rowCount;
                int widthLimit = (width - wm) / columnCount;
                Size newSize = Size.fitSize(widthLimit, heightLimit, s.width, s.height);
                int wasted = s.height - gapHeight; // text etc
                double f = (double)(newSize.height - wasted) / gapHeight;
                imageWidth = (int)Math.ceil(f * padding);

                imageHeight = newSize.height;

                // check if vertical breathing room is needed
                boolean needInfiniteScroll = rowCount * imageHeight + hm < height;
                // Vertical padding is added under AUTO_ADJUST or whenever the rows leave space. In
                // the example 2*150 + 16 = 316 < 400, so each outer edge gets (400-16-300)/2 = 42.
                boolean needGaps = rowCountPolicy == ViewPagerSectionLayout.RowCountPolicy.AUTO_ADJUST || needInfiniteScroll;

                imagePadVertical = needGaps ? (height - hm - rowCount * imageHeight) / 2 : 0;
                // Whatever width is left after the cells and inner spacers is split between the
                // left and right outer edges: (1000-64-5*150)/2 = 93 in the example.
                imagePadHorizontal = (width - wm - columnCount * imageWidth) / 2;
            } else {
                imageWidth = s.width;
                imageHeight = s.height;
                imagePadVertical = 0;
                imagePadHorizontal = (width - wm - columnCount * imageWidth) / 2;
            }

            // One spec per row and column index, reused by the layout params of every cell.
            GridLayout.Spec rows[] = new GridLayout.Spec[rowCount];
            GridLayout.Spec cols[] = new GridLayout.Spec[columnCount];
            for (int i = 0; i < rowCount; i++)
                rows[i] = GridLayout.spec(i);
            for (int i = 0; i < columnCount; i++)
                cols[i] = GridLayout.spec(i);

            for (int i = 0, row = 0, col = 0; i < items.size(); ++i) {
                MediaItem item = items.get(i);
                MediaItemViewHolder holder = new MediaItemViewHolder();
                holder.view = MediaItemViewFactory.inflateItemView(inflater, metric);
                holder.title = (TextView)holder.view.findViewById(R.id.adapter_media_item_primary_text);
                holder.subtitle = (TextView)holder.view.findViewById(R.id.adapter_media_item_secondary_text);
                holder.caption = (TextView)holder.view.findViewById(R.id.adapter_media_item_tertiary_text);
                holder.image = (ImageView)holder.view.findViewById(R.id.adapter_media_item_imageview);

                // no sensible defaults known
                if (holder.title != null) holder.title.setVisibility(View.GONE);
                if (holder.subtitle != null) holder.subtitle.setVisibility(View.GONE);
                if (holder.caption != null) holder.caption.setVisibility(View.GONE);

                // The item tag is what onClick and findViewWithTag use to map a view back to its
                // item.
                holder.view.setTag(item);
                View v = holder.view;
                v.setFocusable(true);
                v.setBackgroundResource(R.drawable.shape_media_item_idle);
                v.setOnTouchListener(new ScrollAwareTouchListener(v));
                v.setOnFocusChangeListener(new FocusBackgroundListener(v));

                // grid data
                holders.add(holder);
                holder.item = item;
                // Clicks go to the listener passed to newInstance.
                holder.view.setOnClickListener(clickListener);

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rows[row], cols[col]);

                // allocate together item and it's needed spaces
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;

                // These locals shadow the fields and hold the same counts, taken from the spec
                // arrays.
                int rowCount = rows.length;
                int colCount = cols.length;

                // always same regardless of position
                layoutParams.topMargin = spacer;
                layoutParams.bottomMargin = spacer;
                layoutParams.leftMargin = spacer;
                layoutParams.rightMargin = spacer;

                // Edge flags come from the item index. Example with 2 rows and 5 columns: items 0
                // to 4 are the top row, 5 to 9 the bottom row, and items 0 and 5 get the left
                // padding.
                boolean topRow = i < colCount;
                boolean bottomRow = i >= (rowCount * colCount - colCount);
                boolean leftMargin = i % colCount == 0;
                boolean rightMargin = i % colCount == (colCount - 1);

                if (topRow) {
                    layoutParams.topMargin = imagePadVertical;
                }
                if (bottomRow) {
                    layoutParams.bottomMargin = imagePadVertical;
                }
                if (leftMargin) {
                    layoutParams.leftMargin = imagePadHorizontal;
                }
                if (rightMargin) {
                    layoutParams.rightMargin = imagePadHorizontal;
                }

                // Row wraps back to 0 once it reaches rowCount; col returns to 0 after each full
                // row. Example with 5 columns: item 5 is placed at row 1, column 0.
                if (row % rowCount == 0) row = 0;
                // just use two indices to travel down the items, row index wraps around rowCount, column index is new for every row
                if (++col % colCount == 0) {
                    ++row;
                    col = 0;
                }

                grid.addView(holder.view, layoutParams);
            }
        }
        return grid;
    }

    @Override
    public void onStart() {
        super.onStart();
        String log = "onStart() - " + this;
        // Paired with removeListener in onStop, so the fragment only hears loader results between
        // start and stop.
        loader.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String log = "onResume() - " + this;

        // The loader is swapped only after authorization arrives; the listener moves from the old
        // loader to the new one.
        if (usingDummyLoader) {
            // authorization status may have changed
            if (helper.isAuthorized()) {
                String s = "validateMediaItemLoader() - dummy loader replaced with functional one: " + this;
                loader.removeListener(this);
                loader = MediaItemLoaderFactory.create();
                loader.addListener(this);
                usingDummyLoader = false;
            } else {
                String s = "validateMediaItemLoader() - WARNING - native libraries were not loaded: " + this;
            }
        }
        // Loading is asked for again on every resume.
        loadContent2(items);
    }

    private void loadContent2(Vector<MediaItem> items) {
        if (items != null) {
            String log = "loadContent() - " + this;
            // Playable items are bound later, in onMediaItemLoaded; the others are bound
            // immediately.
            for (MediaItem item : items) {
                if (item.isPlayable()) {
                    if (loader.isLoadable(item)) {
                        loader.loadItem(item);
                    } else {
                        String s = "... already in download queue: " + item.getId();
                    }
                } else {
                    bindItem(item);
                }
            }
        }
    }

    /**
     * Fills the cell whose holder item is the same object as mediaItem, compared with ==; an item
     * with no such cell is ignored. Each text view shows id, name or summary, and an empty value
     * hides it.
     */
    private void bindItem(MediaItem mediaItem) {
        MediaItemViewHolder holder = null;
        for (MediaItemViewHolder h : holders) {
            if (h.item == mediaItem) {
                holder = h;
                break;
            }
        }
        if (holder != null) {
            String text = mediaItem.getId();
            if (holder.title != null) {
                if (text.length() > 0) {
                    holder.title.setText(Html.fromHtml(text));
                    holder.title.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setVisibility(View.GONE);
                }
            }
            if (holder.subtitle != null) {
                text = mediaItem.getName();
                if (text.length() > 0) {
                    holder.subtitle.setText(text);
                    holder.subtitle.setVisibility(View.VISIBLE);
                } else {
                    holder.subtitle.setVisibility(View.GONE);
                }
            }
            if (holder.caption != null) {
                text = mediaItem.getSummary();
                if (text.length() > 0) {
                    holder.caption.setText(text);
                    holder.caption.setVisibility(View.VISIBLE);
                } else {
                    holder.caption.setVisibility(View.GONE);
                }
            }
            // The default image is set before the fetch, so it stays in place when the resource
            // key is empty or there is no image fetcher.
            holder.image.setImageResource(R.drawable.default_background);

            text = mediaItem.getResource(metric.resource);
            if (!text.isEmpty() && imageFetcher != null) {
                imageFetcher.loadImage(text, holder.image);
            }
        }
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener caller, MediaItem item, boolean internal) {
        String s = "onLoaded() - " + item;

        // The loaded item must be the same object the cell was built with for bindItem to find its
        // cell.
        bindItem(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        String log = "onStop() - " + this;
        loader.removeListener(this); // no more calls to this listener instance
        // The loader is kept after stopping; onStart attaches the listener again.
        loader.cancel();
    }
}

/**
 * Read by setSection for the row count, by updateAdapterData for row trimming and resizing, and by
 * the page fragment to decide on vertical gaps.
 */
public enum RowCountPolicy {
    CONFIG_DEFINED, AUTO_ADJUST, USER_DEFINED_MAX_ROWS
}
}
