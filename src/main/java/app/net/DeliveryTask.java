/*
 * Holds a dispatcher, an event and a channel, and passes all three to TaskDispatcher.runOrDeliver
 * when run.
 */
package app.net;

public final class DeliveryTask implements Runnable {
    final TaskDispatcher owner;
    private final Keyed event;
    private final AbstractChannel context;

    @Override
    public final void run() {
        TaskDispatcher.runOrDeliver(this.owner, this.event, this.context);
    }

    DeliveryTask(final TaskDispatcher owner, final Keyed event, final AbstractChannel context) {
        this.owner = owner;
        this.event = event;
        this.context = context;
    }
}
