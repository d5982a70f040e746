package app.stream;

import app.net.StopReason;
import app.problem.ProblemFactory;

/**
 * After the socket shuts down, stops the session server of the connection with a connection error
 * and closes the stream. Then it reconnects unless the socket finished successfully.
 */
public final class SocketShutdownTask implements Runnable {
    final SocketConnectTask connectTask;
    private final String pid;
    private final int attempt;

    @Override
    public final void run() {
        OctoConnector.clearConnecting(connectTask.connection);
        PrironoSystem.log("XmlExchangeSocket completed shutdown.", 15, "scon");
        // The session server is stopped before the reconnect decision.
        if (OctoConnector.getSession(connectTask.connection) != null) {
            PrironoSystem.log("socket reason: " + OctoConnector.getHandshake(connectTask.connection).statusText(), 15, "scon");
            OctoConnector.getSession(connectTask.connection).onResult(StopReason.fromObject(ProblemFactory.connectIoError("socket connection broke down.")));
        }
        // The socket session leaves its stream open: it is closed here.
        OctoConnector.getHandshake(connectTask.connection).socket.onDone();

        if (!OctoConnector.getHandshake(connectTask.connection).isPrefixRead()) {
            OctoConnector.reconnectOf(connectTask.connection, pid, attempt);
        } else {
            PrironoSystem.log("Socket shutdown ok.", 15, "scon");
        }

    }

    SocketShutdownTask(SocketConnectTask connectTask, String pid, int attempt) {
        this.connectTask = connectTask;
        this.pid = pid;
        this.attempt = attempt;
    }
}
