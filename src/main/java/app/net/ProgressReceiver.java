package app.net;

/**
 * The TCP factory of the JVM platform, over NIO. Connecting and listening belong to the TCP layer
 * (a selector thread and its connections), which is not written yet: until it is, a connect fails
 * with 40027 (communication impossible) and listening is refused.
 */
public final class ProgressReceiver implements TcpFactory {
	final NioProvider nio;

	public ProgressReceiver(final NioProvider nio) {
		this.nio = nio;
	}

	@Override
	public void connectTo(final Address localAddress, final boolean reuseAddress, final TcpAddress target,
			final StreamConnector connector) {
		Log.log("No TCP layer to connect to " + target, 10, "socksys");
		connector.failWithCode(40027);
	}

	@Override
	public SocketHandler openTcp(final SocketContext context, final TcpAddress address) {
		throw new IllegalStateException("No TCP layer to listen at " + address);
	}
}
