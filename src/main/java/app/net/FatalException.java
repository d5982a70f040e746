/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package app.net;

public final class FatalException extends RuntimeException {
}
