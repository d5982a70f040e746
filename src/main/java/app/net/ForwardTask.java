/*
 * Task that, when run, hands its wrapped Runnable to the owner's scheduleFromAnyThread instead of
 * running it directly.
 */
package app.net;

public final class ForwardTask implements RunnableTask {
    final SyncTsComponent owner;
    private final Runnable task;

    @Override
    public final void run() {
        this.owner.scheduleFromAnyThread(this.task);
    }

    ForwardTask(SyncTsComponent owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }
}
