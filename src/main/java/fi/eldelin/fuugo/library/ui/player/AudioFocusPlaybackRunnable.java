/*
 * Defers playback until audio focus is secured. When the fragment obtains focus, it plays the
 * stored uri with the stored listener. Otherwise it only shows a toast, and nothing starts.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.net.Uri;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class AudioFocusPlaybackRunnable implements Runnable {
    final NativePlayerFragment fragment;
    final Uri uri;
    final PlayerEventListener listener;

    AudioFocusPlaybackRunnable(NativePlayerFragment nativePlayerFragment, Uri uri1, PlayerEventListener playerEventListener) {
        fragment = nativePlayerFragment;
        uri = uri1;
        listener = playerEventListener;
    }

    @Override
    public final void run() {
        // requestAudioFocus must succeed before playUri is reached, so a refused request leaves
        // the player idle.
        if (fragment.requestAudioFocus()) {
            fragment.playUri(uri, listener);
        } else {
            fragment.messenger.showToast("Unable to get Audio Focus!");
        }
    }
}
