/*
 * Runnable that copies the playback position into the seek bar and reposts itself on the control's
 * handler every 1000 ms, so it runs until something removes it.
 */
package fi.eldelin.fuugo.library.ui.player;

final class ProgressUpdater implements Runnable {
    final PlayerControl control;
    ProgressUpdater(PlayerControl control) {
        this.control = control;
    }
    @Override /* Runnable */
    public final void run() {
        // for live content update progress
        if (control.listener.isLiveStream() && !control.isSeekBarUserDriven()) {
            if (!control.seekBarTracking) {
                int position = control.listener.getPlaybackPosition();
                control.seekBar.setProgress(position);
            }
        }

        // repeat every second
        control.handler.postDelayed(this, 1000);
    }
}
