package app.net;

/**
 * A type made of parts; Service2 builds on it.
 */
public interface ComposedType {
}
