package app.net;

import app.collect.KeyedMap;

/**
 * The plan of a TCP connection to an address; the TCP layer makes them.
 */
public abstract class TcpAddress extends ConnectionPlan {
	protected TcpAddress(final KeyedMap attributes) {
		super(attributes);
	}
}
