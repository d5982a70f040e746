/*
 * Shows a section's channels in a GridView backed by a ChannelBrowsingAdapter. setSection picks
 * the adapter metric and whether live mode is on. start, showItems and setData turn an item list
 * into grid cells and hand them to the adapter; start and showItems also begin loading. The
 * adapter reports each loaded channel back through onMediaItemLoaded, which passes the channel's
 * current and next programmes to the adapter and refreshes the grid. The grid exists only after
 * onFinishInflate, so setSection, setFocusToItem and the listener setters must be called after
 * inflation.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.GridView;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.library.ui.adapters.ChannelBrowsingAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.player.VideoSelector;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.homescreen.LiveSection;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

public class ChannelBrowsingView extends FrameLayout implements VideoSelector, MediaItemLoadListener {

    private GridView gridView;
    /**
     * Created in the constructor rather than in onFinishInflate, so adapter setters such as
     * setBackgroundSelector work before the layout is inflated.
     */
    ChannelBrowsingAdapter adapter;
    Section section = null;
    /**
     * Set only by setSection for a LiveSection. It decides whether buildItemList expands channels
     * into three-column rows.
     */
    private boolean liveMode = false;

    public ChannelBrowsingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new ChannelBrowsingAdapter(context);
        // Registers this view as the adapter's external listener, so load results come back to
        // onMediaItemLoaded with listener == this.
        adapter.setExternalListener(this);
        adapter.setUseLoader(true);
    }

    public void setBackgroundSelector(int drawableId) {
        adapter.setBackgroundResource(drawableId);
    }

    public String toString() {
        return "ChannelBrowsingView@Section=" + section;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // gridView stays null until this point, and every method that touches the grid depends on
        // this having run.
        gridView = (GridView) findViewById(R.id.video_selector_list);

        View emptyView = findViewById(R.id.empty_view);
        gridView.setEmptyView(emptyView);
        gridView.setAdapter(adapter);
    }

    @Override
    public final void start() {
        String tag = "start() - " + this;
        if (section != null) {
            Vector<MediaItem> items = section.getItemList();
            adapter.setItems(buildItemList(items));
            adapter.startLoading();
        }
    }

    /**
     * Same as start, but shows the caller's list instead of the section's own items. It does
     * nothing until setSection has given a non-null section.
     */
    public final void showItems(Vector<MediaItem> items) {
        String tag = "start() - " + this + ", " + items;
        if (section != null) {
            adapter.setItems(buildItemList(items));
            adapter.startLoading();
        }
    }

    /**
     * Replaces the grid contents without starting the loader, and does not require a section.
     */
    public void setData(Vector<MediaItem> items) {
        adapter.setItems(buildItemList(items));
    }

    //
    // In live mode the grid has three columns: a header row with day
    // labels, then for each channel the channel itself, its current and
    // its next programme (or a placeholder when one is missing).
    //
    private Vector<MediaItem> buildItemList(Vector<MediaItem> items) {

        // Example with two LiveContainers, where the first has a current programme but no next
        // one: 3 header cells, then container1, its current item and a placeholder, then
        // container2 and its two cells, giving 9 cells, which makes three full rows in a
        // three-column grid.
        if (liveMode) {

            Vector<MediaItem> buildItems = new Vector<MediaItem>();

            //
            // first line
            //
            buildItems.add(new CeMediaItemFactory.DaySeparator("Channel"));
            buildItems.add(new CeMediaItemFactory.DaySeparator("Now"));
            buildItems.add(new CeMediaItemFactory.DaySeparator("Next"));

            //
            // channel listing lines
            //
            for (MediaItem item : items) {
                if (item instanceof LiveContainer) {
                    LiveContainer container = (LiveContainer) item;

                    buildItems.add(container);

                    //
                    // NOW line
                    //
                    MediaItem nowItem = container.getCurrentItem();
                    if (nowItem != null) {
                        buildItems.add(nowItem);
                    } else {
                        // A missing programme marks the channel as expanded, and onMediaItemLoaded
                        // clears that flag once the channel's programmes arrive.
                        container.setExpanded(true);
                        nowItem = CeMediaItemFactory.createPlaceholderProgramItem();
                        buildItems.add(nowItem);
                    }

                    //
                    // NEXT line
                    //
                    MediaItem nextItem = container.getNextItem();
                    if (nextItem != null) {
                        buildItems.add(nextItem);
                    } else {
                        container.setExpanded(true);
                        nextItem = CeMediaItemFactory.createPlaceholderProgramItem();
                        buildItems.add(nextItem);
                    }

                } else {
                    // Items that are not LiveContainers are left out of the live grid entirely.
                    continue;
                }
            }

            return buildItems;
        } else {
            // Outside live mode the caller's vector is handed to the adapter as is, with no header
            // row.
            return items;
        }
    }

    /**
     * stop only stops adapter loading.
     */
    @Override
    public final void stop() {
        adapter.stopLoading();
    }

    @Override
    public void setSection(Section section) {
        // When section is null the metric is left unchanged, and the instanceof check below fails,
        // so liveMode keeps its previous value.
        this.section = section;
        if (this.section != null) {
            Metric metric = Face.getInstance().getMetric(getContext(), this.section.getLayoutComposition());
            String tag = "updateWidth() - " + metric;
            adapter.setMetric(metric);
        }

        // A LiveSection without EPG data becomes a single stretched column. A section that is not
        // live leaves both the column count and liveMode untouched.
        if (section instanceof LiveSection) {
            liveMode = ((LiveSection) section).getHasEpg();
            if (liveMode == false) {
                gridView.setNumColumns(1);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            }
        }
    }

    @Override
    public void setFocusToItem(MediaItem item) {
        if (section != null) {
            String tag = "setFocusToItem() - " + item + ", " + adapter.indexOfItem(item);
            // The grid position comes from the adapter's own index of the item, so the item must
            // be one of the cells built by buildItemList.
            gridView.setSelection(adapter.indexOfItem(item));
            gridView.requestFocus();
            adapter.setSelectedItem(item);
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setImageFetcher(ImageFetcher imageFetcher) {
        adapter.setImageFetcher(imageFetcher);
    }

    @Override
    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener listener) {
        gridView.setOnItemClickListener(new ChannelBrowsingItemClickListener(this, listener));
    }

    @Override
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener listener) {

    }

    @Override
    public void setCallbackDuringFling(boolean callbackDuringFling) {

    }

    //
    // Interface: VideoSelector
    //
    @Override
    public final void reloadVideosIfNeeded() {
        // Only switches the adapter's loader off. Nothing is reloaded here.
        adapter.setUseLoader(false);
    }

    @Override
    public final MediaItem getSelectedItem() {
        return null;
    }

    @Override
    public final void startAnimation2(Animation animation) {
        startAnimation(animation);
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener listener, MediaItem item, boolean loaded) {
        // Reacts only to loads that the adapter started with this view as the external listener.
        if (listener == this) {
            String tag = "onLoaded() - " + item + ", success: true";
            if (item instanceof LiveContainer) {
                LiveContainer container = (LiveContainer) item;
                // Clears the expanded flag that buildItemList set when it inserted placeholders,
                // then hands the container's current and next items to the adapter.
                container.setExpanded(false);
                adapter.replaceNext(container, container.getCurrentItem());
                adapter.replaceAfterNext(container, container.getNextItem());

                // Without this notification the grid would keep drawing the old cells.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void setSelectorDrawables(int selectorFocused, int selectorFocusedWorkaround) {
        gridView.setOnFocusChangeListener(new ChannelBrowsingFocusListener(this,
                selectorFocused, selectorFocusedWorkaround));
    }
    public void setActivationTextColor(int color) {
        adapter.setSelectedTextColor(color);
    }
    public final void activate() {
        adapter.setShowLogicalNumber(true);
    }

}
