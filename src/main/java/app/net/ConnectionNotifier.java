/*
 * Runnable that finishes each given TCP connection with one event. It then tells the select
 * thread's owning selector that it stopped with that event, and detaches that selector from
 * itself.
 */
package app.net;

public final class ConnectionNotifier implements Runnable {
    final SelectThread owner;
    private final TcpConnection[] channels;
    private final Keyed event;

    @Override
    public final void run() {
        for (int i = 0; i < this.channels.length; ++i) {
            this.channels[i].finish(this.event);
        }
        TcpSelector.notifyStopped(SelectThread.ownerOf(this.owner), this.event);
        TcpSelector.detach(SelectThread.ownerOf(this.owner), (Object) SelectThread.ownerOf(this.owner));
    }

    ConnectionNotifier(final SelectThread owner, final TcpConnection[] channels, final Keyed event) {
        this.owner = owner;
        this.channels = channels;
        this.event = event;
    }
}
