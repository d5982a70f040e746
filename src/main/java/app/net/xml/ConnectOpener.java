package app.net.xml;

/**
 * Runs once a session opened from here is done (its close sent and the peer's close seen, or the
 * server gone): the server forgets it.
 */
final class ConnectOpener implements Runnable {
	final ConnectSession connect;

	private final SessionServer owner;

	private final String sessionId;

	ConnectOpener(ConnectSession connect, SessionServer owner, String sessionId) {
		this.connect = connect;
		this.owner = owner;
		this.sessionId = sessionId;
	}

	@Override
	public final void run() {
		owner.unregister(sessionId);
	}
}
