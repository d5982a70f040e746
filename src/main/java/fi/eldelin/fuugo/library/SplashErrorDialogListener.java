package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.ErrorDialog;

final class SplashErrorDialogListener implements DialogListener {
    
    /** Parent SplashActivity */
    final SplashActivity activity;
    
    /** Dialog that triggers events */
    final ErrorDialog dialog;

   /** Constructor */
    SplashErrorDialogListener(SplashActivity activity, ErrorDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
        
        @Override
        public final void onShow() {}

        /**
         * Dismisses the dialog and loads the data again.
         */
        @Override
        public final void onHide() {
            // The dialog is dismissed and loadData runs again, so each close of the dialog is a
            // retry.
            dialog.dismiss();
            activity.loadData();
        }

}// class
