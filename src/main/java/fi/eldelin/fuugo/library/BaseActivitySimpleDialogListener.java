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
		// The dialog is dismissed as soon as it shows.
		dialog.dismiss();
	}

	@Override
	public final void onHide() {
		// Login starts only after the dialog hides, and before the pass login dialog is shown.
		dialog.dismiss();
		baseActivity.registerNavigateReceiver();
		baseActivity.getApp().getAdobePass().showLoginDialog();
	}
}
