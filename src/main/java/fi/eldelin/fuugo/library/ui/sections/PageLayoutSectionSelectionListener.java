/*
 * Pairs a section with a page layout so that a selected item is passed to the layout's doSelection
 * together with that section, but only while the layout has an event listener set.
 */
package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class PageLayoutSectionSelectionListener implements SectionLayout.MediaItemSelectionListener {

	final PageLayout layout;
	final MediaItemSection section;

	PageLayoutSectionSelectionListener(final PageLayout layout, final MediaItemSection section) {
		this.layout = layout;
		this.section = section;
	}

	@Override
	public final void onMediaItemSelected(MediaItem mediaItem) {
		if (layout.eventListener != null) {
			final String debugMessage = "onSelected() - "+mediaItem;
			layout.doSelection(this.section, mediaItem);
		}
	}
	
}
