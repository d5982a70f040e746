package app.stream;

/**
 * Plays the on-demand stream from a position (ms, media time) on the component thread.
 */
public final class SeekTask implements Runnable {
    final Pusher pusher;
    private final long position;

    SeekTask(Pusher pusher, long position) {
        this.pusher = pusher;
        this.position = position;
    }

    @Override
    public final void run() {
        Pusher.getStream(this.pusher).log("seek(" + this.position + ") called", 15, "stmplw");
        Pusher.getStream(this.pusher).startPlaySession((byte) 5, this.position);
    }
}
