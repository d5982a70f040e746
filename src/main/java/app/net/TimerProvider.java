/*
 * Clock provider that creates one SystemClock3 at construction and always returns it.
 */
package app.net;

public final class TimerProvider implements ClockProvider {
    final ClosingTask timer;

    @Override
    public final ClosingTask getTimer() {
        return this.timer;
    }

    TimerProvider() {
        this.timer = new SystemClock3();
    }
}
