package app.socket.client;

import app.socket.callback.SessionCallback;
import app.stream.client.events.Lifecycle;

/**
 * Exposes a SessionCallback as a Lifecycle, forwarding onStart and onStop unchanged.
 */
public final class ClientCallbackAdapter implements Lifecycle {
      final ClientListener listener;
@Override
        public final void onStop()
        {
            this.state.onStop();
        }

        @Override
        public final void onStart()
        {
            this.state.onStart();
        }

        ClientCallbackAdapter(ClientListener listener, SessionCallback state) {
            this.listener = listener;
            this.state = state;
        }

        private final SessionCallback state;
    }
