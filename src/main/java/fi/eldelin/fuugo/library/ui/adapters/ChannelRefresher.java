/*
 * One refresh tick for a channel list: repaints the adapter, then schedules the next tick a minute
 * later.
 */
package fi.eldelin.fuugo.library.ui.adapters;

final class ChannelRefresher implements Runnable {
    final ChannelBrowsingAdapter adapter;

    ChannelRefresher(ChannelBrowsingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
        adapter.scheduleRefresh();
    }
}
