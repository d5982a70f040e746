package app.net.xml;

/**
 * A session of a SessionServer, or the server itself: it takes the packets meant for it.
 */
public interface PacketReceiver {
}
