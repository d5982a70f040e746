package app.stream;

import app.socket.callback.ReadyListener;

/**
 * Opens the system (launch the native client, then connect to it) on the component thread.
 */
public final class ReportTask implements Runnable {
    final PrironoFacade facade;
    private final ReadyListener callback;

    ReportTask(PrironoFacade facade, ReadyListener callback) {
        this.facade = facade;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.facade.system.open(this.callback);
    }
}
