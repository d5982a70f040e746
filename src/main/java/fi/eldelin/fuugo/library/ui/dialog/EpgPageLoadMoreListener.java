/*
 * Bridges a LoadMoreListener callback to one EPG page: each onLoadMore call is forwarded to
 * EpgPageFragment.loadMore for the fragment given at construction.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgPageFragment;
import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

final class EpgPageLoadMoreListener implements LoadMoreListener {

    final EpgPageFragment fragment;

    EpgPageLoadMoreListener(final EpgPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        EpgPageFragment.loadMore(fragment);
    }
}
