/*
 * When the native MediaPlayer completes, tells the optional PlayerEventListener that playback
 * ended, then asks the fragment's callback for the detail screen.
 */
package fi.eldelin.fuugo.library.ui.player2;

import android.media.MediaPlayer;

import fi.eldelin.fuugo.videofrontend.PlayerEventListener;

final class NativeCompletionListener implements MediaPlayer.OnCompletionListener {

  final NativePlayerFragment2 fragment;
  final PlayerEventListener listener;

  NativeCompletionListener(NativePlayerFragment2 nativePlayerFragment2,
      PlayerEventListener listener) {
    this.fragment = nativePlayerFragment2;
    this.listener = listener;
  }

  @Override
  public final void onCompletion(MediaPlayer mediaPlayer) {
    // The listener may be null, and the detail-screen request is made either way.
    if (listener != null) {
      listener.onPlaybackEnded();
    }
    fragment.callback.onDetailScreenRequested();
  }
}
