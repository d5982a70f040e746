/*
 * Read-only view of a shutdown state: its value, code and status text, and its running,
 * prefix-read and shutdown flags.
 */
package app.net;

public interface ShutdownStatus {
	Object getValue();

	boolean isRunning();

	boolean isPrefixRead();

	int getCode();

	boolean isShutdown();

	String statusText();
}
