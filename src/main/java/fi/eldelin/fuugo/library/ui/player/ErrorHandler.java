/*
 * Receives MediaPlayer errors for the fragment's video view and updates shared fragment state. It
 * clears the loading flag, appends an Error to the fragment's list, then either restarts playback
 * or hides the loading screen, shows the collected errors and reloads the videos. System-level
 * errors also stop playback and detach further error callbacks.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;
import android.view.View;

import fi.eldelin.fuugo.library.R;

/**
 * Collects each playback error and decides between an automatic restart and showing all collected errors.
 */
final class ErrorHandler implements MediaPlayer.OnErrorListener {
    final NativePlayerFragment fragment;

    ErrorHandler(NativePlayerFragment nativePlayerFragment) {
        fragment = nativePlayerFragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        String s = (new StringBuilder("onError() - what: ")).append(what).append(", extra: ").append(extra).toString();
        // Cleared first so every path, including the pending-video switch, leaves the fragment out
        // of the loading state.
        fragment.loading = false;
        // When a pending video was started, nothing happens, but the error still counts as handled.
        if (!fragment.checkPendingVideo()) {
            // Each failure is appended, so the list keeps growing across automatic restarts and is
            // what showErrors later displays.
            fragment.errors.add(new fi.eldelin.fuugo.utils.Error(fragment.getString(R.string.unable_to_play),
                    NativePlayerFragment.getErrorReason(fragment.videoView.getContext(), what, extra),
                    fragment.getErrorMessage(what, extra), 3007));
            // The choice rests entirely on fragment.canAutoRestart with the same what and extra
            // codes.
            if (fragment.canAutoRestart(what, extra)) {
                fragment.restart();
            } else
            {
                fragment.loadingScreen.setVisibility(View.GONE);
                fragment.messenger.showErrors(fragment.getResources().getString(R.string.unable_to_play), fragment.getResources().getString(R.string.too_many_errors), fragment.errors);
                fragment.loadVideos();
            }
            // Only for MEDIA_ERROR_SYSTEM: playback is halted if still running and the listener
            // removed, so later errors from this view no longer reach this handler.
            if (extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
                if (fragment.videoView.isPlaying()) {
                    fragment.videoView.haltPlayback();
                }
                fragment.videoView.setOnErrorListener(null);
            }
        }
        // Returning true tells MediaPlayer the error was handled, so its completion listener is
        // not invoked.
        return true;
    }
}
