package app.socket.callback;

/**
 * Receives the base streams of a multistream and the stream that currently plays.
 */
public interface MultiStreamCallback {
    void onMultiStreamInfo(String[] streams, int[] bitrates);

    void onStreamInfo(String stream, int rate);
}
