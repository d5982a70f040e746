package app.socket.callback;

import app.stream.ErrorDescriptor;

/**
 * Receives the problems of the client or of one stream.
 */
public interface ErrorListener {
    void onError(ErrorDescriptor error);
}
