/*
 * Sizes a target view once the observed view has been laid out. It takes the view's measured
 * height, derives a width from the stored width and height through MetricFactory.heightToWidth,
 * and applies both values to the target's layout params.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgPageFragment;
import fi.eldelin.fuugo.library.ui.face.MetricFactory;

final class EpgLayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final EpgPageFragment fragment;

    final View view;

    final int width;

    final int height;

    final View target;

    EpgLayoutSizeListener(final EpgPageFragment fragment, View view, final int width, final int height, final View target) {
        this.fragment = fragment;
        this.view = view;
        this.width = width;
        this.height = height;
        this.target = target;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public final void onGlobalLayout() {
        // Only the first layout pass is needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Removal comes first because requestLayout below starts another layout pass, which
            // would call this listener again; the API 16 method replaces the older
            // removeGlobalOnLayoutListener name.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
        final int h = view.getMeasuredHeight();
        final int w = MetricFactory.heightToWidth(width, height, h);
        target.getLayoutParams().width = w;
        target.getLayoutParams().height = h;
        target.requestLayout();
    }
}
