package app.net;

import java.io.IOException;

/**
 * Opens a TCP connection, bound first to the local address (proxy) when one is given, with the
 * reuse option (secure), and hands it to the stream.
 */
public final class ConnectOperation extends SubscriptionCallback {
	WrappedTcpSocket connection;
	boolean connected;
	final ProgressReceiver manager;
	private final Address proxy;
	private final TcpSelector connector;
	private final boolean secure;
	private final TcpAddress address;
	private final StreamConnector stream;
	@Override
	protected final void onFinish() {
		// Three outcomes: connected, so hand over now; connect still pending, so finish later;
		// failed.
		if (isPrefixRead() && connected) {
			stream.connectTo(connection);
		} else if (isPrefixRead()) {
			// the connect is not finished yet: finish it once the connection is ready
			final ConnectResultNotifier rn = new ConnectResultNotifier(this, stream);
			// The hook passes the stream's result to the connection until FinishConnectTask
			// removes it.
			stream.addRunnable(rn);
			connection.runOnReady(new FinishConnectTask(this, stream, rn));
		} else {
			// The connection is null when opening the socket threw before connecting.
			if (connection != null) { // shutdown the failed wrapper
				connection.onResult(getChildStop());
			}
			stream.failWithStream(this, "connecter");
		}
	}
	ConnectOperation(final ProgressReceiver manager, final SyncTsComponent environment,
			final String resource,

			final Address proxy, final TcpSelector osunlokatorz, final boolean secure,
			final TcpAddress address, final StreamConnector stream) {
		super(environment, resource);
		this.manager = manager;
		this.proxy = proxy;
		connector = osunlokatorz;
		this.secure = secure;
		this.address = address;
		this.stream = stream;
	}
	@Override
	protected final Keyed doConnect() {
		try {
			if (proxy == null) {
				// Without a local address the connection is taken straight from the selector.
				connection = connector.isIdle();
			} else {
				connection = connector.openTcpTask(secure, proxy);
			}
		} catch (final IOException ste) {
			Log.log(ste, "Caught while connecting to " + address, 15, "osf2tcp");
			return Results.errorResult(40102, ste.getMessage());
		}
		try {
			// Stays false while a connect is still pending; onFinish then waits for readiness.
			connected = connection.connect(address.address);
		} catch (final IOException ste) {
			// 40100 is "Connect failed", and 40102 is "Socket exception".
			return Results.errorResult(40100, ste.getMessage());
		}
		// The shared Ok status (40001) marks success.
		return CommonResults.ok;
	}
}
