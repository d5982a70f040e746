/*
 * Unchecked exception that carries only a message.
 */
package app.net;

public final class StreamException extends RuntimeException {
	public StreamException(final String msg) {
		super(msg);
	}
}
