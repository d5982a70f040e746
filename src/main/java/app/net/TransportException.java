package app.net;

import java.io.IOException;

/**
 * A channel could not be set up for the selector.
 */
public final class TransportException extends IOException {
	public TransportException(final String message) {
		super(message);
	}
}
