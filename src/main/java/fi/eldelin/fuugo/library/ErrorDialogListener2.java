/*
 * Dialog listener whose hide callback dismisses the dialog, finishes the activity and then asks
 * the application to refresh its tracker. Showing the dialog does nothing.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.ErrorDialog;

/**
 * Generic listener for error dialogs. Finishes activity on hide.
 */

final class ErrorDialogListener2 implements DialogListener
{
   final BaseActivity activity;
   final ErrorDialog  dialog;

   ErrorDialogListener2(BaseActivity activity, ErrorDialog dialog)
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
      activity.finish();
      // getApp() can still be called after finish(), because finish() only schedules the
      // activity's teardown.
      activity.getApp().refreshTracker();
   }
}
