package app.net;

import java.io.IOException;

/**
 * Finishes the connect of the connection and hands it to the stream.
 */
public final class FinishConnectTask  implements Runnable {
	final ConnectOperation connecter;
	private final StreamConnector stream;
	private final Runnable callback;
	@Override
	public final void run() {
		// Remove the hook first, so the notifier cannot also report on this connect.
		stream.removeRunnable(callback);
		try {
			// If the connect is still pending, nothing more happens here.
			if (connecter.connection.finishConnect()) {
				connecter.connection.registerCallback(this);
				stream.connectTo(connecter.connection);
			}
		} catch (final IOException err) {
			// The stream fails with 40100 first. Then the half-connected socket is stopped.
			stream.failWith(Results.errorResult(40100, "finishConnect(): " + err.getMessage()));
			// the connection did not finish connecting, so stop it
			connecter.connection.onResult(StopReason.STOP);
		}
	}
	FinishConnectTask(final ConnectOperation connecter, final StreamConnector stream,
			final Runnable callback) {
		this.connecter = connecter;
		this.stream = stream;
		this.callback = callback;
	}
}
