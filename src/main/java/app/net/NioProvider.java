package app.net;

import app.platform.PlatformBase;
import java.io.IOException;
import java.nio.channels.spi.SelectorProvider;

/**
 * The NIO selector provider that TCP sockets of the JVM platform are opened with: it makes their
 * selectors, listening sockets and connections.
 */
public final class NioProvider extends PlatformBase {
	final SelectorProvider provider = SelectorProvider.provider();

	@Override
	public SelectorBase createStream() throws IOException {
		return new NioSelector(this, provider.openSelector());
	}

	@Override
	public StreamSource createChannel() throws IOException {
		return new NioServerSocket(provider.openServerSocketChannel());
	}

	@Override
	public Connection2 createConnection() throws IOException {
		return new NioTcpSocket(provider.openSocketChannel(), false);
	}

	@Override
	public String toString() {
		return "NIO";
	}
}
