/*
 * Limits how many TCP connects run at once. Submitted entries wait in queue. drain starts the
 * first one whenever active plus delayed is under the limit. Once the limit is reached, it moves
 * an active entry to delayed for each queued entry beyond those already delayed. The static
 * accessors let TcpConnectLimiter entries reach the lists and the lock.
 */
package app.net;

import app.collect.CircularList;

public final class TcpConnectorLimiter {
    private int limit;
    private CircularList queue;
    private CircularList active;
    private CircularList delayed;
    private Waiter lock;

    private void drain(TcpConnectLimiter requested) {
        TcpConnectLimiter started;
        TcpConnectLimiter demoted;
        do {
            started = null;
            demoted = null;
            // The lists change only under lock; scheduleRelease and scheduleTimeout run after the
            // lock is released.
            synchronized (this.lock) {
                if (!this.queue.isEmpty()) {
                    int count = this.active.size() + this.delayed.size();
                    if (count < this.limit) {
                        started = (TcpConnectLimiter) this.queue.removeFirst();
                        this.active.push(started);
                    } else {
                        // Example with limit 2, two active, none delayed and one queued: the first
                        // pass moves an active entry to delayed, the next pass finds queue and
                        // delayed both at 1 and stops, so the queued entry waits.
                        count = this.queue.size() - this.delayed.size();
                        if (count > 0 && !this.active.isEmpty()) {
                            demoted = (TcpConnectLimiter) this.active.removeFirst();
                            this.delayed.push(demoted);
                        }
                    }
                }
            }

            if (started != null) {
                if (requested == started) {
                    // The caller's own entry started at once, so no delay message is logged for
                    // it.
                    requested = null;
                } else {
                    Log.log("TcpConnectorLimiter starts delayed " + TcpConnectLimiter.getConnector(started), 15, "TCPConLimt");
                }

                started.scheduleRelease();
            }

            if (demoted != null)
                demoted.scheduleTimeout();
        } while (started != null || demoted != null);

        if (requested != null)
            Log.log("TcpConnectorLimiter delays start of " + TcpConnectLimiter.getConnector(requested), 15, "TCPConLimt");

    }

    static void drainAll(TcpConnectorLimiter limiter) {
        limiter.drain(null);
    }

    public final void submit(StreamConnector connector, Runnable task) {
        TcpConnectLimiter entry = new TcpConnectLimiter(this, connector, task);
        synchronized (this.lock) {
            this.queue.push(entry);
        }

        this.drain(entry);
    }

    static CircularList queueOf(TcpConnectorLimiter limiter) {
        return limiter.queue;
    }

    static CircularList delayedOf(TcpConnectorLimiter limiter) {
        return limiter.delayed;
    }

    static CircularList activeOf(TcpConnectorLimiter limiter) {
        return limiter.active;
    }

    static Waiter lockOf(TcpConnectorLimiter limiter) {
        return limiter.lock;
    }

}
