/*
 * Throwable type with no members of its own, held and logged by StatusHolder.
 */
package app.net;

public final class FatalError extends Throwable {
}
