package app.net;

/**
 * A UDP socket factory.
 */
public interface Tracker {
}
