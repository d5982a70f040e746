package app.stream;

import app.socket.callback.ErrorListener;

/**
 * Sets the system's problem listener on the component thread.
 */
public final class AssignStatusTask implements Runnable {
    final PrironoFacade facade;
    private final ErrorListener listener;

    AssignStatusTask(PrironoFacade facade, ErrorListener listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.facade.system.problemListener = this.listener;
    }
}
