/*
 * Dialog listener that dismisses the dialog on both callbacks. Only onHide then shows the message
 * given at construction, through the activity's showMessage.
 */
package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

/**
 * Dismisses the dialog; on hide also shows the given message.
 */

final class StringDialogListener implements DialogListener
{
   final String         message;
   final BaseActivity   activity;
   final SimpleDialog   dialog;

   StringDialogListener(BaseActivity context, SimpleDialog dialog, String message)
   {
      activity = context;
      this.dialog = dialog;
      this.message = message;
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
      activity.showMessage(message);
   }
}
