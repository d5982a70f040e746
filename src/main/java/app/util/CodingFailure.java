/*
 * An unchecked exception type with no fields or message of its own.
 */
package app.util;

public final class CodingFailure extends RuntimeException {}
