package app.net;

/**
 * Loads the resources a client context needs.
 */
public interface ResourceLoader {
}
