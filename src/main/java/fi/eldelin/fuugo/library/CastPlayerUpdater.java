package fi.eldelin.fuugo.library;

// Refreshes the playback state and the current video
final class CastPlayerUpdater implements Runnable {  // NO_UCD (access modifier ignored)

    final CastPlayerActivity activity;

    CastPlayerUpdater(CastPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Playback start is signalled before the current video is passed to onVideoChanged.
        activity.onPlaybackStarted2();
        activity.onVideoChanged(activity.video);
    }
}
