/*
 * Timer task whose time is the monotonic clock's current time. process does nothing.
 */
package app.net;

public final class SystemClock3 extends ClosingTask {
    @Override
    public final long getNow() {
        return MonotonicClock.currentTime();
    }

    @Override
    public final void process() {
    }
}
