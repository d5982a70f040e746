/*
 * Decode failure for input that runs out, with a default message available.
 */
package app.util;

public final class EndOfBufferException extends DecodeException {
	/* CONSTRUCTORS */
	public EndOfBufferException(final String message) { super(message); }
	public EndOfBufferException() { super("End of buffer"); }
}
