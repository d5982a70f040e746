package fi.eldelin.fuugo.library.ui.dialog;

import android.content.DialogInterface;

import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

/**
 * Reports the outcome of the EPG dialog. selectLiveStream fills in its fields before
 * onSelectionMade is called.
 */
public abstract class EpgDialog$EpgOnDismissListener implements DialogInterface.OnDismissListener {
	
	/**
	 * Stays BACK_PRESSED unless a live stream is chosen, so any other dismissal is reported as a
	 * back press.
	 */
	EpgDialog$DismissReason dismissReason = EpgDialog$DismissReason.BACK_PRESSED;
	MediaItem selectedItem = null; 
	
	public final EpgDialog$DismissReason getDismissReason() {
		return dismissReason;
	}
	
	public final MediaItem getSelectedItem() {
		return selectedItem;
	}
	
	public abstract void onSelectionMade();

}
