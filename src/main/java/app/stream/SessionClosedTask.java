package app.stream;

/**
 * Runs when a play session has ended while its pull session goes on: the player forgets it, so
 * that a new pull session does not play it again.
 */
public final class SessionClosedTask implements Runnable {
    final StreamPlayer2 player;
    private final PlaySession session;

    SessionClosedTask(StreamPlayer2 player, PlaySession session) {
        this.player = player;
        this.session = session;
    }

    @Override
    public final void run() {
        StreamPlayer2.forgetPlaySession(this.player, this.session);
    }
}
