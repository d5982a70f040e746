/*
 * Public entry object: it creates a PrironoSystem, watches it as a child and starts it. Each
 * public call wraps its arguments in a task scheduled through the system's environment with
 * scheduleFromAnyThread, so callers on any thread do not touch system state directly; createStream
 * is the exception.
 */
package app.stream;

import app.net.AsyncOperation;
import app.net.SyncTsComponent;
import app.socket.callback.IntCallback;
import app.socket.callback.ReadyListener;
import app.socket.callback.ErrorListener;
import app.socket.callback.StatusListener;

public final class PrironoFacade extends AsyncOperation {

    protected final PrironoSystem system;

    /**
     * The system is added and watched before process is called, so it is already tracked when it
     * starts.
     */
    public PrironoFacade(final SyncTsComponent comp, String sessionId) {
        super(comp);
        this.system = new PrironoSystem(comp, sessionId);
        this.addAndWatch(this.system);
        system.process();
    }

    public final void setListener(final ErrorListener statusHandler) {
        this.system.environment.scheduleFromAnyThread(new AssignStatusTask(this, statusHandler));
    }

    public final void addPlayer(final String address, final String user,
            final String password, final String version) {
        this.system.environment.scheduleFromAnyThread(new OpenTask(this, address, user, password,
                version, false, false));
    }

    /**
     * Closes the client; closed runs once it has shut down, at once when it already has (its
     * component is then gone too).
     */
    public final void runLater(final Runnable closed) {
        // If scheduling is refused, the close task runs synchronously on the calling thread
        // instead.
        if (!this.system.environment.scheduleFromAnyThread(new CloseTask2(this, closed)))
            new CloseTask2(this, closed).run();
    }

    public final void open(final ReadyListener callback) {
        this.system.environment.scheduleFromAnyThread(new ReportTask(this, callback));
    }

    public final void setStatusListener(final StatusListener svcCb) {
        this.system.environment.scheduleFromAnyThread(new AssignTimeInfoTask(this, svcCb));
    }

    /**
     * Not scheduled: the Pusher and its StreamPlayer2 are built on the calling thread.
     */
    public final Pusher createStream(final String streamKey) {
        return new Pusher(streamKey, this);
    }

    public final void setStreamListener(final IntCallback progressListener) {
        this.system.environment.scheduleFromAnyThread(new AssignInfoTask(this, progressListener));
    }

}
