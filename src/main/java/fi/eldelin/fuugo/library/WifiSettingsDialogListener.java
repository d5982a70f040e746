/*
 * Dialog listener whose onHide dismisses the dialog and opens the system Wi-Fi settings screen.
 * Its onShow finishes the activity and then refreshes the application's tracker, the same steps
 * ErrorDialogListener2 takes on hide.
 */
package fi.eldelin.fuugo.library;

import android.content.Intent;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;

/**
 * On hide opens the Wi-Fi settings; on show finishes the activity.
 */

final class WifiSettingsDialogListener implements DialogListener
{
   final BaseActivity activity;
   final SimpleDialog dialog;

   WifiSettingsDialogListener(BaseActivity activity, SimpleDialog dialog)
   {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onHide()
   {
      dialog.dismiss();
      activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
   }

   @Override
   public void onShow()
   {
      activity.finish();
      activity.getApp().refreshTracker();
   }
}
