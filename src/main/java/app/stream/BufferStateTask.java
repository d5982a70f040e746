package app.stream;

/**
 * Runs as a play session starts: the player buffers until its url arrives.
 */
public final class BufferStateTask implements Runnable {
    final StreamPlayer2 player;

    BufferStateTask(StreamPlayer2 player) {
        this.player = player;
    }

    @Override
    public final void run() {
        StreamPlayer2.getParent(this.player).setState((byte) 3);
    }
}
