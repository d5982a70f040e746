/*
 * Extends the media item adapter for channel browsing with three row kinds: program items as a
 * title-only row with the image hidden, day separators as a small-font heading, and any other
 * media item through the inherited item view. When autoRefresh is true, startLoading posts a
 * ChannelRefresher on the adapter's own Handler, which repaints the list and re-posts itself each
 * minute until stopLoading clears the Handler. The two replace methods overwrite the neighbours of
 * a given item in place and send no change notification.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

public class ChannelBrowsingAdapter extends MediaItemAdapter {
    /**
     * Read only by startLoading; while false, startLoading just registers the loader listener and
     * no periodic repaint runs.
     */
    private boolean autoRefresh = false;
    /**
     * Created on the constructing thread's looper, so refresh runnables run on that thread;
     * stopLoading empties its whole queue.
     */
    private Handler handler = new Handler();

    public ChannelBrowsingAdapter(Context context) {
        super(context);
    }

    /**
     * Overwrites the item right after currentItem. An absent currentItem makes indexOf return -1,
     * so index 0 is replaced; if currentItem is last, Vector.remove throws
     * ArrayIndexOutOfBoundsException. A null newItem leaves the list unchanged, and the caller has
     * to call notifyDataSetChanged for the list to show the change.
     */
    public final void replaceNext(MediaItem currentItem, MediaItem newItem) {
        if (newItem != null) {
            int index = items.indexOf(currentItem);
            items.remove(index + 1);
            items.add(index + 1, newItem);
        }
    }

    /**
     * Same as replaceNext but two places on: with currentItem at index 3, index 5 is replaced; an
     * absent currentItem replaces index 1.
     */
    public final void replaceAfterNext(MediaItem currentItem, MediaItem newItem) {
        if (newItem != null) {
            int index = items.indexOf(currentItem);
            items.remove(index + 2);
            items.add(index + 2, newItem);
        }
    }

    @Override
    public final void startLoading() {
        super.startLoading();
        if (autoRefresh) {
            scheduleRefresh();
        }
    }

    /**
     * Posts one refresher 60000 ms ahead, and the refresher calls back here, so each call starts
     * one self-sustaining cycle; calling it twice runs two cycles side by side.
     */
    final void scheduleRefresh() {
        handler.postDelayed(new ChannelRefresher(this), 60000);
    }

    @Override
    public final void stopLoading() {
        super.stopLoading();
        handler.removeCallbacksAndMessages(null); // Removes all callbacks and messages.
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getItemViewType returns (0, 1 and 2), so a recycled view
        // is only handed back for a row of the same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // ProgramItem is tested first, so a program always maps to 0 even if it also matches a
        // later type.
        MediaItem ce = items.get(position);

        if (ce instanceof ProgramItem) {
            return 0;
        } else if (ce instanceof DaySeparator) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItem ce = items.get(position);

        // Branch order mirrors getItemViewType, so a recycled convertView here always carries the
        // holder type created in the same branch.
        if (ce instanceof ProgramItem) {
            ChannelItemHolder holder;

            if (convertView == null) {
                Context parentContext = context;
                // Uses the same metric-sized item layout as the base adapter, but only the image
                // and primary text are bound.
                convertView = MediaItemViewFactory.inflateItemFromContext(parentContext, metric);
                holder = new ChannelItemHolder();

                holder.itemView = convertView;
                holder.imageView = (ImageView) convertView.findViewById(R.id.adapter_media_item_imageview);
                holder.titleView = (TextView) convertView.findViewById(R.id.adapter_media_item_primary_text);

                convertView.setTag(holder);
            } else {
                holder = (ChannelItemHolder) convertView.getTag();
            }

            // Set background if defined.
            if (backgroundResource != 0) {
                convertView.setBackgroundResource(backgroundResource);
            }

            // Gives the title the image's layout height, so the row keeps its height once the
            // image is hidden below.
            ViewGroup.LayoutParams param = holder.titleView.getLayoutParams();
            param.height = holder.imageView.getLayoutParams().height;

            holder.imageView.setVisibility(View.GONE);

            // Same element as ce, read again by position.
            MediaItem mi = items.elementAt(position);

            if (mi instanceof ProgramItem) {
                ProgramItem pi = (ProgramItem) mi;

                holder.titleView.setText(pi.getId());
                // Visibility is set in both branches because a recycled row may still be invisible
                // from a recording program; recording programs keep their slot but are drawn
                // invisible.
                if (pi.isRecording() == false) {
                    holder.itemView.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.setVisibility(View.INVISIBLE);
                    holder.titleView.setText("bogus");
                }
            }
        } else if (ce instanceof DaySeparator) {
            SeparatorHolder holder;

            if (convertView == null) {
                // Inflated without a parent, so the layout's root parameters are ignored and the
                // list supplies its own.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.adapter_separator, null);
                holder = new SeparatorHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.adapter_separator_title);
                // The pixel text size from font_small is applied only when the view is first
                // created; recycled separators keep it.
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
                convertView.setTag(holder);
            } else {
                holder = (SeparatorHolder) convertView.getTag();
            }

            MediaItem mi = items.elementAt(position);

            holder.titleView.setText(mi.getId());
        } else if (ce instanceof MediaItem) {
            // Any other media item gets the base adapter's full row, with texts, selection state
            // and image loading.
            convertView = getItemView(position, convertView);
        } else {
            // Reached only for a null entry, since every non-null element of items is a MediaItem.
            convertView = null;
        }

        return convertView;
    }
}
