package app.socket.callback;

/**
 * Callback that receives a single string.
 */
public interface StringCallback {
    void onString(String data);
}
