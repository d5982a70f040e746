package fi.eldelin.fuugo.library.ui.player;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the controls once the curtain's hiding animation has run, as show made them visible.
 */
final class CurtainHideListener implements Animation.AnimationListener {
    final PlayerControl control;

    CurtainHideListener(PlayerControl control) {
        this.control = control;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        control.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
