package app.stream;

import app.net.StopReason;
import app.problem.ProblemFactory;

/**
 * Closes the whole client on the component thread; closed runs once it has shut down.
 */
public final class CloseTask2 implements Runnable {
    final PrironoFacade facade;
    private final Runnable closed;

    CloseTask2(PrironoFacade facade, Runnable closed) {
        this.facade = facade;
        this.closed = closed;
    }

    @Override
    public final void run() {
        if (this.closed != null)
            this.facade.addRunnable(this.closed);
        this.facade.onResult(StopReason.fromObject(ProblemFactory.userStop()));
    }
}
