/*
 * Reacts to the EPG dialog closing in LiveHomeActivity. It shows the player controls again if
 * asked to, removes the EPG fragment, and switches the player to a chosen live stream.
 */
package fi.eldelin.fuugo.library;

import android.content.DialogInterface;

import fi.eldelin.fuugo.library.ui.dialog.EpgDialog;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.DismissReason;
import fi.eldelin.fuugo.library.ui.dialog.EpgDialog.EpgOnDismissListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

final class LiveHomeEpgDismissListener extends EpgDialog.EpgOnDismissListener {
	
	final EpgDialog dialog;
	final boolean stopPlayer;
	final LiveHomeActivity activity;
	
	/**
	 * stopPlayer is fixed at construction and only decides whether the controls are shown again on
	 * dismiss.
	 */
	LiveHomeEpgDismissListener(final LiveHomeActivity activity, final boolean stopPlayer, final EpgDialog dialog){
		this.activity = activity;
		this.stopPlayer = stopPlayer;
		this.dialog = dialog;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onDismiss(final DialogInterface dialog) {
		String dismissMessage = "onDismiss() - epg dismissed with reason: "+getDismissReason();
		if(stopPlayer){
			activity.playerFragment.showControls();
		}
		activity.removeFragment("fi.eldelin.fuugo.library.tag.epg");
		// Only a LIVESTREAM_SELECTED dismissal with a non-null selected item changes the player
		// index; any other reason just closes the dialog.
		if(getDismissReason() == EpgDialog.DismissReason.LIVESTREAM_SELECTED){
			MediaItem selectedItem = getSelectedItem();
			if(selectedItem != null){
				String requestMessage = "... request playback for: "+selectedItem;
				activity.playerFragment.setIndex(getSelectedItem().getIndex());
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onSelectionMade() {
		// Making a selection dismisses the dialog, which leads to onDismiss when this object is
		// the dialog's dismiss listener.
		dialog.dismiss();
	}
}
