package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

/*
 * Load more listener for catalogue; does nothing.
 *
 */
final class CatalogLoadMoreListener implements LoadMoreListener {  // NO_UCD (use default)

    /**
     * Keeps the activity but ignores every load-more request.
     */
    final CatalogHomeActivity activity;

    CatalogLoadMoreListener(CatalogHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // NOP
    }
}
