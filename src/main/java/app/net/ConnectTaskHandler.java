package app.net;

public final class ConnectTaskHandler implements Runnable {
    final StreamConnector owner;
    private final Pipeliner pipeliner;
    private final ConnectingStream socket;

    @Override
    public final void run() {
        // On success the socket is attached before delivery. On failure the pipeliner is abandoned
        // and any pending connection is closed at once.
        if (this.pipeliner.succeeded()) {
            StreamConnector.attachSocket(this.owner, this.socket);
            StreamConnector.deliver(this.owner, (ReadySocket) this.socket);
        }
        else {
            Log.log("Failed connect to " + StreamConnector.targetOf(this.owner) + ": piper shut down " + this.pipeliner.failureReason(), 15, "socksys");
            this.owner.abandon(this.pipeliner, "pipeliner");
            if (StreamConnector.pendingOf(this.owner) != null) {
                StreamConnector.pendingOf(this.owner).closeNow();
            }
        }
    }

    ConnectTaskHandler(final StreamConnector owner, final Pipeliner pipeliner, final ConnectingStream socket) {
        this.owner = owner;
        this.pipeliner = pipeliner;
        this.socket = socket;
    }
}
