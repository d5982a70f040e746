package app.socket.callback;

/**
 * Told the auth id each time the client's connect to the native client is accepted.
 */
public interface StatusListener {
    void onSession(String authId);
}
