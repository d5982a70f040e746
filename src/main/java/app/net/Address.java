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

	@Override
	public String toString() {
		return ip.getText() + ":" + port;
	}
}
