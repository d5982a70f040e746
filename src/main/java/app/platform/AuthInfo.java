package app.platform;

/**
 * The authorization a connection is made with.
 */
public interface AuthInfo {
}
