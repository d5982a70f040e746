/*
 * Operation that runs once, tracks the timers it schedules and cancels them all when its result is
 * transformed at shutdown. Status 10003 marks it as not yet started. process switches it to 10000
 * and calls onStart, and logs a repeated start instead. startOn adds a terminable as a child,
 * attaches a conditional runner to it and processes it.
 */
package app.net;

import app.collect.ChainedSet;
import app.collect.Cursor;

public abstract class AsyncOperation extends ShutdownManager implements Terminable {
    private final ChainedSet pendingTasks;

    static StopReason currentStatus(AsyncOperation asyncOperation) {
        return asyncOperation.getChildStop();
    }

    @Override
    protected final Object transformResult(final int n, final Object o) {
        // cancel every timer still registered through scheduleRun
        final Cursor cursor = pendingTasks.asIterable();
        while (cursor.hasNext()) {
            environment.cancel((Runnable) cursor.next());
        }
        return super.transformResult(n, o);
    }

    public AsyncOperation(final SyncTsComponent componentBase) {
        super(componentBase);
        this.pendingTasks = new ChainedSet(7);
        // Starts at 10003, the not-yet-started state that process and drainChildren test for.
        this.swapStatus(10003);
    }

    /**
     * After shutdown nothing is scheduled. Before it, each runnable is recorded in pendingTasks so
     * transformResult can cancel it.
     */
    protected final void scheduleRun(final long n, final Runnable runnable) {
        if (!this.isShutdown()) {
            pendingTasks.add(runnable);
            environment.schedule(n, runnable);
        }
    }

    /**
     * Becomes true as soon as the status leaves 10003.
     */
    public final boolean drainChildren() {
        return this.status != 10003;
    }

    protected final void startOn(final Terminable terminable, final Runnable runnable) {
        final ShutdownTask3 shutdownTask3 = new ShutdownTask3(this, null, terminable, "\ueecc");
        // When the environment reports no pending run, the caller is logged and the thread is
        // checked before the child is attached.
        if (!environment.runPending()) {
            this.recordCaller(this.toString());
            environment.checkThread(this);
        }
        this.addChild(terminable);
        terminable.addRunnable(new ConditionalRunner(this, terminable, runnable, shutdownTask3));
        terminable.process();
    }

    @Override
    public final void process() {
        if (!this.isShutdown()) {
            // When not running, onStart is called without any status swap. When running, the swap
            // to 10000 must find 10003, or a double start is logged and onStart is skipped.
            if (this.isRunning() && this.swapStatus(10000) != 10003) {
                Log.log("Operation started twice", 5, "EvtOperation");
            } else {
                this.onStart();
            }
        }
    }

    protected void onStart() {
    }

    /**
     * Logs where a call from the wrong thread came from.
     */
    private void recordCaller(final String what) {
        Log.log(new Throwable("called off its thread"), what, 148, "EvtOperation");
    }
}
