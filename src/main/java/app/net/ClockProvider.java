/*
 * Single-method source of a ClosingTask used as a timer.
 */
package app.net;

public interface ClockProvider {
    ClosingTask getTimer();
}
