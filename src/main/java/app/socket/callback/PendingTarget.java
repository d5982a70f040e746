package app.socket.callback;

/**
 * Takes the host and port of the native client's OSA port, which may arrive on any thread.
 */
public interface PendingTarget {
    void setPending(String host, int port);
}
