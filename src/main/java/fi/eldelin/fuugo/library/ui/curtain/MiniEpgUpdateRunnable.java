/*
 * A scheduled step that marks one program as current in the mini EPG adapter and refreshes the
 * list. It then chains the next step by asking the view to schedule the program at the following
 * index of the same vector.
 */
package fi.eldelin.fuugo.library.ui.curtain;

import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;

import java.util.Vector;

final class MiniEpgUpdateRunnable implements Runnable {

    final MiniEpgView epgView;
    final ProgramItem item;
    final int index;
    final Vector items;

    MiniEpgUpdateRunnable(MiniEpgView epgView, ProgramItem item, int index, Vector items) {
        this.epgView = epgView;
        this.item = item;
        this.index = index;
        this.items = items;
    }

    @Override
    public final void run() {
        // update listview
        epgView.adapter.setCurrentItem(item);
        epgView.adapter.notifyDataSetChanged();

        // schedule next program
        epgView.scheduleNextProgram(index + 1, items);
    }
}
