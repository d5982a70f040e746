/*
 * Dialog listener that, when the dialog hides, dismisses it and then calls the activity's
 * onBackPressed directly. Showing the dialog does nothing.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

/**
 * Triggers a back press when the dialog is hidden.
 */

final class BackPressDialogListener implements DialogListener
{
   final BaseActivity activity;
   final SimpleDialog dialog;

   BackPressDialogListener(BaseActivity activity, SimpleDialog dialog)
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
      activity.onBackPressed();
   }
}
