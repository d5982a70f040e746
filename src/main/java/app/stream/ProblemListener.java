package app.stream;

import app.socket.callback.PendingTarget;

/**
 * Given to the launcher: the host and port it hands over, from any thread, are connected to on
 * the connector's component.
 */
public final class ProblemListener implements PendingTarget {
    final OctoConnector connector;

    ProblemListener(OctoConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void setPending(String host, int port) {
        PrironoSystem.log("Launcher hands over " + host + ":" + port, 15, "scon");
        this.connector.environment.scheduleFromAnyThread(new ReconnectTask(this.connector, host, port));
    }
}
