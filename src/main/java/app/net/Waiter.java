/*
 * Lock object base. pause waits on this object's monitor, which callers must hold, for up to n
 * milliseconds, where 0 means no limit. Interrupts are logged, not rethrown.
 */
package app.net;

public abstract class Waiter {
    public final void pause(final long n) {
        if (n < 0L) {
            Check.require(false, "Negative wait parameter");
        }
        try {
            this.wait(n);
        }
        catch (InterruptedException ex) {
            Log.log(ex, null, 5, "Unexpected interrupt");
        }
    }

    public static Waiter forObject(final Object o) {
        return new ObjectWaiter(o);
    }
}
