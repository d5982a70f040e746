package app.net;

import java.io.IOException;

/**
 * The TCP factory of the JVM platform, over NIO: each component gets a TcpSelector for its
 * sockets (made through the component's getOrCreate with this factory); connecting runs a
 * ConnectOperation, listening binds a ListeningSocket behind a SocketEndpoint.
 */
public final class ProgressReceiver implements TcpFactory, ComponentFactory {
	final NioProvider nio;

	public ProgressReceiver(final NioProvider nio) {
		this.nio = nio;
	}

	@Override
	public CompositeRecord create(final SyncTsComponent component) {
		return new TcpSelector(this, component);
	}

	@Override
	public void connectTo(final Address localAddress, final boolean reuseAddress, final TcpAddress target,
			final StreamConnector connector) {
		final TcpSelector selector = (TcpSelector) connector.getEnvironment().getOrCreate(this);
		if (selector == null) {
			connector.failWithCode(40027);
			return;
		}
		new ConnectOperation(this, connector.getEnvironment(), "connect to " + target, localAddress, selector,
				reuseAddress, target, connector).process();
	}

	/**
	 * Binds at once; a bind that fails leaves the endpoint shut down with 40106.
	 */
	@Override
	public SocketHandler openTcp(final SocketContext context, final TcpAddress address) {
		final SocketEndpoint endpoint = new SocketEndpoint(context, address);
		final TcpSelector selector = (TcpSelector) context.environment.getOrCreate(this);
		if (selector == null) {
			endpoint.abort(40027, "no TCP selector for " + context.environment);
			return endpoint;
		}
		try {
			final ListeningSocket server = new ListeningSocket(selector, nio.openWith(address.address, address.reuseAddr));
			endpoint.setLocal(new TcpAddress(server.getLocalAddress(), address.reuseAddr));
			endpoint.addChild(server);
			server.addAcceptTask(new AcceptTask(endpoint, server));
		}
		catch (final IOException e) {
			endpoint.abort(40106, "Cannot listen at " + address + ": " + e);
		}
		return endpoint;
	}

	@Override
	public String toString() {
		return "TCP over " + nio;
	}
}
