package app.socket.callback;

/**
 * Callback that receives two strings in one call.
 */
public interface  StringPairCallback {
    void onStringPair(String first, String second);
}
