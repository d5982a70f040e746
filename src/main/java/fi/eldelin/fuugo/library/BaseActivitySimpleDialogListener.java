package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

final class BaseActivitySimpleDialogListener implements DialogListener {
	
	final BaseActivity baseActivity;
	final SimpleDialog dialog;

	BaseActivitySimpleDialogListener(final BaseActivity baseActivity, final SimpleDialog dialog) {
		super();
		
		this.baseActivity = baseActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onShow() {
		// The reject button: the dialog only closes.
		dialog.dismiss();
	}

	@Override
	public final void onHide() {
		// The OK button: the dialog closes and login starts, before the pass login dialog is shown.
		dialog.dismiss();
		baseActivity.registerNavigateReceiver();
		baseActivity.getApp().getAdobePass().showLoginDialog();
	}
}
