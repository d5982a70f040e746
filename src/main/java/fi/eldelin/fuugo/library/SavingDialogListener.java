package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

/**
 * On hide, dismisses the dialog, shows a 'Saving...' progress dialog and refreshes the tracker.
 */

final class SavingDialogListener implements DialogListener
{
   final BaseActivity activity;
   final SimpleDialog dialog;

   SavingDialogListener(BaseActivity activity, SimpleDialog dialog)
   {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onShow()
   {
   }

   @Override
   public void onHide()
   {
      dialog.dismiss();
      // The progress dialog is not closed here; it stays up after this returns.
      activity.showProgressDialog(R.string.saving, R.string.please_wait);
      // The tracker refresh starts after the progress dialog is showing.
      activity.getApp().refreshTracker();
   }
}
