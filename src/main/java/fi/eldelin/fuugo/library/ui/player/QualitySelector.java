package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.injection.VideoFactory;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Quality;

/**
 * Handles the Low/High quality buttons.
 * 
 * 
 */
public class QualitySelector {
    
    final QualitySelector.QualityChangedListener qualityChangedListener;
    
    public QualitySelector(QualitySelector.QualityChangedListener changeListener) {
        this.qualityChangedListener = changeListener;
    }
    
    /**
     * Highlights the current quality and binds click listeners to the quality buttons.
     * 
     * @param lowQuality The low quality button.
     * @param highQuality The high quality button.
     * @param mediaItemLow The <code>MediaItem</code> bound to the low quality button.
     * @param mediaItemHigh The <code>MediaItem</code> bound to the high quality button.
     */
    public final void bindQualityButtons(View lowQuality, View highQuality, MediaItem mediaItemLow, MediaItem mediaItemHigh) {
        // The initial highlight comes from VideoFactory.getQuality(), not from the bound items.
        // Each button gets its own item, and in PlayerControl.setSection the low button gets
        // element 1 and the high button element 0.
        applyQuality(lowQuality, highQuality, VideoFactory.getQuality());
        lowQuality.setOnClickListener(new LowQualityClickListener(this, lowQuality, highQuality, mediaItemLow));
        highQuality.setOnClickListener(new HighQualityClickListener(this, lowQuality, highQuality, mediaItemHigh));
    }
    
    /**
     * Shows the button of the given quality as pressed.
     * 
     * @param lowQuality The low quality button.
     * @param highQuality The high quality button.
     * @param quality The selected <code>Quality</code>.
     */
    public static void applyQuality(View lowQuality, View highQuality, Quality quality) {
        // Static so callers can re-highlight without the instance. A quality other than LOW or
        // HIGH, or null, leaves both backgrounds unchanged.
        if (quality == Quality.LOW) {
            lowQuality.setBackgroundResource(R.drawable.shape_button_iconized_pressed);
            highQuality.setBackgroundResource(R.drawable.selector_button_iconized);
        } else if (quality == Quality.HIGH) {
            lowQuality.setBackgroundResource(R.drawable.selector_button_iconized);
            highQuality.setBackgroundResource(R.drawable.shape_button_iconized_pressed);
        }
    }

public interface QualityChangedListener {
    
    public void onMediaItemChanged(MediaItem item);
}
}
