/*
 * Shows an error message as a toast after ending the loading state. It first swaps the video
 * view's error listener for one that swallows further errors.
 */
package fi.eldelin.fuugo.library.ui.player;

final class ErrorMessageRunnable implements Runnable {
    final NativePlayerFragment fragment;
    final String message;

    ErrorMessageRunnable(NativePlayerFragment nativePlayerFragment, String s) {
        fragment = nativePlayerFragment;
        message = s;
    }

    @Override
    public final void run() {
        // Swapped before the toast, so errors raised from here on only clear the loading flag.
        fragment.videoView.setOnErrorListener(new SilentErrorListener(this));
        fragment.loading = false;
        fragment.messenger.showToast(message);
    }
}
