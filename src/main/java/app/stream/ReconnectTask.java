package app.stream;

/**
 * Connects to the native client's OSA port on the component thread; the client is launched by
 * then.
 */
public final class ReconnectTask implements Runnable {
    final OctoConnector connector;
    private final String host;
    private final int port;

    ReconnectTask(OctoConnector connector, String host, int port) {
        this.connector = connector;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        OctoConnector.clearLaunching(this.connector);
        OctoConnector.connect(this.connector, this.host, this.port);
    }
}
