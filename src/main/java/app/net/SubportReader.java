/*
 * Runs once a stream prefix has been read for an incoming socket. It reads a 16-bit subport from
 * the prefix, looks up the handler bound to it, and passes the socket to that handler's
 * environment. If the prefix was not read, no handler is bound, or the subport differs from the
 * one already greeted, it ends the socket. Only the abort is logged unconditionally; the other two
 * are logged only when logging is enabled.
 */
package app.net;

import app.util.OctoBuffer;

public final class SubportReader implements Runnable {
    final StreamPrefixDispatcher owner;
    private final LoggingSink stream;
    private final ConnectingStream socket;
    private final int expectedPort;

    @Override
    public final void run() {
        if (!this.stream.isPrefixRead()) {
            if (StreamPrefixDispatcher.getHub(this.owner).config.logEnabled) {
                Log.log(this.socket.getChannel() + " --> " + StreamPrefixDispatcher.getLocalAddress(this.owner) + ": couldn't read port number: " + this.stream.statusText(), 15, "socksys");
            }
            this.socket.onDone();
            return;
        }
        OctoBuffer packet = this.stream.result();
        final short s = packet.peekShort();
        Object value;
        synchronized (StreamPrefixDispatcher.getLock(this.owner)) {
            // The prefix map is read under the dispatcher's lock, and the lookup key is the signed
            // short.
            value = StreamPrefixDispatcher.getPrefixMap(this.owner).transform(new Short(s));
        }
        if (!(value instanceof BaseSocketHandler)) {
            if (StreamPrefixDispatcher.getHub(this.owner).config.logEnabled) {
                Log.log(value, "Rejecting " + this.socket.getChannel() + " --> " + StreamPrefixDispatcher.getLocalAddress(this.owner) + ": no listener bound on subport " + (int) s, 15, "socksys");
            }
            this.socket.onDone();
            return;
        }
        final BaseSocketHandler handler = (BaseSocketHandler)value;
        // A negative expectedPort means no autogreet happened, so the check is skipped and the
        // prefix packet is passed on.
        if (this.expectedPort >= 0) {
            // The short is signed, so it is masked before comparing. A sent 0xFFFF reads as -1 but
            // compares as 65535, while the log shows -1.
            if ((0xFFFF & s) != this.expectedPort) {
                Log.log("Aborting " + this.socket.getChannel() + " --> " + StreamPrefixDispatcher.getLocalAddress(this.owner) + ": We autogreeted " + this.expectedPort + " but they sent " + (int) s, 15, "socksys");
                this.socket.onDone();
                return;
            }
            // the subport was already sent on connect, so no prefix is passed on
            packet = null;
        }
        this.socket.attempt(handler.environment, packet, handler);
    }

    SubportReader(final StreamPrefixDispatcher owner, final LoggingSink stream, final ConnectingStream socket, final int expectedPort) {
        this.owner = owner;
        this.stream = stream;
        this.socket = socket;
        this.expectedPort = expectedPort;
    }
}
