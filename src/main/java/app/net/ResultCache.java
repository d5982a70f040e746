package app.net;

/**
 * Caches results for a socket system.
 */
public interface ResultCache {
}
