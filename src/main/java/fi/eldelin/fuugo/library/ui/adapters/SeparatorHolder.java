/*
 * Caches the title view of a day separator row in the channel list.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.widget.TextView;

final class SeparatorHolder {
    TextView titleView;

    SeparatorHolder() {
    }
}
