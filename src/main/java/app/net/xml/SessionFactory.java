package app.net.xml;

/**
 * Makes the local session for a session of the given type that the peer opens; null when there
 * is none of that type.
 */
public interface SessionFactory {
	/**
	 * The key of the open packet among the parameters of a session opened by the peer.
	 */
	String KEY = "open";

	ServerSessionHandle create(String type);
}
