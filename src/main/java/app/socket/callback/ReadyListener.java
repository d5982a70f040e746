package app.socket.callback;

/**
 * Asked to make the native client ready; it hands the client's host and port to the target once
 * they are known.
 */
public interface ReadyListener {
    void onReady(PendingTarget target);
}
