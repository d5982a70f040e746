/*
 * Caches the three text views and progress bar of a program guide row for reuse.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

final class EpgHolder {
    View itemView;
    TextView primaryText;
    TextView secondaryText;
    TextView tertiaryText;
    ProgressBar progressBar;

    EpgHolder() {
    }
}
