/*
 * One-shot layout callback that measures the control's touch area once layout is done. It reports
 * the width, height and an action-bar offset to the control's listener.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.annotation.TargetApi;

final class LayoutSizeListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final PlayerControl control;

    LayoutSizeListener(PlayerControl playerControl) {
        control = playerControl;
    }

    @Override
    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        // Removed on the first call so the size is reported only once; API 16 renamed the removal
        // method, so older versions call removeGlobalOnLayoutListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            control.touchArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            control.touchArea.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        int width = control.touchArea.getMeasuredWidth();
        int height = control.touchArea.getMeasuredHeight();
        // Example: a 1280x720 touch area under an overlaying action bar 56 px high reports (1280,
        // 720, 56); without overlay it reports (1280, 720, 0).
        int offset = control.isActionBarOverlay() ? PlayerControl.actionBarHeight(control) : 0;
        String s = (new StringBuilder("resolveTouchAreaSize() - ")).append(width).append("x").append(height).toString();
        control.listener.onVideoSizeChanged(width, height, offset);
    }
}
