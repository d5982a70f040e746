package app.socket.callback;

/**
 * Told by the player when playback of a resolved url starts and ends.
 */
public interface PlaybackCallback {
    void onStarted();

    void onEnded();
}
