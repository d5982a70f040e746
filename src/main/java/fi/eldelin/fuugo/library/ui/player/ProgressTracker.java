/*
 * Periodic task that samples the video position. It reports a play event for the current video's
 * default-quality URL whenever the position has moved since the last sample. It then reschedules
 * itself on the fragment's handler.
 */
package fi.eldelin.fuugo.library.ui.player;


import fi.eldelin.fuugo.library.utils.csm.CsmTracker;

final class ProgressTracker implements Runnable {
    final NativePlayerFragment fragment;
    private int lastPosition;

    ProgressTracker(NativePlayerFragment nativePlayerFragment) {
        fragment = nativePlayerFragment;
        // -1 starts below any position, so the first nonzero sample always counts as movement.
        lastPosition = -1;
    }

    /**
     * The byte argument is ignored; construction is delegated to the one-argument form.
     */
    ProgressTracker(NativePlayerFragment nativePlayerFragment, byte byte0) {
        this(nativePlayerFragment);
    }

    @Override
    public final void run() {
        int position = fragment.videoView.getCurrentPosition();
        // Example: samples 0, 5000, 5000, 9000 report events only at 5000 and at 9000, since zero
        // and unchanged positions are skipped.
        if (fragment.currentVideo != null && lastPosition != position && position != 0) {
            CsmTracker.get().addPlayEvent(fragment.currentVideo.getDefaultQualityUrl().url);
        }
        lastPosition = position;
        // Reschedules unconditionally, so the loop stops only through removeCallbacks on the
        // handler.
        fragment.handler.postDelayed(this, CsmTracker.getDefaultIntervalMs());
    }
}
