package app.stream;

import app.net.ConnectingStream;
import app.net.ExecutorService;
import app.net.StreamConnector;
import app.util.OctoBuffer;
import app.xml.XmlElement;

/**
 * Runs when a connect attempt ends. On success it wraps the stream, installs the shutdown handler
 * and packet listener, starts processing and passes a connect element advertising v1 to the
 * socket. On failure it reports the failed connect.
 */
public final class SocketConnectTask implements Runnable {
    final OctoConnector connection;
    private final StreamConnector socket;
    private final String pid;
    private final int port;

    @Override
    public final void run() {
        // The pending marker is cleared in both outcomes.
        OctoConnector.clearPending(connection);
        if (this.socket.isSuccessful()) {
            OctoConnector.getLogger(connection);
            PrironoSystem.log("We are connected (SocketConnection).", 15, "scon");
            ConnectingStream con = this.socket.getCurrent();
            OctoConnector.setSocket(connection, new ReplyHandler(this, connection.system, new OctoBuffer(), con, "josa2"));
            OctoConnector.setExchange(connection, (ExecutorService) OctoConnector.getSocket(connection));
            // Both handlers are installed before process() is called, so processing starts with
            // them in place.
            OctoConnector.getSocket(connection).setShutdownHandler(new SocketShutdownTask(this, pid, port));
            OctoConnector.getSocket(connection).setListener(new ConnectPacketListener(this));
            OctoConnector.getSocket(connection).process();
            OctoConnector.getSocket(connection).onPacket((new XmlElement("prirono-connect")).setAttribute("supportedversions", "v1"));
        } else {
            OctoConnector.onConnectFailed(connection);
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
