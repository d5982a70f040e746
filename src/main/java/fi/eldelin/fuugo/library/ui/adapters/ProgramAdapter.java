/*
 * Adapts a program guide list in which day separators become heading rows and programs become
 * guide rows with id, name and summary. Programs in the current set are highlighted and, with
 * progress updates on, show a bar of elapsed minutes out of the duration. With progress on,
 * startLoading starts a ProgramRefresher cycle on the adapter's Handler that repaints each minute
 * so the bars advance, and stopLoading clears it. Call enableProgressUpdates before startLoading,
 * because the flag is only read there and in getView.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ce.homescreen.CeMediaItemFactory.DaySeparator;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Vector;

public class ProgramAdapter extends MediaItemAdapter {
    /**
     * Without it no row is highlighted or shows a bar, and no periodic repaint starts.
     */
    private boolean progressEnabled = false;
    /**
     * Membership is tested with contains, which uses equals; setCurrentItems adopts the caller's
     * Vector, and setCurrentItem then clears that same Vector in place.
     */
    private Vector<MediaItem> currentItems = new Vector<MediaItem>();
    private Handler handler = new Handler();
    private boolean showTertiaryText = true;

    public ProgramAdapter(Context context) {
        super(context);
    }

    public final void enableProgressUpdates() {
        progressEnabled = true;
    }

    /**
     * Replaces the current set with one program; no repaint is requested, so it shows at the next
     * refresh or rebind.
     */
    public final void setCurrentItem(ProgramItem programItem) {
        currentItems.clear();
        currentItems.add(programItem);
    }

    public final void setCurrentItems(Vector<MediaItem> newItems) {
        this.currentItems = newItems;
    }

    public final void hideTertiaryText() {
        showTertiaryText = false;
    }

    @Override
    public final void startLoading() {
        super.startLoading();
        if (progressEnabled) {
            scheduleRefresh();
        }
    }

    /**
     * A one-minute delay matches the minute resolution of the progress bar.
     */
    final void scheduleRefresh() {
        handler.postDelayed(new ProgramRefresher(this), 60000);
    }

    @Override
    public final void stopLoading() {
        super.stopLoading();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds, matching the 0 and 1 from getItemViewType.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MediaItem ce = items.get(position);

        // Everything that is not a separator shares type 1, so program rows recycle each other.
        if (ce instanceof DaySeparator) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MediaItem ce = items.get(position);

        if (ce instanceof DaySeparator) {
            ProgramSeparatorHolder holder;

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Unlike the channel list, separator text size is left to the layout.
                convertView = inflater.inflate(R.layout.adapter_separator, null);
                holder = new ProgramSeparatorHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.adapter_separator_title);
                convertView.setTag(holder);
            } else {
                holder = (ProgramSeparatorHolder) convertView.getTag();
            }

            MediaItem mi = items.elementAt(position);
            holder.titleView.setText(mi.getId());
        } else if (ce instanceof ProgramItem) {
            ProgramItem pi = (ProgramItem) ce;
            EpgHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Guide rows use their own layout rather than the metric-based one, so metric,
                // mask and image settings have no effect on them.
                convertView = inflater.inflate(R.layout.adapter_epg, null);
                holder = new EpgHolder();

                holder.itemView = convertView;
                holder.primaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_primary_text);
                holder.secondaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_secondary_text);
                holder.tertiaryText = (TextView) convertView.findViewById(R.id.adapter_media_item_tertiary_text);
                holder.progressBar = (android.widget.ProgressBar) convertView.findViewById(R.id.adapter_epg_program_progress);

                convertView.setTag(holder);
            } else {
                holder = (EpgHolder) convertView.getTag();
            }

            // Both branches set activation and bar visibility because a recycled row keeps them
            // from the program it last showed.
            if (progressEnabled && currentItems.contains(pi)) {
                // Highlight current program.
                holder.itemView.setActivated(true);
                holder.progressBar.setVisibility(View.VISIBLE);
                // The bar counts minutes: with a 90-minute duration and 2,700,000 elapsed,
                // 2,700,000 / 60000 puts the bar at 45 of 90.
                holder.progressBar.setMax(pi.getDurationMinutes());
                holder.progressBar.setProgress(EpgHelper.elapsedSinceStart(pi) / 60000);
            } else {
                holder.itemView.setActivated(false);
                holder.progressBar.setVisibility(View.GONE);

            }

            holder.primaryText.setText(pi.getId());
            holder.secondaryText.setText(pi.getName());
            holder.tertiaryText.setText(pi.getSummary());
            // Recording programs keep their row but draw it blank with the background color
            // cleared; the summary line still collapses when hidden.
            if (pi.isRecording() == false) {
                holder.primaryText.setVisibility(View.VISIBLE);
                holder.secondaryText.setVisibility(View.VISIBLE);
                // hideTertiaryText collapses the summary line on every program row.
                if (showTertiaryText) {
                    holder.tertiaryText.setVisibility(View.VISIBLE);
                } else {
                    holder.tertiaryText.setVisibility(View.GONE);
                }
            } else {
                holder.itemView.setBackgroundColor(0);
                holder.primaryText.setVisibility(View.INVISIBLE);
                holder.secondaryText.setVisibility(View.INVISIBLE);
                if (showTertiaryText) {
                    holder.tertiaryText.setVisibility(View.INVISIBLE);
                } else {
                    holder.tertiaryText.setVisibility(View.GONE);
                }
                holder.primaryText.setText("bogus");
                holder.tertiaryText.setText("bogus");
                holder.secondaryText.setText("bogus");
            }


        } else {
            // Entries that are neither separators nor programs, including null, get no view.
            convertView = null;
        }

        return convertView;
    }

}
