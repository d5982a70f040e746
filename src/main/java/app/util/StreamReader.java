/*
 * Subinterface of ByteReader that adds no methods.
 */
package app.util;

public interface StreamReader extends ByteReader {
}
