/*
 * Links the list's load-more callback to MiniEpgView: each load-more request asks the view for an
 * update.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

final class MiniEpgLoadMoreListener implements LoadMoreListener {

    final MiniEpgView epgView;

    MiniEpgLoadMoreListener(MiniEpgView epgView) {
        this.epgView = epgView;
    }

    @Override
    public final void onLoadMore() {
        epgView.requestUpdate();
    }
}
