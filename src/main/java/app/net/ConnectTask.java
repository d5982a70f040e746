/*
 * Runnable that starts an outgoing TCP connection on the owning environment's thread. It passes
 * the target address and listener to connectTo on the system's clock field, and does nothing once
 * the listener has shut down.
 */
package app.net;

public final class ConnectTask implements Runnable {
    private final SocketContext connection;
    private final StreamConnector listener;
    private final ConnectionType result;
    private final TcpAddress address;

    @Override
    public final void run() {
        this.connection.environment.assertThread();
        if (!this.listener.isShutdown()) {
            // A route with a local address binds to it using that entry's reuse flag; otherwise no
            // local address and no reuse are passed.
            if (this.result.localAddress != null)
                this.connection.system.clock.connectTo(this.result.localAddress.address, this.result.localAddress.reuseAddr, this.address, this.listener);
            else
                this.connection.system.clock.connectTo(null, false, this.address, this.listener);

        }
    }

    ConnectTask(SocketContext connection, StreamConnector listener, ConnectionType result, TcpAddress address) {
        this.connection = connection;
        this.listener = listener;
        this.result = result;
        this.address = address;
    }
}
