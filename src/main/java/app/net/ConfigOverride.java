package app.net;

/**
 * Settings that override a socket system's configuration.
 */
public interface ConfigOverride {
}
