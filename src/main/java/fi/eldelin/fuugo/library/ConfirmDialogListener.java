/*
 * Dialog listener that dismisses the dialog on both callbacks. Only onHide goes on to open the
 * subscription renewal; onShow just dismisses.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

/**
 * Dismisses the dialog; on hide also opens the subscription renewal.
 */

final class ConfirmDialogListener implements DialogListener
{
   final BaseActivity activity;
   final SimpleDialog dialog;

   ConfirmDialogListener(BaseActivity activity, SimpleDialog dialog)
   {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onShow()
   {
      dialog.dismiss();
   }

   @Override
   public void onHide()
   {
      dialog.dismiss();
      activity.openSubscriptionRenewal();
   }
}
