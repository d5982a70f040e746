/*
 * Caches the text view of a text row so recycled rows skip the lookup.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.widget.TextView;

final class TextHolder {
    TextView textView;

    TextHolder() {
    }
}
