/*
 * Adapts a Connection2 channel to a selector-driven TCP connection. Reads and writes go straight
 * to the channel and set an operation flag when data is involved. An IOException becomes a logged
 * finish with error 40102. Once a pending result exists, reads return -1 and the matching read or
 * write handler is cleared. attempt moves the socket to another component by deregistering it here
 * and scheduling a MoveTask there.
 */
package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;
import java.io.IOException;

public final class WrappedTcpSocket extends TcpConnection implements ConnectingStream {
    private Address localAddress;
    private Address remoteAddress;
    final TcpSelector factory;
    private final Connection2 channel;

    @Override
    public final int readAvailable(final ChannelReader reader) {
        final int written = this.writeOnce(reader);
        // Once pending is set, the write listener is dropped.
        if (this.pending != null) {
            this.clearWriteHandler(this.writeHandler);
        }
        return written;
    }

    private int doRead(final OctoBuffer buffer, final int n) {
        // With a pending result set, no read is attempted and -1 is returned.
        if (this.pending != null) {
            return -1;
        }
        if (n > 0) {
            // Flag 4 is set only when a positive byte count is requested. Likewise flag 8 marks
            // writes with data and flag 2 marks finishConnect.
            this.setOpFlag(4);
        }
        final int available = buffer.available();
        try {
            return this.channel.read(buffer, n);
        }
        catch (IOException ex) {
            this.handleError(ex);
            // On failure, returns the change in buffer.available() across the failed read, as a
            // partial count.
            return buffer.available() - available;
        }
    }

    // substitutes placeholder addresses when the channel cannot report them
    private boolean updateAddresses(final boolean b) {
        boolean b2 = false;
        // Addresses are fetched only when the channel reports the connection established.
        // Otherwise they stay as they were and false is returned.
        if (b) {
            this.localAddress = this.channel.localAddress();
            this.remoteAddress = this.channel.remoteAddress();
            if (this.localAddress == null) {
                Log.log("Could not get local address for wrapping OctoSocketChannel - remote is " + this.remoteAddress, 138, "TcpSel");
                // When the channel cannot report an address, a fixed placeholder is used so later
                // views never see null.
                this.localAddress = new Address(2131560521, 0);
            }
            if (this.remoteAddress == null) {
                Log.log("Could not get remote addresses for wrapping OctoSocketChannel - local is " + this.localAddress, 138, "TcpSel");
                this.remoteAddress = new Address(-1442906114, 65534);
            }
            b2 = true;
        }
        return b2;
    }

    WrappedTcpSocket(final TcpSelector factory, final Connection2 channel, final boolean b) throws TransportException {
        super(factory, channel);
        this.factory = factory;
        this.channel = channel;
        this.updateAddresses(b);
    }

    @Override
    public final boolean attempt(final SyncTsComponent component, final OctoBuffer buffer, final DataHandler dataHandler) {
        // Must run on the current selector's channel thread.
        this.factory.channel.assertThread();
        this.traceCall("moveComponent");
        if (this.pending != null) {
            return false;
        }
        // When the target is the current component, nothing moves and the handler runs at once
        // with this socket.
        if (component == this.factory.channel) {
            dataHandler.handle(buffer, this);
            return true;
        }
        // Under the selector monitor, the key is cancelled and the socket is removed from the
        // selector's queue, so the old selector stops serving it before deregistration.
        synchronized (this.factory.monitor) {
            if (this.selectKey != null) {
                this.selectKey.cancel();
            }
            this.factory.queue.remove(this);
        }
        super.deregister();
        // When the target refuses the task, the channel is closed and false is returned, so the
        // caller keeps no live socket.
        if (!component.scheduleFromAnyThread(new MoveTask(this, component, dataHandler, buffer))) {
            Log.log("Cannot move " + this + " to shut-down " + component, 15, "TcpSel");
            this.channel.close();
            return false;
        }
        return true;
    }

    private void handleError(final IOException ex) {
        Log.log(ex, "Shutting down " + this + " due to exception", 15, "socksys");
        this.finish(Results.errorResult(40102, ex.getMessage()));
    }

    public final boolean finishConnect() throws IOException {
        this.setOpFlag(2);
        return this.updateAddresses(this.channel.finishConnect());
    }

    @Override
    public final int writeAvailable(final ChannelReader reader) {
        int n;
        if (reader.available() <= Integer.MAX_VALUE) {
            n = this.readAvailable(reader);
        }
        else {
            n = this.readAvailable(reader.blockAt(Integer.MAX_VALUE));
            reader.seek(n);
        }
        return n;
    }

    @Override
    public final String toString() {
        // Queries the channel's addresses live rather than using the cached ones.
        return (this.channel == null) ? (super.toString() + " (channel==null)") : ("TCP socket " + this.channel.localAddress() + " --> " + this.channel.remoteAddress());
    }

    private int writeOnce(final ChannelReader reader) {
        final int remaining = reader.available();
        if (remaining > 0) {
            this.setOpFlag(8);
        }
        try {
            return this.channel.write(reader);
        }
        catch (IOException ex) {
            this.handleError(ex);
            // On failure, returns the bytes taken from the reader before the exception. For
            // example, 100 available before and 40 left gives 60.
            return remaining - reader.available();
        }
    }

    @Override
    public final void flushOutput() {
        if (this.isOpen()) {
            try {
                this.channel.flushOutput();
            }
            catch (IOException ex) {
                this.handleError(ex);
            }
            // The write listener is cleared after flushing, even when the flush failed.
            this.clearWriteHandler(this.writeHandler);
        }
    }

    public final boolean connect(final Address address) throws IOException {
        return this.updateAddresses(this.channel.connect(address));
    }

    @Override
    public final int read(final OctoBuffer buffer) {
        // A plain read asks for at most 100000 bytes.
        return this.readInto(buffer, 100000);
    }

    @Override
    public final int readInto(final OctoBuffer buffer, final int n) {
        final int read = this.doRead(buffer, n);
        if (this.pending != null) {
            // Once pending is set, the read handler is dropped, the same way writes drop the write
            // handler.
            this.clearReadHandler(this.readHandler);
        }
        return read;
    }

    /**
     * Built from the cached address, which is set only after updateAddresses has run with true.
     */
    public final ConnectionPlan localAddressView() {
        return new TcpAddress(this.localAddress);
    }

    @Override
    public final ConnectionPlan getChannel() {
        return new TcpAddress(this.remoteAddress);
    }

    /**
     * Lets MoveTask reach the underlying channel to close or rewrap it.
     */
    static Connection2 channelOf(final WrappedTcpSocket socket) {
        return socket.channel;
    }
}
