package app.net;

import java.io.IOException;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

/**
 * A listening TCP socket over NIO; openStream accepts the next connection.
 */
final class NioServerSocket extends SelectableChannelBase implements StreamSource {
	private final ServerSocketChannel channel;

	NioServerSocket(final ServerSocketChannel channel) {
		this.channel = channel;
	}

	/**
	 * Null when no connection is waiting.
	 */
	@Override
	public Connection2 openStream() throws IOException {
		final SocketChannel accepted = channel.accept();
		return accepted == null ? null : new NioTcpSocket(accepted, true);
	}

	@Override
	public void send(final Address address) throws IOException {
		channel.socket().bind(AddressConverter.toSocketAddress(address));
	}

	@Override
	public void setEnabled(final boolean reuseAddress) {
		try {
			channel.socket().setReuseAddress(reuseAddress);
		}
		catch (final IOException e) {
			Log.log("When setting setReuseAddress: " + e, null, 138, "nio");
		}
	}

	@Override
	public Address localAddress() {
		return channel.socket().getLocalSocketAddress() == null ? null
				: AddressConverter.fromSocketAddress(channel.socket().getLocalSocketAddress());
	}

	@Override
	AbstractSelectableChannel getChannel() {
		return channel;
	}

	@Override
	public String toString() {
		return "NIO server socket " + localAddress();
	}
}
