/*
 * Accepts media item selections for a page layout but ignores them; the stored layout is never
 * read.
 */
package fi.eldelin.fuugo.library.ui.sections;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class PageLayoutFirstSelectionListener implements SectionLayout.MediaItemSelectionListener {

	final PageLayout layout;

	PageLayoutFirstSelectionListener(final PageLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onMediaItemSelected(MediaItem mediaItem) {
		// no-op
	}
	
}
