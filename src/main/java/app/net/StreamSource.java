package app.net;

import java.io.IOException;

/**
 * A Connection that can also open its stream, which may throw IOException.
 */
public interface StreamSource extends Connection {
	/**
	 * Opens the stream represented by this Connection.
	 */
	public Connection2 openStream() throws IOException;
}
