/*
 * Marker interface with no methods, implemented by ByteArrayHolder.
 */
package app.util;

public interface ByteHolder {
}
