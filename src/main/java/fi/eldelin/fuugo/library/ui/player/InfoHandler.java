package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;
import android.os.Build;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

/**
 * Handles MediaPlayer info codes: the first rendered frame, buffering start and end, and several
 * codes that are only logged.
 */
final class InfoHandler implements MediaPlayer.OnInfoListener {
    final NativePlayerFragment fragment;
    final PlayerEventListener listener;

    InfoHandler(NativePlayerFragment nativeplayerfragment, PlayerEventListener playereventlistener) {
        fragment = nativeplayerfragment;
        listener = playereventlistener;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaplayer, int i, int j) {
        // Code 3 is MEDIA_INFO_VIDEO_RENDERING_START, available from API 17. This is the start
        // signal there; below 17, PreparationHandler sends it.
        if (Build.VERSION.SDK_INT >= 17 && i == 3) {
            String s = (new StringBuilder("onInfo() - The player just pushed the very first video frame for rendering. ")).append(j).toString();
            fragment.loadingScreen.setVisibility(8);
            if (listener != null) {
                listener.onPlaybackStarted();
            }
            fragment.notifyVideoEnded();
            fragment.loadVideos();
            fragment.updateSeekBarIfVisible();
        }
        switch (i) {
            case 700: {
                String s5 = (new StringBuilder("onInfo() - The video is too complex for the decoder: it can't decode frames fast enough. ")).append(j).toString();
                break;
            }
            // 701 means buffering has started, so the loading screen shows with its text cleared.
            // 702 hides it again.
            case 701: {
                fragment.infoText.setText("");
                fragment.loadingScreen.setVisibility(0);
                String s1 = (new StringBuilder("onInfo() - MediaPlayer is temporarily pausing playback internally in order to buffer more data. ")).append(j).toString();
                break;
            }
            case 702: {
                fragment.loadingScreen.setVisibility(8);
                String s2 = (new StringBuilder("onInfo() - MediaPlayer is resuming playback after filling buffers. ")).append(j).toString();
                break;
            }
            case 800: {
                String s4 = (new StringBuilder("onInfo() - Bad interleaving. ")).append(j).toString();
                break;
            }
            case 801: {
                String s3 = (new StringBuilder("onInfo() - The media cannot be seeked. ")).append(j).toString();
                break;
            }
            case 802: {
                String s6 = (new StringBuilder("onInfo() - A new set of metadata is available. ")).append(j).toString();
                break;
            }
            default:
                break;
        }
        // False reports the info as not handled. The media player takes no other action.
        return false;
    }
}
