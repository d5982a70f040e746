/*
 * Shows the media items of one section in a ListView inside this FrameLayout, using a
 * MediaItemAdapter that also reports item loads back here. The list is bound in onFinishInflate,
 * so setSection, setFocusToItem and setMediaItemSelectionListener must run after inflation because
 * they use it. start copies the section's items into the adapter and starts loading, and stop
 * halts loading. Load results either swap in the items of a loaded container belonging to the
 * section, or refresh the list when a matching item finishes loading.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ListView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

public class ListVideoSelector extends FrameLayout implements VideoSelector, MediaItemLoadListener {

    /**
     * Stays null until setSection is called; start and setFocusToItem then do nothing.
     */
    Section section = null;
    MediaItemAdapter adapter;
    private ListView list;

    public ListVideoSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.adapter = new MediaItemAdapter(context);
        // Registers this view as the adapter's external listener, so item loads can reach
        // onMediaItemLoaded.
        adapter.setExternalListener(this);
    }

    public void setBackgroundSelector(int drawableId) {
        adapter.setBackgroundResource(drawableId);
    }

    @Override
    public String toString() {
        return "ListVideoSelector@" + "Section=" + section;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = (ListView) findViewById(R.id.video_selector_list);
        // The empty view is shown in place of the list while the adapter holds no items.
        list.setEmptyView(findViewById(R.id.empty_view));
        list.setAdapter(adapter);
    }

    @Override
    public final void start() {
        String tag = "start() - " + this;
        // Without a section, start leaves the adapter's current items in place and starts no
        // loading.
        if (section != null) {
            Vector<MediaItem> items = section.getItemList();
            adapter.setItems(items);
            adapter.startLoading();
        }
    }

    /**
     * Replaces the adapter's items without starting loading and without changing the section's own
     * list.
     */
    public void setData(Vector<MediaItem> data) {
        adapter.setItems(data);
    }

    @Override
    public final void stop() {
        adapter.stopLoading();
    }

    @Override
    public void setSection(Section s) {
        this.section = s;
        if (this.section != null) {
            // The metric comes from the section's layout composition. LAYOUT_3 gives the list a
            // fixed curtain width; any other layout makes it exactly as wide as one measured item.
            Metric metric = Face.getInstance().getMetric(getContext(), section.getLayoutComposition());
            String tag = "updateWidth() - " + metric;
            adapter.setMetric(metric);
            if (metric.layout == Section.ItemLayout.LAYOUT_3) {
                // Edits the list's existing LayoutParams object in place rather than setting new
                // params.
                list.getLayoutParams().width = getResources().getDimensionPixelSize(R.dimen.curtain_width);
            } else {
                Size size = MediaItemViewFactory.measureItem(getContext(), metric);
                list.getLayoutParams().width = size.width;
            }
        }
    }

    @Override
    public void setFocusToItem(MediaItem item) {
        if (section != null) {
            Vector<MediaItem> items = section.getItemList();
            // The index is taken from the section's list, which start also gives to the adapter,
            // so both use the same positions.
            int index = items.indexOf(item);
            list.setSelection(index);
            adapter.setSelectedItem(item);
        }
    }

    @Override
    public void setVisible(boolean value) {
        if (value) {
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
        // Each call replaces the earlier click listener; the new one wraps both this selector and
        // the given listener.
        list.setOnItemClickListener(new ListItemClickListener(this, listener));
    }


    @Override
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener focusListener) {
        // not supported by this view
    }

    @Override
    public void setCallbackDuringFling(boolean value) {
        // not supported by this view
    }

    @Override
    public final void reloadVideosIfNeeded() {
        // Only turns off the adapter's loader; nothing is reloaded here.
        adapter.setUseLoader(false);
    }

    @Override
    public final MediaItem getSelectedItem() {
        // Always returns null for this selector.
        return null;
    }

    @Override
    public final void startAnimation2(Animation animation) {
        // Delegates to View.startAnimation on this layout.
        startAnimation(animation);
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener sender, MediaItem item, boolean success) {
        // Events whose sender is not this selector are ignored.
        if (sender == this) {
            String tag = "onLoaded() - " + item + ", success: true";
            boolean found = false;
            if ((item instanceof MediaContainer)) {
                MediaContainer container = (MediaContainer) item;
                // A non-empty container of this section replaces both the section's list and the
                // adapter's items, so the two stay in step.
                if (!container.isEmpty2() && section.indexOf(container) != -1) {
                    section.replaceItems(container.getItems());
                    adapter.setItems(container.getItems());
                    found = true;
                }
            }

            // If no container replaced the items, the list is refreshed for each section child
            // whose index matches the loaded item, so several matches refresh it several times.
            if (!found) {
                for (MediaItem child : section.getItemList()) {
                    if (child.getIndex() == item.getIndex()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public void setActivationTextColor(int colorId) {
        adapter.setSelectedTextColor(colorId);
    }
}
