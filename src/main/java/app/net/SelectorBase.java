package app.net;

import app.collect.SetView;

import java.io.IOException;

public abstract class SelectorBase extends StatusHolder implements Closeable {
    protected final ConnectionFactory selectorHost;

    public static void noop() {
    }

    @Override
    public abstract void close();

    /**
     * Behaves exactly like select, which in NioSelector waits with no timeout.
     */
    public final SetView selectNow() throws IOException {
        return this.select();
    }

    public abstract SetView select() throws IOException;

    public abstract SelectorBase wakeupSelector();

    /**
     * Called before a select once queued waiters were taken; a pending wakeup then only makes that
     * select return at once, so there is nothing to reset.
     */
    public void resetWakeup() {
    }

    protected SelectorBase(ConnectionFactory selectorHost) {
        this.selectorHost = selectorHost;
    }
}
