package app.net.xml;

/**
 * Opens sessions of a type towards the peer.
 */
public interface SessionCreator {
	ServerSessionHandle createSession(String type);
}
