/*
 * Shows a list of strings, one padded text row each, highlighting the selected string with a
 * custom text color or, when none is set, the activated state. Rows are recycled through
 * TextHolder, and padding is applied again whenever a background resource is set, because setting
 * one resets the view's padding.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;

import java.util.Vector;

public class TextAdapter extends BaseAdapter {
    private Context context;

    /**
     * setItems adopts the caller's Vector without copying it.
     */
    private Vector<String> items = new Vector<String>();
    private int backgroundResource = 0;
    /**
     * Zero means unset, so highlighting falls back to the activated state.
     */
    private int selectedTextColor = 0;
    private String selectedItem = null;

    public TextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    public final void setBackgroundResource(int resource) {
        this.backgroundResource = resource;
    }

    public final void setItems(Vector<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final void setSelectedItem(String item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.adapter_text, null);
            holder = new TextHolder();

            // Uses the platform text1 id, which the adapter_text layout has to define.
            holder.textView = (TextView) convertView.findViewById(android.R.id.text1);

            // New rows get padding at creation, and rows with a background get it again on each
            // bind.
            applyPadding(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        // Set background if defined.
        if (backgroundResource != 0) {
            convertView.setBackgroundResource(backgroundResource);
            // When setting background resource padding is changed and need to
            // applied again.
            applyPadding(convertView);
        }

        String text = items.elementAt(position);

        // Value comparison, so an equal copy of the string passed to setSelectedItem is also
        // highlighted.
        if (text == null ? selectedItem == null : text.equals(selectedItem)) {
            // Both branches set state because a recycled row keeps the previous row's color or
            // activation.
            if (selectedTextColor != 0) {
                holder.textView.setTextColor(selectedTextColor);
            } else {
                holder.textView.setActivated(true);
            }
        } else {
            if (selectedTextColor != 0) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.text_primary));
            } else {
                holder.textView.setActivated(false);
            }
        }

        holder.textView.setText(text);
        return convertView;
    }

    /**
     * Affects rows bound after the call; no repaint is requested.
     */
    public final void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    private void applyPadding(View view) {
        // The same spacer dimension is used on all four sides.
        int px = context.getResources().getDimensionPixelSize(R.dimen.spacer_very_large);
        view.setPadding(px, px, px, px);
    }
}
