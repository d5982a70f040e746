package app.stream;

import app.socket.callback.IntCallback;

/**
 * Sets the listener of the connect progress on the component thread.
 */
public final class AssignInfoTask implements Runnable {
    final PrironoFacade facade;
    private final IntCallback listener;

    AssignInfoTask(PrironoFacade facade, IntCallback listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.facade.system.progressListener = this.listener;
    }
}
