package app.net;

/**
 * A component that gives the time to the tasks it runs.
 */
public interface ClockSource {
}
