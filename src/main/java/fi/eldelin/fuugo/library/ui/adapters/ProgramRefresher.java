/*
 * One refresh tick for a program list: repaints so progress bars advance, then schedules the next
 * tick a minute later.
 */
package fi.eldelin.fuugo.library.ui.adapters;

final class ProgramRefresher implements Runnable {
    final ProgramAdapter adapter;

    ProgramRefresher(ProgramAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        adapter.notifyDataSetChanged();
        adapter.scheduleRefresh();
    }
}
