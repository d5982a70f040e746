package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

/*
 * Load more listener for collections; does nothing.
 *
 */
final class CollectionLoadMoreListener implements LoadMoreListener {  // NO_UCD (use default)

    /**
     * Keeps the activity but ignores every load-more request.
     */
    final CollectionActivity activity;

    CollectionLoadMoreListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // NOP
    }
}
