/*
 * Caches the title view of a day separator row in the program list.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.widget.TextView;

final class ProgramSeparatorHolder {
    TextView titleView;

    ProgramSeparatorHolder() {
    }
}
