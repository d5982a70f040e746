package app.socket.callback;

/**
 * Start and stop notifications, exposed as a Lifecycle by ClientCallbackAdapter.
 */
public interface SessionCallback {

    void onStop();

    void onStart();
}
