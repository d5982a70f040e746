/*
 * Gallery section layout used as the player's video selector, styled when inflated and shown or
 * hidden through the VideoSelector interface.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.sections.GallerySectionLayout;

public class GalleryVideoSelector extends GallerySectionLayout implements VideoSelector {

    public GalleryVideoSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String toString() {
        return "GalleryVideoSelector@Section=" + getSection();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The alpha is stored as an integer percent resource and divided by 100.0f; for example,
        // 40 becomes 0.4.
        setUnselectedAlpha(getResources().getInteger(R.integer.gallery_unselected_alpha) / 100.0f);
        setBackgroundResource(R.drawable.background_player_control_video_selector);
        hideTitle();
    }


    @Override
    public void setVisible(boolean visible) {
        if (visible) {
            setVisibility(VISIBLE);
        } else {
            // Hiding uses GONE rather than INVISIBLE, so the selector also gives up its space in
            // the layout.
            setVisibility(GONE);
        }
    }


    @Override
    public final void startAnimation2(Animation anim) {
        startAnimation(anim);
    }
}
