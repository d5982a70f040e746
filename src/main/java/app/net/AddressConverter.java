package app.net;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * Converts between addresses and the JDK's socket addresses.
 */
final class AddressConverter {
	private AddressConverter() {
	}

	static Address fromSocketAddress(final SocketAddress address) {
		final InetSocketAddress inet = (InetSocketAddress) address;
		return new Address(inet.getAddress().getAddress(), inet.getPort());
	}

	/**
	 * A null address is the any-address with port 0.
	 */
	static SocketAddress toSocketAddress(final Address address) {
		return address == null ? new InetSocketAddress(0) : new InetSocketAddress(address.getInetAddress(), address.getPort());
	}
}
