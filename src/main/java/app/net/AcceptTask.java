package app.net;

/**
 * Run when a connection waits at a listening socket: accepts it for the endpoint.
 */
final class AcceptTask implements Runnable {
	private final SocketEndpoint endpoint;
	private final ListeningSocket server;

	AcceptTask(final SocketEndpoint endpoint, final ListeningSocket server) {
		this.endpoint = endpoint;
		this.server = server;
	}

	@Override
	public void run() {
		new AcceptOperation(endpoint, server, this, "accept on " + server).process();
	}
}
