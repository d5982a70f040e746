package app.stream;

/**
 * Plays the stream from where it starts, on the component thread.
 */
public final class RequestPlayTask implements Runnable {
    final Pusher pusher;

    RequestPlayTask(Pusher pusher) {
        this.pusher = pusher;
    }

    @Override
    public final void run() {
        Pusher.getStream(this.pusher).log("play called", 15, "stmplw");
        Pusher.getStream(this.pusher).startPlaySession((byte) 0, -1L);
    }
}
