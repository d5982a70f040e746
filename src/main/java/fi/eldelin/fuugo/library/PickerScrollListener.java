package fi.eldelin.fuugo.library;

import android.widget.AbsListView;

/**
 * Listens catalog scrolls and pauses image fetching while the list is flung.
 */
final class PickerScrollListener implements AbsListView.OnScrollListener {  // NO_UCD (use default)

    final ContentPickerActivity activity;

    PickerScrollListener(ContentPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Pause fetcher to ensure smoother scrolling when flinging
        if (scrollState == SCROLL_STATE_FLING) {
            // Only a fling pauses fetching. Idle and touch scrolling resume it, so images still
            // load while the list is dragged.
            activity.getImageFetcher().setPauseWork(true);
        } else {
            activity.getImageFetcher().setPauseWork(false);
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // NOP
    }
}
