/*
 * Switches to low quality on click. It updates the two quality views, stores Quality.LOW in
 * VideoFactory, then notifies the selector's qualityChangedListener with the MediaItem captured at
 * construction.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Quality;

final class LowQualityClickListener implements View.OnClickListener {
    final QualitySelector selector;
    final View firstView;
    final View secondView;
    final MediaItem item;
    LowQualityClickListener(QualitySelector selector, View firstView, View secondView, MediaItem item) {
        this.selector = selector;
        this.firstView = firstView;
        this.secondView = secondView;
        this.item = item;
    }
    @Override
    public final void onClick(View view) {
        // The views change first and the listener is notified last, after the global quality has
        // already been set to LOW.
        QualitySelector.applyQuality(firstView, secondView, Quality.LOW);
        VideoFactory.setQuality(Quality.LOW);
        selector.qualityChangedListener.onMediaItemChanged(item);
    }
}
