package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;

/**
 * Either button of the shop error dialog (onShow, onHide) closes it, under one tag.
 */
final class ErrorDialogListener implements DialogListener {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent runnable and activity */
        final ShopErrorRunnable runnable;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        ErrorDialogListener(ShopErrorRunnable runnable) {
            super();
            this.runnable = runnable;
        }

        @Override
        public final void onShow() {
            // This tag must stay equal to the one ShopErrorRunnable uses when it adds the dialog.
            runnable.activity.dismissDialog("fi.eldelin.fuugo.library.tag.error.dialog");
        }

        @Override
        public final void onHide() {
            runnable.activity.dismissDialog("fi.eldelin.fuugo.library.tag.error.dialog");
        }

}
