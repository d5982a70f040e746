/*
 * Callback run once a pipeliner ends. If the pipeliner reports its prefix read, the owner connects
 * to the socket. Otherwise it logs the failure with the pipeliner's status, has the owner take
 * over from the pipeliner, and ends the owner's current connection if there is one.
 */
package app.net;

public final class ConnectTaskHandler implements Runnable {
    final StreamConnector owner;
    private final Pipeliner pipeliner;
    private final ConnectingStream socket;

    @Override
    public final void run() {
        if (this.pipeliner.isPrefixRead()) {
            this.owner.connectTo(this.socket);
        }
        else {
            Log.log("Failed connect to " + this.owner.target + ": piper shut down " + this.pipeliner.statusText(), 15, "socksys");
            this.owner.takeOverFrom(this.pipeliner, "pipeliner");
            if (this.owner.getCurrent() != null) {
                this.owner.getCurrent().onDone();
            }
        }
    }

    ConnectTaskHandler(final StreamConnector owner, final Pipeliner pipeliner, final ConnectingStream socket) {
        this.owner = owner;
        this.pipeliner = pipeliner;
        this.socket = socket;
    }
}
