package app.net;

/**
 * Hook on the stream that passes the stream's result on to the connection.
 */
public final class ConnectResultNotifier  implements Runnable {
	final ConnectOperation connecter;
	private final StreamConnector stream;
	@Override
	public final void run() {
		// The connection ends with the stream's own value as its stop reason.
		connecter.connection.onResult(StopReason.ofWith(stream, stream.getValue()));
	}
	ConnectResultNotifier(final ConnectOperation connecter, final StreamConnector stream) {
		this.connecter = connecter;
		this.stream = stream;
	}
}
