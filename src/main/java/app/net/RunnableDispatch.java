package app.net;

public final class RunnableDispatch implements Runnable {
    final SyncTsComponent owner;
    private final Runnable task;

    @Override
    public final void run() {
        // Passes the wrapped task to the owner's cancel when run.
        this.owner.cancel(this.task);
    }

    RunnableDispatch(SyncTsComponent owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }
}
