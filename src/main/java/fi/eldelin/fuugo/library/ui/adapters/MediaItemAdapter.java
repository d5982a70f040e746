/*
 * Backs a list or grid of media items held in a Vector, building each row from the metric's layout
 * and filling its texts, selection state, mask and image. For playable items the loader can
 * handle, rows are handed to the loader instead of loading images directly, and onMediaItemLoaded
 * repaints the list when the loader reports for this adapter. startLoading and stopLoading are
 * meant as a pair and both pick the same listener, the external one if set, else this adapter.
 * getItemView reads metric on every row and mask on rows with a mask view, so set them before the
 * list is shown.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.BoxMetric;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.image.Mask;

import java.util.Vector;

public class MediaItemAdapter extends BaseAdapter implements MediaItemLoadListener {
    /**
     * Shared with subclasses; setItems adopts the caller's Vector instead of copying it.
     */
    protected Vector<MediaItem> items = new Vector<>();
    /**
     * Created from the factory at construction; listeners are attached only between startLoading
     * and stopLoading.
     */
    protected MediaItemLoader loader = MediaItemLoaderFactory.create();
    /**
     * When set, it is registered with the loader instead of this adapter, so this adapter's
     * onMediaItemLoaded gets no events and no repaint follows a load.
     */
    private MediaItemLoadListener externalListener = null;
    /**
     * When false, every row loads its images directly and the loader is bypassed.
     */
    protected boolean useLoader = true;
    protected Metric metric = null;
    private Mask mask = null;
    protected ImageFetcher imageFetcher;
    protected Context context;
    protected int backgroundResource = 0;
    /**
     * Compared by reference in getItemView, so only the exact instance passed to setSelectedItem
     * is highlighted.
     */
    private MediaItem selectedItem = null;
    /**
     * Zero means unset; selection is then shown through the row's activated state instead of text
     * color.
     */
    private int selectedTextColor = 0;
    private boolean showLogicalNumber = false;

    public MediaItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return getMediaItem(position);
    }

    public final void setShowLogicalNumber(boolean show) {
        showLogicalNumber = show;
    }

    public final void setBackgroundResource(int resource) {
        this.backgroundResource = resource;
    }

    public final void setImageFetcher(ImageFetcher fetcher) {
        this.imageFetcher = fetcher;
    }

    public final void setMetric(Metric metric) {
        this.metric = metric;
    }

    public final void setMask(Mask mask) {
        this.mask = mask;
    }

    public final void setItems(Vector<MediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setSelectedItem(MediaItem item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    /**
     * Attaches either the external listener or this adapter, never both.
     */
    public void startLoading() {
        if (externalListener != null) {
            loader.addListener(externalListener);
        } else {
            loader.addListener(this);
        }
    }

    /**
     * Cancels pending loads, then detaches whichever listener is chosen now; changing the external
     * listener between start and stop leaves the earlier one attached.
     */
    public void stopLoading() {
        loader.cancel();

        if (externalListener != null) {
            loader.removeListener(externalListener);
        } else {
            loader.removeListener(this);
        }
    }

    /**
     * Takes effect at the next startLoading or stopLoading call.
     */
    public final void setExternalListener(MediaItemLoadListener listener) {
        String message = "setExternalMediaItemLoaderListener() - " + listener + " intercepts now events";
        this.externalListener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public final MediaItem getMediaItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are inserted or removed.
        return position;
    }

    public final int indexOfItem(MediaItem ce) {
        // Matches with equals and returns -1 when the item is absent.
        return items.indexOf(ce);
    }

    public final void setUseLoader(boolean useLoader) {
        this.useLoader = useLoader;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView);
    }

    /**
     * Also used by subclasses for generic rows; a recycled convertView must have been created
     * here, because its tag is cast to MediaItemHolder.
     */
    protected final View getItemView(int position, View convertView) {
        MediaItemHolder holder;

        if (convertView == null) {
            convertView = MediaItemViewFactory.inflateItemFromContext(context, metric);

            holder = new MediaItemHolder();

            holder.itemView = convertView;

            holder.primaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_primary_text);
            holder.secondaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_secondary_text);
            holder.tertiaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_tertiary_text);
            holder.imageView = (ImageView) convertView.findViewById(R.id.adapter_media_item_imageview);
            holder.maskView = (ImageView) convertView.findViewById(R.id.adapter_media_item_mask);
            // Looked up only for box metrics; otherwise it stays null, and loadImages only touches
            // it for box metrics.
            if (metric instanceof BoxMetric) {
                holder.boxBackground = (ImageView) convertView.findViewById(R.id.adapter_media_item_boxbackground);
            }

            convertView.setTag(holder);
        } else {
            holder = (MediaItemHolder) convertView.getTag();
        }
        // Set background if defined.
        if (backgroundResource != 0) {
            convertView.setBackgroundResource(backgroundResource);
        }

        MediaItem mi = items.elementAt(position);

        {
            // Both branches set state explicitly because a recycled row keeps the color or
            // activated flag of the item it showed before.
            if (mi == selectedItem) {
                if (selectedTextColor != 0) {
                    holder.primaryText.setTextColor(selectedTextColor);
                } else {
                    holder.itemView.setActivated(true);
                }
            } else {
                if (selectedTextColor != 0) {
                    holder.primaryText.setTextColor(context.getResources().getColor(R.color.text_primary));
                } else {
                    holder.itemView.setActivated(false);
                }
            }
	    }

        String numberId = mi.getId();
        // With logical numbers on, an id "News" with number "5" becomes "5. News"; an empty number
        // leaves the id as is.
        if (showLogicalNumber) {
            String number = mi.getProperty(Property.LOGICAL_NUMBER);
            if (!number.isEmpty()) {
                numberId = number + ". " + numberId;
            }
        }

        // Each line's visibility comes from a different metric flag, and a line also collapses
        // when its text is empty.
        setTextOrHide(holder.primaryText, numberId, metric.getVisible());
        setTextOrHide(holder.secondaryText, mi.getName(), metric.getSelectable());
        setTextOrHide(holder.tertiaryText, mi.getSummary(), metric.getShowIcon());

        // First set default background. Actual bitmap is loaded on background.
        holder.imageView.setImageResource(R.drawable.default_background);
        // The image is inset so it fits the masked area: with padding 100 and mask scale 0.8, px
        // is 80 and each side gets (100 - 80) / 2 = 10 pixels; the vertical inset is worked out
        // the same way from spacing.
        if (holder.maskView != null) {
            int px = (int) (metric.padding * mask.getScale());
            int widthPadding = (metric.padding - px) / 2;
            int py = (int) (metric.spacing * mask.getScale());
            int heightPadding = (metric.spacing - py) / 2;

            holder.imageView.setPadding(widthPadding, heightPadding, widthPadding, heightPadding);

            ImageFetcher maskFetcher = imageFetcher;
            maskFetcher.loadImage(mask.getImage(), holder.maskView);
        }
        // Playable items go through the loader when it is enabled and the item is loadable.
        if (mi.isPlayable() && useLoader) {
            // Loader-handled items keep the default image here; when the loader reports to this
            // adapter, onMediaItemLoaded repaints and the row is bound again.
            if (loader.isLoadable(mi) == false) {
                loadImages(mi, holder);
            } else {
                loader.loadItem(mi);
            }
        } else {
            loadImages(mi, holder);
        }

        return convertView;
    }

    /**
     * Loads the metric's resource into the image view unless it is empty or there is no fetcher;
     * box metrics also load the box label image into the box background.
     */
    private void loadImages(MediaItem mi, MediaItemHolder holder) {
        String resource = mi.getResource(metric.resource);
        if (resource.length() > 0 && imageFetcher != null) {
            imageFetcher.loadImage(resource, holder.imageView);
        }
        if (metric instanceof BoxMetric && imageFetcher != null) {
            BoxMetric boxMetric = (BoxMetric) metric;
            imageFetcher.loadImage(boxMetric.label, holder.boxBackground);
        }
    }

    /**
     * A null view is skipped so layouts without that text line still bind; shown text is parsed as
     * HTML, so markup in item strings is rendered.
     */
    private static void setTextOrHide(TextView view, String text, boolean visible) {

        if (view == null) {
            return;
        }

        if (visible) {
            if (text.length() > 0) {
                view.setText(Html.fromHtml(text));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener listener, MediaItem mi, boolean error) {
        // Repaints only for events addressed to this adapter, as the loader keeps a list of
        // listeners.
        if (listener == this) {
            notifyDataSetChanged();
        }
    }

    /**
     * Affects rows bound after the call; no repaint is requested.
     */
    public final void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

}
