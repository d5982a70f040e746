/*
 * Implements MediaItemLoader with no effect: load requests, cancel and listener changes are all
 * ignored, and no listener is ever notified.
 */
package fi.eldelin.fuugo.library.injection;

import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class NullMediaItemLoader implements MediaItemLoader {

	@Override
	public final boolean isBusy() {
		// Always reports busy, and isLoadable below always reports false, so neither check ever
		// invites a load through this loader.
		return true;
	}

	@Override
	public final void loadItemWithArgs(MediaItem item, Object args) {
	}

	@Override
	public final void loadItem(MediaItem item) {
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final void addListener(
			MediaItemLoadListener listener) {
	}

	@Override
	public final void removeListener(
			MediaItemLoadListener listener) {
	}

	@Override
	public final boolean isLoadable(MediaItem item) {
		// No item counts as loadable here.
		return false;
	}
}
