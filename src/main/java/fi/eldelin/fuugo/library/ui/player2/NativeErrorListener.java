/*
 * Handles native player errors for NativePlayerFragment2. Unless the fragment switches to a newly
 * selected video, it records an Error built from the error codes, then either restarts playback or
 * hides the loading screen and shows every collected error. The errors list lives on the fragment,
 * so it grows across calls.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.media.MediaPlayer;
import android.view.View;

import fi.eldelin.fuugo.library.R;

final class NativeErrorListener implements MediaPlayer.OnErrorListener {

  final NativePlayerFragment2 fragment;

  NativeErrorListener(NativePlayerFragment2 nativePlayerFragment2) {
    this.fragment = nativePlayerFragment2;
  }

  @Override
  public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
    String message = "onError() - what: " + what + ", extra: " + extra;

    fragment.playerReady = false;

    // When playSelectedVideoIfChanged returns true, the rest is skipped and no Error is recorded.
    if (!NativePlayerFragment2.playSelectedVideoIfChanged(fragment)) {
      fi.eldelin.fuugo.utils.Error newError =
          new fi.eldelin.fuugo.utils.Error(fragment.getString(R.string.unable_to_play),
              NativePlayerFragment2.getErrorReason(fragment.videoView.getContext(), what, extra),
              NativePlayerFragment2.getErrorDetails(fragment, what, extra), 3007);
      String errorMessage = "... new Error generated: " + newError;

      fragment.errors.add(newError);

      // canAutoRestart decides from the what and extra codes whether to retry. Otherwise the
      // failure is shown together with the whole errors list.
      if (NativePlayerFragment2.canAutoRestart(fragment, what, extra)) {
        NativePlayerFragment2.restart(fragment);
      } else {
        // Hide the loading screen and show the collected errors.
        fragment.loadingScreen.setVisibility(View.GONE);
        fragment.showError(fragment.getResources().getString(R.string.unable_to_play),
            fragment.getResources().getString(R.string.too_many_errors), fragment.errors);
        fragment.getCurrentPosition();
      }

      // When extra is Integer.MIN_VALUE, the video is stopped if it is playing, and this listener
      // is detached from the view.
      if (extra == Integer.MIN_VALUE) {
        if (fragment.videoView.isPlaying()) {
          fragment.videoView.stopVideo();
        }
        fragment.videoView.setOnErrorListener(null);
      }
    }

    // Every error is reported as handled, whichever branch ran.
    return true;
  }
}
