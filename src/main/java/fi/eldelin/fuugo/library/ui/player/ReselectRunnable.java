/*
 * Deferred retry that starts playback of the fragment's selected video and then marks the fragment
 * as loading.
 */
package fi.eldelin.fuugo.library.ui.player;

final class ReselectRunnable implements Runnable {
    final NativePlayerFragment fragment;

    ReselectRunnable(NativePlayerFragment nativePlayerFragment) {
        fragment = nativePlayerFragment;
    }

    @Override
    public final void run() {
        fragment.startPlayback2(fragment.selectedVideo, false);
        // The flag is set after startPlayback2 returns, so it stays true until a later callback
        // clears it.
        fragment.loading = true;
    }
}
