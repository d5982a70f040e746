/*
 * When run, asks the fragment for audio focus and opens the URI with the given listener only if
 * focus is granted. Otherwise it shows a message, and nothing is opened.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.net.Uri;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class PlaybackStartRunnable implements Runnable {

  final NativePlayerFragment2 fragment;
  final Uri uri;
  final PlayerEventListener listener;

  PlaybackStartRunnable(NativePlayerFragment2 nativePlayerFragment2,
      Uri uri, PlayerEventListener listener) {
    this.fragment = nativePlayerFragment2;
    this.uri = uri;
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Focus is requested anew on each run, and a refusal leaves the player untouched.
    if (fragment.requestAudioFocus()) {
      NativePlayerFragment2.openVideo(fragment, uri, listener);
    } else {
      fragment.showMessage("Unable to get Audio Focus!");
    }
  }
}
