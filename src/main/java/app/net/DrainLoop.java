/*
 * Calls processNext on the channel repeatedly until it returns false.
 */
package app.net;

public final class DrainLoop implements Runnable {
    final NullChannel connection;

    @Override
    public final void run() {
        while (this.connection.processNext()) {}
    }

    DrainLoop(final NullChannel connection) {
        this.connection = connection;
    }
}
