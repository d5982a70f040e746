package fi.eldelin.fuugo.library;

import fi.eldelin.fuugo.library.ui.dialog.DialogListener;
import fi.eldelin.fuugo.library.ui.dialog.SimpleDialog;
import fi.eldelin.fuugo.library.utils.DataAddress;

/**
 * Dismisses the dialog; its OK button (onHide) also opens the shop for the given address.
 */

final class DataAddressDialogListener implements DialogListener
{
   final BaseActivity   activity;
   final SimpleDialog   dialog;
   final DataAddress    address;

   DataAddressDialogListener(BaseActivity activity, SimpleDialog dialog, DataAddress address)
   {
      this.activity = activity;
      this.dialog = dialog;
      this.address = address;
   }

   @Override
   public void onShow()
   {
      // The reject button only dismisses; the shop opens from the OK button alone.
      dialog.dismiss();
   }

   @Override
   public void onHide()
   {
      dialog.dismiss();
      // Dismissed first, then the shop opens for the stored address.
      activity.openShop(address);
   }
}
