/*
 * Routes digit keys pressed in the channel selector to the dialog's channel jumping badge, one
 * digit per press. A first switch marks digit keys, and the down event of a digit is swallowed. On
 * any other action of a digit key, such as ACTION_UP, the matching value 0 to 9 is passed to
 * ChannelSelectorDialog.updateChannelJumpingBadge. Other keys return false, so the dialog keeps
 * its default handling for them.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ChannelSelectorKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Dialog that receives the digits; the onKey parameter of the same name is the DialogInterface
     * and is not used.
     */
    final ChannelSelectorDialog dialog;

    ChannelSelectorKeyListener(ChannelSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Stays false for every non-digit key, which lets navigation, back and other keys reach
        // the dialog's own handling.
        boolean key = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                key = true;
                break;
        }

        // Digit key down is only consumed, the digit is handled on the other key actions
        if (event.getAction() == KeyEvent.ACTION_DOWN && key) return key;

        // Handle numeric input allowing user to jump to channel instantly
        switch (keyCode) {
            // Each digit case maps the key code to its numeric value, so a released KEYCODE_7
            // calls updateChannelJumpingBadge(7).
            case KeyEvent.KEYCODE_0:
                this.dialog.updateChannelJumpingBadge(0);
                break;
            case KeyEvent.KEYCODE_1:
                this.dialog.updateChannelJumpingBadge(1);
                break;
            case KeyEvent.KEYCODE_2:
                this.dialog.updateChannelJumpingBadge(2);
                break;
            case KeyEvent.KEYCODE_3:
                this.dialog.updateChannelJumpingBadge(3);
                break;
            case KeyEvent.KEYCODE_4:
                this.dialog.updateChannelJumpingBadge(4);
                break;
            case KeyEvent.KEYCODE_5:
                this.dialog.updateChannelJumpingBadge(5);
                break;
            case KeyEvent.KEYCODE_6:
                this.dialog.updateChannelJumpingBadge(6);
                break;
            case KeyEvent.KEYCODE_7:
                this.dialog.updateChannelJumpingBadge(7);
                break;
            case KeyEvent.KEYCODE_8:
                this.dialog.updateChannelJumpingBadge(8);
                break;
            case KeyEvent.KEYCODE_9:
                this.dialog.updateChannelJumpingBadge(9);
                break;
        }

        return key;
    }
}
