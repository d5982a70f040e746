/*
 * Marker interface adding no members to SerializableType.
 */
package app.net;

public interface SocketContext2 extends SerializableType {
}
