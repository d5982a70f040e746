/*
 * A placeholder curtain item: a blank view that fills its parent, ignores show, hide, destroy,
 * load and listener calls, and reports itself as neither focusable nor full screen.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.videofrontend.Video;

final class EmptyCurtainItem implements CurtainItem {

    private final View view;

    /**
     * The byte argument is ignored; this constructor only delegates to the single-argument one.
     */
    EmptyCurtainItem(Context context, byte unused) {
        this(context);
    }

    EmptyCurtainItem(Context context) {
        view = new View(context);
        // LinearLayout params with MATCH_PARENT in both directions make the blank view take all
        // the width and height its parent gives it.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public final View getView() {
        return view;
    }
    @Override
    public final void onShow() {
    }
    @Override
    public final void onHide() {
    }
    @Override
    public final void onDestroy() {
    }
    /**
     * Not focusable, unlike VideoInfoView and WebCurtainView, which both return true.
     */
    @Override
    public final boolean isItemFocusable() {
        return false;
    }
    @Override
    public final boolean isFullScreen() {
        return false;
    }
    @Override
    public final void loadVideo(Video video) {
    }
    @Override
    public final void loadMediaItem(MediaItem mediaItem) {
    }
    @Override
    public final void setCurtainEventListener(CurtainEventListener listener) {
    }
}
