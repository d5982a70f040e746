package app.stream;

import app.net.AsyncOperation;
import app.net.SyncTsComponent;
import app.socket.callback.IntCallback;
import app.socket.callback.OpenCallback;
import app.socket.callback.ProblemCallback;
import app.socket.callback.SessionCallback;

/**
 * Thread-facing entry point. Every setter is marshalled onto the component thread with
 * scheduleFromAnyThread.
 */
public final class PrironoFacade extends AsyncOperation {

    protected final PrironoSystem system;

    /**
     * The system is watched and starts processing before the constructor returns.
     */
    public PrironoFacade(final SyncTsComponent comp, String sessionId) {
        super(comp);
        this.system = new PrironoSystem(comp, sessionId);
        this.addAndWatch(this.system);
        system.process();
    }

    public final void setListener(final ProblemCallback statusHandler) {
        this.system.component.scheduleFromAnyThread(new AssignStatusTask(this, statusHandler));
    }

    public final void addPlayer(final String address, final String user,
            final String password, final String version) {
        this.system.component.scheduleFromAnyThread(new OpenTask(this, address, user, password,
                version, false, false));
    }

    public final void runLater(final Runnable closed) {
        this.system.component.scheduleFromAnyThread(new CloseTask2(this, closed));
    }

    public final void open(final OpenCallback callback) {
        this.system.component.scheduleFromAnyThread(new ReportTask(this, callback));
    }

    public final void setStatusListener(final SessionCallback svcCb) {
        this.system.component.scheduleFromAnyThread(new AssignTimeInfoTask(this, svcCb));
    }

    /**
     * Unlike the other methods, this builds the Pusher directly on the caller's thread. The
     * Pusher's own setters are scheduled.
     */
    public final Pusher createStream(final String streamKey) {
        return new Pusher(streamKey, this);
    }

    public final void setStreamListener(final IntCallback progressListener) {
        this.system.component.scheduleFromAnyThread(new AssignInfoTask(this, progressListener));
    }

}
