package app.stream;

/**
 * Watcher on a registered player. It drops the player from the system's stream set.
 */
public final class ConnectTask implements Runnable {
    final PrironoSystem system;
    private final StreamPlayer s;

    ConnectTask(PrironoSystem system, StreamPlayer s) {
        this.system = system;
        this.s = s;
    }

    public final void run() {
        PrironoSystem.getStreamList(system).remove(s);
    }
}
