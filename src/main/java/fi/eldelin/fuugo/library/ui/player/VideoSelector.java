/*
 * Contract for a component that shows a Section's media items, lets the user focus and select
 * them, and reports those events to MediaItemFocusListener and MediaItemSelectionListener
 * callbacks. Implementations are given an ImageFetcher for item images, have start and stop calls
 * around their active period, and can be asked to move focus to an item or reload their videos.
 * The focus-listener setter, the selected-item getter and the fling-callback flag are marked
 * deprecated.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.animation.Animation;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

/**
 * Interface for a video selector component.
 */
public interface VideoSelector {

    public void setVisible(boolean visible);

    public void setSection(Section section);

    public void setImageFetcher(ImageFetcher imageFetcher);

    public void stop();

    public void start();

    public void startAnimation2(Animation animation);

    public void setFocusToItem(MediaItem mediaItem);

    @Deprecated
    public void setMediaItemFocusListener(MediaItemFocusListener listener);

    public void setMediaItemSelectionListener(MediaItemSelectionListener listener);

    public void reloadVideosIfNeeded();

    @Deprecated
    public MediaItem getSelectedItem();

    @Deprecated
    public void setCallbackDuringFling(boolean callbackDuring);

}
