package app;

/**
 * Thrown by an operation that the class does not implement.
 */
public final class UnimplementedException extends RuntimeException {
}
