/*
 * Combines Terminable and StreamMarker into one type with no members of its own.
 */
package app.net;

public interface MarkedTerminable extends Terminable, StreamMarker {
}
