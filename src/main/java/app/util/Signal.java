package app.util;

import app.net.RunnableTask;
import app.net.Waiter;

/**
 * Simple mechanism for waiting on an event or data to be ready.
 */
public final class Signal extends Waiter implements RunnableTask {
    /** is the asked-for event completed? */
    private boolean signaled = false;

    /**
     * The event has been signaled. If there is a waiting thread,
     * this will cause that thread to be woken.
     */
    public synchronized final void signal() {
        signaled = true;
        // notify wakes at most one waiter, matching one signal being consumed per await.
        notify();
    }

    private Signal() {
    }

    /**
     * Waits for the event / data ready. Resume when it is ready.
     */
    public synchronized final void await() {
        // It loops until signaled, so returning from pause without a signal does not end the wait.
        while (!signaled) {
            pause(0);
        }
        // Resetting consumes the signal, so the next await blocks until signal is called again.
        signaled = false;
    }

    /**
     * {@inheritDoc}
     * <p>
     * This method is an alternate way to call {@link #signal}.
     */
    public final void run() {
        signal();
    }

    /**
     * Creates an instance; the argument is ignored.
     */
    public Signal(byte marker) {
        this();
    }
}
