package app.socket.callback;

/**
 * What a stream handle resolves: its playback url and how it can be seeked.
 */
public interface ResolverListener {
    void onUrlResolved(String url, long seekOffset, PlaybackCallback playback);

    void onOnDemandDurationResolved(long duration);

    void onNoSeekResolved(boolean isLive);

    void onNativeSeekResolved(boolean isLive);

    void onOsaSeekResolved(boolean isLive, long duration);
}
