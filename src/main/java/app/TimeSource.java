package app;

/**
 * A part of the platform's services; app.platform.Platform declares the members.
 */
public interface TimeSource {
}
