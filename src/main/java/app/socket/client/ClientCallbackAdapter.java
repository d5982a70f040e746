package app.socket.client;

import app.socket.callback.SessionCallback;
import app.socket.callback.PlaybackCallback;

/**
 * Exposes a SessionCallback as a PlaybackCallback: onStarted runs its onStart, onEnded its onStop.
 */
public final class ClientCallbackAdapter implements PlaybackCallback {
      final ClientListener listener;
@Override
        public final void onEnded()
        {
            this.state.onStop();
        }

        @Override
        public final void onStarted()
        {
            this.state.onStart();
        }

        ClientCallbackAdapter(ClientListener listener, SessionCallback state) {
            this.listener = listener;
            this.state = state;
        }

        private final SessionCallback state;
    }
