package app.net;

/**
 * A closeable resource.
 */
public interface Closeable {
	void close();
}
