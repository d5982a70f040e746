package fi.eldelin.fuugo.library.ui.dialog;

/**
 * Receives show and hide events forwarded by a dialog.
 */
public interface DialogListener {

    /**
     * Forwarding the show event
     */
    void onShow();

    /**
     * Forwarding the hide event
     */
    void onHide();
}
