/*
 * Reacts to the end of a stream by telling the optional event listener that playback ended, then
 * asks the fragment to advance to its next video.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.media.MediaPlayer;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class CompletionHandler implements MediaPlayer.OnCompletionListener {
    final NativePlayerFragment fragment;
    final PlayerEventListener listener;

    CompletionHandler(NativePlayerFragment nativePlayerFragment, PlayerEventListener playerEventListener) {
        fragment = nativePlayerFragment;
        listener = playerEventListener;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The listener may be null, and playNextVideo still runs in that case, so advancing never
        // depends on a listener.
        if (listener != null) {
            listener.onPlaybackEnded();
        }
        fragment.playNextVideo();
    }
}
