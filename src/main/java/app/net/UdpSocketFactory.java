/*
 * Tracker that holds one source object and names it in toString; it has no other behavior.
 */
package app.net;

public final class UdpSocketFactory implements Tracker {
	final ExtendedType hostSocket;
	public UdpSocketFactory(final ExtendedType sourceSignal) {
		this.hostSocket = sourceSignal;
	}
	@Override
	public final String toString() {
		return "UDPSocketFactory from " + hostSocket;
	}
}
