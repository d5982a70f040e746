package fi.eldelin.fuugo.library.ui.sections;

import android.view.View;

/**
 * Turns a click on any view it is attached to into a navigateRight call on the section table.
 */
final class MediaItemSectionSecondClickListener implements View.OnClickListener {
	final MediaItemSectionTable table;

	MediaItemSectionSecondClickListener(final MediaItemSectionTable table) {
		this.table = table;
	}

	@Override
	public final void onClick(final View v) {
		this.table.navigateRight();
	}
}
