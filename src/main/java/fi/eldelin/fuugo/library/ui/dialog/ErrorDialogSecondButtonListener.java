/*
 * Click handler for the error dialog's second button: it dismisses the dialog, then calls onHide
 * on the dialog's listener if one is set.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;

final class ErrorDialogSecondButtonListener implements View.OnClickListener {

    final ErrorDialog dialog;

    ErrorDialogSecondButtonListener(ErrorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.getDialog().dismiss();
        if (dialog.listener != null) {
            dialog.listener.onHide();
        }
    }
}
