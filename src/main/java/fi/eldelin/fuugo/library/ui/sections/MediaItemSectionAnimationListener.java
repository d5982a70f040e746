package fi.eldelin.fuugo.library.ui.sections;

import android.view.animation.Animation;

import java.util.Vector;

final class MediaItemSectionAnimationListener implements Animation.AnimationListener {
	final MediaItemSectionTable table;
	final Vector items;

	MediaItemSectionAnimationListener(final MediaItemSectionTable table, final Vector items) {
		this.table = table;
		this.items = items;
	}

	@Override
	public final void onAnimationStart(final Animation animation) {}

	@Override
	public final void onAnimationRepeat(final Animation animation) {}

	/**
	 * The table is rebuilt only when the animation ends. Old cells are cleared first so they are
	 * not mixed with the new ones. Content loading always uses items, even when the table only
	 * gets the placeholder row.
	 */
	@Override
	public final void onAnimationEnd(final Animation animation) {
		this.table.clearTable();
		if (MediaItemSectionTable.isSingleContainer(this.items)) {
			table.addEmptyRow(table.metric);
		}
		else {
			table.populateTable(this.items);
		}
		this.table.loadContentForEachCell(this.items);
	}
}
