/*
 * Watches MediaPlayer info events for the fragment's video view. On API 17 and later, the first
 * rendered frame marks playback as started: the loading screen hides, the listener is told, the
 * fragment is notified, and the video list and seek bar refresh. Buffering start and end show and
 * hide the loading screen, and the other listed codes only build strings. On older versions
 * PreparationHandler.onPrepared does the started work instead, so the two handlers split that job
 * by API level.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class InfoHandler implements MediaPlayer.OnInfoListener {
    final NativePlayerFragment fragment;
    final PlayerEventListener listener;

    InfoHandler(NativePlayerFragment nativePlayerFragment, PlayerEventListener playerEventListener) {
        fragment = nativePlayerFragment;
        listener = playerEventListener;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // MEDIA_INFO_VIDEO_RENDERING_START exists only from JELLY_BEAN_MR1 (API 17), hence the
        // version check before comparing codes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            String s = (new StringBuilder("onInfo() - The player just pushed the very first video frame for rendering. ")).append(extra).toString();
            fragment.loadingScreen.setVisibility(View.GONE);
            // The listener may be null, and the fragment calls that follow still run.
            if (listener != null) {
                listener.onPlaybackStarted();
            }
            // Same sequence as in PreparationHandler.onPrepared: hide the loading screen, notify
            // the listener, then call notifyVideoEnded.
            fragment.notifyVideoEnded();
            fragment.loadVideos();
            fragment.updateSeekBarIfVisible();
        }
        // The switch runs for every code; rendering start itself falls through to default.
        switch (what) {
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING: {
                String s5 = (new StringBuilder("onInfo() - The video is too complex for the decoder: it can't decode frames fast enough. ")).append(extra).toString();
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                // The info text is emptied so the loading screen shows no earlier message while
                // buffering.
                fragment.infoText.setText("");
                fragment.loadingScreen.setVisibility(View.VISIBLE);
                String s1 = (new StringBuilder("onInfo() - MediaPlayer is temporarily pausing playback internally in order to buffer more data. ")).append(extra).toString();
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                fragment.loadingScreen.setVisibility(View.GONE);
                String s2 = (new StringBuilder("onInfo() - MediaPlayer is resuming playback after filling buffers. ")).append(extra).toString();
                break;
            }
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING: {
                String s4 = (new StringBuilder("onInfo() - Bad interleaving. ")).append(extra).toString();
                break;
            }
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: {
                String s3 = (new StringBuilder("onInfo() - The media cannot be seeked. ")).append(extra).toString();
                break;
            }
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE: {
                String s6 = (new StringBuilder("onInfo() - A new set of metadata is available. ")).append(extra).toString();
                break;
            }
            default:
                break;
        }
        // Returns false for every event, whichever branch ran, so none is reported as handled.
        return false;
    }
}
