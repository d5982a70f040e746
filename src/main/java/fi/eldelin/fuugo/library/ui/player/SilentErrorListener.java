package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;

/**
 * Swallows every error after only ending the loading state. Returning true also stops the completion
 * listener.
 */
final class SilentErrorListener implements MediaPlayer.OnErrorListener {
    final ErrorMessageRunnable parent;

    SilentErrorListener(ErrorMessageRunnable errormessagerunnable) {
        parent = errormessagerunnable;
    }

    @Override
    public final boolean onError(MediaPlayer mediaplayer, int i, int j) {
        parent.fragment.loading = false;
        return true;
    }
}
