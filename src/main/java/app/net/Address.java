package app.net;

/**
 * An IP address with a port.
 */
public final class Address {
	/**
	 * No address: the any-address with port 0.
	 */
	public static final Address NONE = new Address(OctoIp.ANY_ADDRESS, 0);
	public final OctoIp ip;
	public final int port;

	public Address(final OctoIp ip, final int port) {
		this.ip = ip;
		this.port = port;
	}

	/**
	 * An IPv4 address given as an int, high byte first.
	 */
	public Address(final int ip, final int port) {
		this(new OctoIp(ip), port);
	}

	public Address(final byte[] ip, final int port) {
		this(new OctoIp(ip), port);
	}

	public final java.net.InetAddress getInetAddress() {
		return ip.toInetAddress();
	}

	public final int getPort() {
		return port;
	}

	/**
	 * The IP address's bytes followed by the port's two bytes, high byte first.
	 */
	public final byte[] toBytes() {
		final byte[] ret = new byte[ip.bytes.length + 2];
		System.arraycopy(ip.bytes, 0, ret, 0, ip.bytes.length);
		ret[ret.length - 2] = (byte) (port >>> 8);
		ret[ret.length - 1] = (byte) port;
		return ret;
	}

	@Override
	public boolean equals(final Object other) {
		return other instanceof Address && ((Address) other).port == port && ((Address) other).ip.equals(ip);
	}

	@Override
	public int hashCode() {
		return ip.hashCode() * 31 + port;
	}

	@Override
	public String toString() {
		return ip.getText() + ":" + port;
	}
}
