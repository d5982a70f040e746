/*
 * Keeps the video selector dialog's header in step with focus: each focused media item puts its id
 * in the title view and its summary in the description view.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemFocusListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class VideoSelectorFocusListener implements SectionLayout.MediaItemFocusListener {
	final VideoSelectorDialog dialog;

	VideoSelectorFocusListener(VideoSelectorDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onMediaItemFocused(MediaItem focused) {
		dialog.titleView.setText(focused.getId());
		dialog.descriptionView.setText(focused.getSummary());
	}
}
