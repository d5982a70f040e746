package app.util;

import app.net.Waiter;

public final class SequenceCounter extends Waiter {

    private long count = 0;

    /**
     * Allocate the next sequence number. Returns the number that
     * follows the last number previously allocated, or 1 if this is
     * the first call to this instance.
     */
    public final long next() {
        // Locking makes the increment and the read one step, so concurrent callers never receive
        // the same number.
        synchronized (this) {
            count++;
            return count;
        }
    }
    
    public final String toString() {
        return String.valueOf(count);
    }
}
