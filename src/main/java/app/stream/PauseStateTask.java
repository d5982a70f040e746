package app.stream;

/**
 * Runs when the pull session's current play session has ended: the player pauses.
 */
public final class PauseStateTask implements Runnable {
    final StreamPlayer2 player;

    PauseStateTask(StreamPlayer2 player) {
        this.player = player;
    }

    @Override
    public final void run() {
        StreamPlayer2.getParent(this.player).setState((byte) 2);
    }
}
