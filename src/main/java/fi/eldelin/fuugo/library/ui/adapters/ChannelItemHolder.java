/*
 * Caches the views of a channel program row so recycled rows skip findViewById.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ChannelItemHolder {
    View itemView;
    TextView titleView;
    ImageView imageView;

    ChannelItemHolder() {
    }
}
