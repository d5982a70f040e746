package app.stream;

import app.Result;
import app.net.error.Errors;

/**
 * After the socket shuts down, fails any pending callback with a connection error and closes it.
 * Then it reconnects unless the socket finished successfully.
 */
public final class SocketShutdownTask implements Runnable {
    final SocketConnectTask connectTask;
    private final String pid;
    private final int attempt;

    @Override
    public final void run() {
        OctoConnector.clearPending(connectTask.connection);
        OctoConnector.getLogger(connectTask.connection);
        PrironoSystem.log("XmlExchangeSocket completed shutdown.", 15, "scon");
        // The pending callback is failed before the reconnect decision.
        if (OctoConnector.getPendingCallback(connectTask.connection) != null) {
            OctoConnector.getLogger(connectTask.connection);
            PrironoSystem.log("socket reason: " + OctoConnector.getSocket(connectTask.connection).getShutdownReason(), 15, "scon");
            OctoConnector.getPendingCallback(connectTask.connection).onResult(Result.error(Errors.connectionError("socket connection broke down.")));
            OctoConnector.getPendingCallback(connectTask.connection).close();
        }

        if (!OctoConnector.getSocket(connectTask.connection).isSuccessful()) {
            OctoConnector.reconnect(connectTask.connection, pid, attempt);
        } else {
            OctoConnector.getLogger(connectTask.connection);
            PrironoSystem.log("Socket shutdown ok.", 15, "scon");
        }

    }

    SocketShutdownTask(SocketConnectTask connectTask, String pid, int attempt) {
        this.connectTask = connectTask;
        this.pid = pid;
        this.attempt = attempt;
    }
}
