package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;

/**
 * Swallows every error after only ending the loading state. Returning true also stops the completion
 * listener.
 */
final class SilentErrorListener implements MediaPlayer.OnErrorListener {
    final ErrorMessageRunnable parent;

    SilentErrorListener(ErrorMessageRunnable errorMessageRunnable) {
        parent = errorMessageRunnable;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        parent.fragment.loading = false;
        return true;
    }
}
