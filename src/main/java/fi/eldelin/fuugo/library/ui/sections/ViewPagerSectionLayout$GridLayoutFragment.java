package fi.eldelin.fuugo.library.ui.sections;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R$dimen;
import fi.eldelin.fuugo.library.R$drawable;
import fi.eldelin.fuugo.library.R$id;
import fi.eldelin.fuugo.library.R$layout;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.BoxMetric;
import fi.eldelin.fuugo.library.ui.face.GridMetric;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/**
 * One pager page. Its items go row by row into a rowCount x columnCount GridLayout. Playable items
 * are bound after the loader delivers them, the others at once.
 */
public class ViewPagerSectionLayout$GridLayoutFragment extends Fragment implements MediaItemLoadListener {

    private Vector<MediaItem> items;
    private Metric metric;
    private int page;
    private String name;

    private View.OnClickListener clickListener;
    private FragmentHelper helper = null;
    private ImageFetcher imageFetcher = null;
    private MediaItemLoader loader = null;
    private boolean usingDummyLoader = false;
    private Vector<MediaItemViewHolder> holders = new Vector<MediaItemViewHolder>();

    private int width = 0;
    private int height = 0;
    private boolean autoSize = true;
    private ViewPagerSectionLayout$RowCountPolicy rowCountPolicy = ViewPagerSectionLayout$RowCountPolicy.CONFIG_DEFINED;
    private int rowCount;
    private int columnCount;

    /**
     * State lives only in fields, not in an arguments Bundle. A fragment the framework re-creates
     * has no metric or items, so onCreateView returns null and nothing loads.
     */
    static ViewPagerSectionLayout$GridLayoutFragment newInstance(String name, int page,
                                          Vector<MediaItem> items,
                                          Metric metric,
                                          View.OnClickListener clickListener,
                                          int width, int height,
                                          boolean autoSize,
                                          ViewPagerSectionLayout$RowCountPolicy rowCountPolicy,
                                          int rowCount, int columnCount) {
        ViewPagerSectionLayout$GridLayoutFragment fragment = new ViewPagerSectionLayout$GridLayoutFragment();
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
        // The host activity must implement FragmentHelper. Otherwise this throws with a clearer
        // message.
        try {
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
        // Without authorization a null loader is used until onResume finds authorization.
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
        if (metric != null) {
            grid = (GridLayout)inflater.inflate(R$layout.fragment_grid_layout, container, false);
            // Both counts must be positive: they size the spec arrays and divide the available
            // space.
            grid.setColumnCount(columnCount);
            grid.setRowCount(rowCount);

            int spacer = getResources().getDimensionPixelSize(R$dimen.spacer_pager);
            // Each inner gap is two spacers, one cell's right margin plus the next cell's left.
            // Example: 5 columns, spacer 4 gives 4*8 = 32.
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
            if (autoSize) {
                // Example: width 1000, wm 32, 5 columns gives a width limit of 193 per cell.
                int heightLimit = (height - hm) / rowCount;
                int widthLimit = (width - wm) / columnCount;
                Size newSize = Size.fitSize(widthLimit, heightLimit, s.width, s.height);
                int wasted = s.height - gapHeight; // text etc
                // Scales the metric's padding by how far the fitted height exceeds the fixed part.
                // Example: item height 200, spacing 150, fitted height 170 gives wasted 50 and f =
                // 120/150 = 0.8. With padding 180 the width is 144.
                double f = (double)(newSize.height - wasted) / gapHeight;
                imageWidth = (int)Math.ceil(f * padding);

                imageHeight = newSize.height;

                // check if vertical breathing room is needed
                boolean needInfiniteScroll = rowCount * imageHeight + hm < height;
                boolean needGaps = rowCountPolicy == ViewPagerSectionLayout$RowCountPolicy.AUTO_ADJUST || needInfiniteScroll;

                imagePadVertical = needGaps ? (height - hm - rowCount * imageHeight) / 2 : 0;
                // The leftover width goes to the outer edges of the first and last columns. It
                // goes negative when the row is wider than the page.
                imagePadHorizontal = (width - wm - columnCount * imageWidth) / 2;
            } else {
                imageWidth = s.width;
                imageHeight = s.height;
                imagePadVertical = 0;
                imagePadHorizontal = (width - wm - columnCount * imageWidth) / 2;
            }

            GridLayout.Spec rows[] = new GridLayout.Spec[rowCount];
            GridLayout.Spec cols[] = new GridLayout.Spec[columnCount];
            for (int i = 0; i < rowCount; i++)
                rows[i] = GridLayout.spec(i);
            for (int i = 0; i < columnCount; i++)
                cols[i] = GridLayout.spec(i);

            // Expects at most rowCount * columnCount items. Further items wrap back to row 0 over
            // earlier cells.
            for (int i = 0, row = 0, col = 0; i < items.size(); ++i) {
                MediaItem item = items.get(i);
                MediaItemViewHolder holder = new MediaItemViewHolder();
                holder.view = MediaItemViewFactory.inflateItemView(inflater, metric);
                holder.title = (TextView)holder.view.findViewById(R$id.adapter_media_item_primary_text);
                holder.subtitle = (TextView)holder.view.findViewById(R$id.adapter_media_item_secondary_text);
                holder.caption = (TextView)holder.view.findViewById(R$id.adapter_media_item_tertiary_text);
                holder.image = (ImageView)holder.view.findViewById(R$id.adapter_media_item_imageview);

                // no sensible defaults known
                if (holder.title != null) holder.title.setVisibility(View.GONE);
                if (holder.subtitle != null) holder.subtitle.setVisibility(View.GONE);
                if (holder.caption != null) holder.caption.setVisibility(View.GONE);

                // The section's click handler reads the MediaItem from this tag.
                holder.view.setTag(item);
                View v = holder.view;
                v.setFocusable(true);
                v.setBackgroundResource(R$drawable.shape_media_item_idle);
                v.setOnTouchListener(new ScrollAwareTouchListener(v));
                v.setOnFocusChangeListener(new FocusBackgroundListener(v));

                // grid data
                holders.add(holder);
                holder.item = item;
                holder.view.setOnClickListener(clickListener);

                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rows[row], cols[col]);

                // allocate together item and it's needed spaces
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;

                int rowCount = rows.length;
                int colCount = cols.length;

                // always same regardless of position
                layoutParams.topMargin = spacer;
                layoutParams.bottomMargin = spacer;
                layoutParams.leftMargin = spacer;
                layoutParams.rightMargin = spacer;

                // Edges are judged from the full grid, not the filled part. Example: at 3x5 with 7
                // items no cell counts as bottom row.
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
        // Loader callbacks reach this fragment only between onStart and onStop.
        loader.addListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String log = "onResume() - " + this;

        // Authorization is checked again on every resume while the null loader is in use.
        if (usingDummyLoader) {
            // authorization status may have changed
            if (helper.isAuthorized()) {
                String s = "validateMediaItemLoader() - dummy loader replaced with functional one: " + this;
                loader = MediaItemLoaderFactory.create();
                usingDummyLoader = false;
            } else {
                String s = "validateMediaItemLoader() - WARNING - native libraries were not loaded: " + this;
            }
        }
        // Runs on every resume. isLoadable() keeps items already queued from being queued twice.
        loadContent2(items);
    }

    /**
     * Playable items are bound only when the loader reports them. Items it refuses are not bound
     * here.
     */
    private void loadContent2(Vector<MediaItem> items) {
        if (items != null) {
            String log = "loadContent() - " + this;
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
     * Holders match by reference, so an item that isn't the instance shown is ignored. Every item
     * layout must contain the image view.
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
            // Reset to the default before any fetch, so an item without an image resource never
            // keeps an older picture.
            holder.image.setImageResource(R$drawable.default_background);

            text = mediaItem.getProperty(metric.resource);
            if (!text.isEmpty() && imageFetcher != null) {
                imageFetcher.loadImage(text, holder.image);
            }
        }
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener caller, MediaItem item, boolean internal) {
        String s = "onLoaded() - " + item;

        bindItem(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        String log = "onStop() - " + this;
        loader.removeListener(this); // no more calls to this listener instance
        loader.cancel();
    }
}
