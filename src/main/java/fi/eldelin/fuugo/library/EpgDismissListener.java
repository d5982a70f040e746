/*
 * Reacts to the EPG dialog closing. It may resume the player, then removes the EPG fragment. When
 * the dismiss reason is LIVESTREAM_SELECTED and an item is selected, it switches the player to the
 * video built from that item. onSelectionMade only dismisses the dialog, so selection handling
 * happens afterwards in onDismiss.
 */
package fi.eldelin.fuugo.library;

import android.content.DialogInterface;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.DismissReason;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgOnDismissListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class EpgDismissListener extends EpgDialog.EpgOnDismissListener {
	
	final PlayerActivity2 playerActivity;
	final boolean refreshOnDismiss;
	final EpgDialog epgDialog;
	
	EpgDismissListener(final PlayerActivity2 playerActivity, final boolean refreshOnDismiss, final EpgDialog epgDialog) {
		super();
		this.playerActivity = playerActivity;
		this.refreshOnDismiss = refreshOnDismiss;
		this.epgDialog = epgDialog;
	}

	@Override
	public final void onDismiss(final DialogInterface dialog) {
		final String message = "onDismiss() - epg dismissed with reason: " + getDismissReason();

		// The player is resumed before the fragment is removed and before any new video is
		// requested.
		if (refreshOnDismiss) {
			playerActivity.playerFragment.resumePlayer();
		}

		playerActivity.removeFragment("fi.eldelin.fuugo.library.tag.epg");

		// For any other dismiss reason, only the resume and the fragment removal take place.
		if (getDismissReason() == EpgDialog.DismissReason.LIVESTREAM_SELECTED) {
			final MediaItem selectedItem = getSelectedItem();

			if (selectedItem != null) {
				final String playbackMessage = "... request playback for: " + selectedItem;

				playerActivity.playerFragment.onVideoChanged(playerActivity.getVideoForMediaItem(getSelectedItem()));
			}
		}
	}

	@Override
	public final void onSelectionMade() {
		epgDialog.dismiss();
	}
}
