/*
 * Caches the views of a standard media item row; maskView and boxBackground stay null when the
 * layout or metric provides none.
 */
package fi.eldelin.fuugo.library.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class MediaItemHolder {
    View itemView;
    TextView primaryText;
    TextView secondaryText;
    TextView tertiaryText;
    ImageView imageView;
    ImageView maskView;
    ImageView boxBackground;

    MediaItemHolder() {
    }
}
