/*
 * Releases the owning selector's current selector base and wakes it, but only if that base is
 * still the one this task was made for. The check and the release share the selector's monitor,
 * and the wakeup happens after the lock is dropped.
 */
package app.net;

public final class ShutdownTask implements Runnable {
    final SelectThread owner;
    private final SelectorBase connection;

    @Override
    public final void run() {
        synchronized (SelectThread.ownerOf(this.owner).monitor) {
            if (TcpSelector.selectorOf(SelectThread.ownerOf(this.owner)) != this.connection) {
                return;
            }
            TcpSelector.releaseSelector(SelectThread.ownerOf(this.owner), this.connection);
        }
        this.connection.wakeupSelector();
    }

    ShutdownTask(final SelectThread owner, final SelectorBase connection) {
        this.owner = owner;
        this.connection = connection;
    }
}
