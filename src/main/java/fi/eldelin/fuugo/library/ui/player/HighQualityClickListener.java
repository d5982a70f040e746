/*
 * Switches to high quality on click. It updates the two quality views, stores Quality.HIGH in
 * VideoFactory, then notifies the selector's qualityChangedListener with the MediaItem captured at
 * construction.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Quality;

final class HighQualityClickListener implements View.OnClickListener {
    final QualitySelector selector;
    final View firstView;
    final View secondView;
    final MediaItem item;
    HighQualityClickListener(QualitySelector selector, View firstView, View secondView, MediaItem item) {
        this.selector = selector;
        this.firstView = firstView;
        this.secondView = secondView;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        // The views change first and the listener is notified last, after the global quality has
        // already been set to HIGH.
        QualitySelector.applyQuality(firstView, secondView, Quality.HIGH);
        VideoFactory.setQuality(Quality.HIGH);
        selector.qualityChangedListener.onMediaItemChanged(item);
    }
}
