package app.stream;

import app.socket.callback.StatusListener;

/**
 * Sets the listener that the system tells each accepted connect, on the component thread.
 */
public final class AssignTimeInfoTask implements Runnable {
    final PrironoFacade facade;
    private final StatusListener listener;

    AssignTimeInfoTask(PrironoFacade facade, StatusListener listener) {
        this.facade = facade;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.facade.system.sessionListener = this.listener;
    }
}
