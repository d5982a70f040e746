/*
 * Answers the gallery's load-more request by calling the fragment callback's onPlaybackFinished.
 * The callback must already be set by onAttach.
 */
package fi.eldelin.fuugo.library.ui.player;

import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;

final class YouTubeLoadMoreListener implements LoadMoreListener {
    final YouTubePlayerApiFragment fragment;
    YouTubeLoadMoreListener(YouTubePlayerApiFragment fragment) {
        this.fragment = fragment;
    }
    @Override /* LoadMoreListener */
    public final void onLoadMore() {
        fragment.callback.onPlaybackFinished();
    }
}
