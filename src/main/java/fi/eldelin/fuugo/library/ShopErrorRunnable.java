package fi.eldelin.fuugo.library;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import fi.eldelin.fuugo.library.ui.dialog.ErrorDialog;
import fi.eldelin.fuugo.utils.Error;

/**
 * Shows an error dialog over the shop; as a Runnable it can be posted to the UI thread from
 * billing or network callbacks.
 */
final class ShopErrorRunnable implements Runnable {

    // variables
    // -----------------------------------------------------------------------------------------------------------

        /** Parent ShopActivity */
        final ShopActivity activity;

        /** Error that occurred */
        final Error error;

    // code
    // -----------------------------------------------------------------------------------------------------------

        /** Constructor */
        ShopErrorRunnable(ShopActivity activity, Error error) {
            super();
            this.activity = activity;
            this.error = error;
        }

        /** Shows the given error in an error dialog */
        @Override
        public final void run() {
            // hide the progress
            activity.endPurchase();
            // Progress is hidden first so it does not stay on screen behind the dialog.
            activity.progressBar.setVisibility(View.GONE);

            // create the error dialog
            final ErrorDialog dialog = ErrorDialog.newInstance(error);
            // The listener keeps this runnable so it can reach the activity when the dialog shows
            // or hides.
            dialog.setListener( new ErrorDialogListener(this) );

            // create a new fragment transaction to show the dialog
            final FragmentTransaction fragmentTransaction = 
                activity.getSupportFragmentManager().beginTransaction();

            // add the dialog
            fragmentTransaction.add(dialog, "fi.eldelin.fuugo.library.tag.error.dialog");

            // end and commit transaction
            fragmentTransaction.commit();
        }

}// class
