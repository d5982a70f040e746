package app.net;

/**
 * Settings of a socket that can be closed.
 */
public interface ExtendedType extends Closeable {
}
