/*
 * Server-side socket handler that passes each incoming stream and its data to a DataHandler on the
 * owning component's thread. It rejects the stream when the handler has shut down or no receiver
 * is set. It tracks the local ConnectionPlan it serves and updates it when the channel changes,
 * which requires the new channel to have the same class.
 */
package app.net;

import app.util.OctoBuffer;

public class SocketEndpoint extends BaseSocketHandler implements SocketHandler {
    private DataHandler receiver;
    private final SocketSystem config;
    private ConnectionPlan local;

    @Override
    public void handle(OctoBuffer data, ConnectingStream stream) {
        this.environment.assertThread();
        if (!this.isShutdown() && this.receiver != null) {
            // Logs only when logging is enabled and only for receivers that are not Connectable.
            if (this.config.config.logEnabled && !(this.receiver instanceof Connectable))
                Log.log("Received " + stream.getChannel() + " --> " + this.local + " --> " + this.receiver, 15, "socksys");
            this.receiver.handle(data, stream);
        } else {
            if (this.config.config.logEnabled)
                Log.log("Rejecting " + stream.getChannel() + " --> " + this.local + (this.isShutdown() ? ": server socket has shut down" : ": no receiver set"), 15, "socksys");
            // A rejected stream is ended with onDone instead of being handled.
            stream.onDone();
        }
    }

    public SocketEndpoint(SocketContext context, ConnectionPlan local) {
        super(context.environment);
        this.config = context.system;
        this.local = local;
    }

    @Override
    public final ConnectionPlan getLocal() {
        return this.local;
    }

    @Override
    protected void onEvent(AbstractChannel channel) {
        if (!channel.equals(this.local)) {
            if (channel.getClass() != this.local.getClass()) {
                // A change of class is reported as a failure; the cast below then assumes a
                // ConnectionPlan.
                Check.require(false, this.local + " became " + channel + " in " + this);
            }
            this.local = (ConnectionPlan) channel;
        }
    }

    @Override
    public final void setDataHandler(DataHandler receiver) {
        this.receiver = receiver;
    }

    /**
     * Runs the task on this handler's component.
     */
    @Override
    public final void post(Runnable task) {
        this.environment.scheduleFromAnyThread(task);
    }

    /**
     * A running endpoint is bound and takes streams.
     */
    @Override
    public final boolean isIdle() {
        return this.isRunning();
    }

    public final void setLocal(ConnectionPlan local) {
        this.local = local;
    }

    @Override
    public final AbstractChannel getAppender() {
        return this.local;
    }
}
