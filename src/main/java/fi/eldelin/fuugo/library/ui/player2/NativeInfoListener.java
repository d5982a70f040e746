/*
 * Reacts to MediaPlayer info events for NativePlayerFragment2. On API 17 and later, the first
 * rendered video frame hides the loading screen, reports playback start and marks the fragment
 * ready. Buffering start and end show and hide the loading screen, with a buffering status. The
 * other listed codes only build a message string and change no state.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class NativeInfoListener implements MediaPlayer.OnInfoListener {

  final NativePlayerFragment2 fragment;
  final PlayerEventListener listener;

  NativeInfoListener(NativePlayerFragment2 nativePlayerFragment2, PlayerEventListener listener) {
    this.fragment = nativePlayerFragment2;
    this.listener = listener;
  }

  @Override
  public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
    // MEDIA_INFO_VIDEO_RENDERING_START exists only from API 17, so older devices never take this
    // branch. For them, NativePreparationListener reports the start in onPrepared instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
        String message =
            "onInfo() - The player just pushed the very first video frame for rendering. "
                + extra;
        fragment.loadingScreen.setVisibility(View.GONE);
        if (listener != null) {
          listener.onPlaybackStarted();
        }
        // The optional listener is told first, and then the fragment's own ready handling runs.
        fragment.onPlayerReady();
        fragment.getCurrentPosition();
      }
    }

    // This switch runs for every info code, after the rendering check above. Codes not listed pass
    // through with no effect.
    switch (what) {
      case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING: {
        String message = "onInfo() - Bad interleaving. " + extra;
        break;
      }
      case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
        // The status text is set before the loading screen becomes visible, so the screen appears
        // already showing the buffering label.
        fragment.statusText.setText(fragment.getString(R.string.buffering));
        fragment.loadingScreen.setVisibility(View.VISIBLE);
        String message = "onInfo() - MediaPlayer is temporarily pausing playback internally in order "
            + "to buffer more data. " + extra;
        break;
      }
      case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
        // Only the loading screen is hidden here, and the status text keeps the buffering label
        // until something else sets it.
        fragment.loadingScreen.setVisibility(View.GONE);
        String message =
            "onInfo() - MediaPlayer is resuming playback after filling buffers. " + extra;
        break;
      }
      case MediaPlayer.MEDIA_INFO_METADATA_UPDATE: {
        String message = "onInfo() - A new set of metadata is available. " + extra;
        break;
      }
      case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING: {
        String message = "onInfo() - The video is too complex for the decoder: it can't decode frames "
            + "fast enough. " + extra;
        break;
      }
      case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: {
        String message = "onInfo() - The media cannot be seeked. " + extra;
        break;
      }
    }

    // Returning false tells MediaPlayer the info was not handled, whichever case matched.
    return false;
  }
}
