/*
 * Runnable that calls onShutdown on its ImmediateShutdown target.
 */
package app.net;

public final class FlushTask implements Runnable {
    final ImmediateShutdown target;

    @Override
    public final void run() {
        this.target.onShutdown();
    }

    FlushTask(ImmediateShutdown target) {
        this.target = target;
    }
}
