/*
 * Abstract unchecked exception whose static exitCode always returns 5.
 */
package app.net;

public abstract class ExitCodeException extends RuntimeException {
	public static int exitCode() {
		return 5;
	}
}
