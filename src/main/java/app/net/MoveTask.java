/*
 * Moves a wrapped TCP socket to a selector on another component in two runs. The first run queues
 * this task with the destination selector and submits a read task. The next run removes that read
 * task, rewraps the channel under the destination selector, and hands the new wrapper and the
 * packet to the handler. Each failure closes the channel and hands the handler a null channel
 * carrying an internal error.
 */
package app.net;

import app.util.OctoBuffer;
import app.util.Runnables;
import java.io.IOException;
import java.util.Objects;

public final class MoveTask implements Runnable {
    final WrappedTcpSocket socket;
    private final SyncTsComponent destination;
    private final DataHandler handler;
    private final OctoBuffer packet;
    boolean firstAttempt;
    final Runnable retryTask;

    private void abortMove() {
        WrappedTcpSocket.channelOf(this.socket).close();
        // The handler still receives the packet, paired with a null channel built from the old
        // socket's local and remote addresses.
        this.handler.handle(this.packet, new NullChannel(this.destination, CommonResults.internalError, this.socket.localAddressView(), this.socket.getChannel()));
    }

    MoveTask(final WrappedTcpSocket socket, final SyncTsComponent destination, final DataHandler handler, final OctoBuffer packet) {
        this.socket = socket;
        this.destination = destination;
        this.handler = handler;
        this.packet = packet;
        // Starts true, so the first run queues the move instead of rewrapping.
        this.firstAttempt = true;
        this.retryTask = Runnables.readTask(WrappedTcpSocket.channelOf(socket));
    }

    @Override
    public final void run() {
        // The destination selector is looked up with the source selector's owner as key. Null
        // means the destination has no such selector.
        final TcpSelector tcpSelector = (TcpSelector) this.destination.getOrCreate(this.socket.factory.owner);
        if (tcpSelector == null) {
            Log.log("Move failed: Dest factory is null. Src is " + this.socket.factory.network, 10, "TcpSel");
            this.abortMove();
            return;
        }
        // Moves are allowed only between selectors whose network objects are the same reference.
        if (tcpSelector.network != this.socket.factory.network) {
            Log.log("Cannot move from " + this.socket.factory.network + " to " + tcpSelector.network, 5, "TcpSel");
            this.abortMove();
            return;
        }
        if (this.firstAttempt) {
            TcpSelector.queueMove(tcpSelector, this);
            this.firstAttempt = false;
            this.destination.submit(this.retryTask);
            return;
        }
        this.destination.removeCleanup(this.retryTask);
        WrappedTcpSocket moved;
        try {
            moved = new WrappedTcpSocket(Objects.requireNonNull(tcpSelector), WrappedTcpSocket.channelOf(this.socket), true);
        }
        catch (IOException ex) {
            Log.log(ex, "Move failed: could not create new socket wrapper", 12, "TcpSel");
            this.abortMove();
            return;
        }
        this.handler.handle(this.packet, moved);
    }
}
