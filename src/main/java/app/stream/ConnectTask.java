/*
 * When run, it drops its stream player from the system's stream set; registerPlayer attaches it to
 * the player through addRunnable.
 */
package app.stream;

public final class ConnectTask implements Runnable {
    final PrironoSystem system;
    private final StreamPlayer player;

    ConnectTask(PrironoSystem system, StreamPlayer player) {
        this.system = system;
        this.player = player;
    }

    public final void run() {
        PrironoSystem.getStreamList(system).remove(player);
    }
}
