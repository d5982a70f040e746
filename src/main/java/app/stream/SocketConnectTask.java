package app.stream;

import app.net.ConnectingStream;
import app.net.StreamConnector;
import app.util.OctoBuffer;
import app.xml.XmlElement;

/**
 * Runs when a connect attempt ends. On success it wraps the stream, installs the shutdown handler
 * and packet listener, starts processing and passes a connect element advertising v1 to the
 * socket. On failure it connects again.
 */
public final class SocketConnectTask implements Runnable {
    final OctoConnector connection;
    private final StreamConnector socket;
    private final String pid;
    private final int port;

    @Override
    public final void run() {
        // The pending marker is cleared in both outcomes.
        OctoConnector.clearConnecting(connection);
        if (this.socket.isPrefixRead()) {
            PrironoSystem.log("We are connected (SocketConnection).", 15, "scon");
            ConnectingStream con = this.socket.getCurrent();
            OctoConnector.setHandshake(connection, new ReplyHandler(this, connection.environment, new OctoBuffer(), con, "josa2"));
            OctoConnector.forwardMessage(connection, OctoConnector.getHandshake(connection));
            // Both handlers are installed before process() is called, so processing starts with
            // them in place.
            OctoConnector.getHandshake(connection).addRunnable(new SocketShutdownTask(this, pid, port));
            OctoConnector.getHandshake(connection).setListener(new ConnectPacketListener(this));
            OctoConnector.getHandshake(connection).process();
            OctoConnector.getHandshake(connection).onPacket((new XmlElement("prirono-connect")).setAttribute("supportedversions", "v1"));
        } else {
            OctoConnector.reconnectOf(connection, pid, port);
        }

    }

    /**
     * The port value is handed to SocketShutdownTask as its attempt argument.
     */
    SocketConnectTask(OctoConnector p_connection, StreamConnector p_socket, String p_pid, int p_port) {
        connection = p_connection;
        socket = p_socket;
        pid = p_pid;
        port = p_port;
    }

    static OctoConnector getConnection(SocketConnectTask task) {
        return task.connection;
    }
}
