package app.platform;

/**
 * A part of the platform's services; Platform declares the members.
 */
public interface Sleepable {
}
