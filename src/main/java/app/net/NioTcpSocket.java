/*
 * Connection over a java.nio SocketChannel. Reads pass through a pooled byte array into an
 * OctoBuffer. Writes send the readable region of a ChannelReader in one or two buffers. connect
 * and finishConnect set the connected flag that localAddress checks. Failed reads, writes and
 * connects close the socket before rethrowing, and close also removes the socket's entry from a
 * static pool map under the monitor of the shared log Waiter.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.util.ChannelReader;
import app.util.OctoBuffer;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

public final class NioTcpSocket extends SelectableChannelBase implements Connection2 {
    /**
     * Shared by all instances and changed only while holding the monitor of log.
     */
    private static final ChainedHashMap connectionPool = new ChainedHashMap();
    private String poolKey = null;
    private boolean connected;
    private SocketChannel channel;
    private static final Waiter log = Waiter.forObject("NIOSocketChannel");

    @Override
    public final int read(OctoBuffer target, int maxBytes) throws IOException {
        int read = 0;
        byte[] chunk = ConnectionFactory.POOL.acquire();

        try {
            // Reads at most the smaller of maxBytes and the array size, so with an 8192-byte array
            // and maxBytes 100000 one call reads up to 8192 bytes.
            ByteBuffer buffer = ByteBuffer.wrap(chunk, 0, maxBytes >= chunk.length ? chunk.length : maxBytes);

            try {
                read = this.channel.read(buffer);
            } catch (IOException e) {
                this.close();
                throw e;
            }

            // A result of -1 means end of stream; nothing is copied and -1 is returned so the
            // caller can detect it.
            if (read != -1) {
                target.readRange(chunk, 0, read);
            }
        } finally {
            // The array goes back to the pool on every path, including after a failed read.
            ConnectionFactory.POOL.release(chunk);
        }

        return read;
    }

    @Override
    public final Address localAddress() {
        Address local = null;
        if (this.connected) {
            SocketAddress socketAddress = this.channel.socket().getLocalSocketAddress();
            if (socketAddress != null)
                local = AddressConverter.fromSocketAddress(socketAddress);
        }
        return local;
    }

    @Override
    public final boolean connect(Address address) throws IOException {

        try {
            // In non-blocking mode this can return false while the connection is still pending;
            // finishConnect then completes it and sets connected.
            boolean done = this.channel.connect(new InetSocketAddress(address.getInetAddress(), address.getPort()));
            if (done) {
                this.connected = true;
            }
            return done;
        } catch (IOException e) {
            this.close();
            throw e;
        }

    }

    @Override
    public final void close() {
        super.close();
        this.connected = false;
        if (this.poolKey != null) {
            synchronized (log) {
                // Checked again under the lock so two concurrent closes remove the entry only
                // once.
                if (this.poolKey != null) {
                    connectionPool.remove(this.poolKey);
                    this.poolKey = null;
                }
            }
        }

    }

    @Override
    public final int write(ChannelReader source) throws IOException {
        ByteBuffer head = null;
        ByteBuffer tail = null;
        // Data that wraps around the end of the array is written in two parts
        if (source.isWrapped()) {
            byte[] data = source.getBuffer();
            // head runs from the position to the end of the array, and tail from index 0 for
            // getLength bytes; with a 16-byte array and position 12, head covers indices 12 to 15.
            head = ByteBuffer.wrap(data, source.getPosition(), data.length - source.getPosition());
            tail = ByteBuffer.wrap(data, 0, source.getLength());
        } else
            head = ByteBuffer.wrap(source.getBuffer(), source.getPosition(), source.available());

        IOException failure;
        try {
            int written;
            // With both parts, a gathering write sends them in order in one call, and its long
            // count is narrowed to int.
            if (tail == null)
                written = this.channel.write(head);
            else
                written = (int) this.channel.write(new ByteBuffer[]{head, tail});

            if (written > 0) {
                // Only the bytes actually written are consumed, so after a partial write the rest
                // stays in source for the next call.
                source.seek(written);
            }

            return written;
        } catch (IOException e) {
            failure = e;
        }

        this.close();
        throw failure;
    }

    @Override
    public final boolean finishConnect() throws IOException {
        try {
            boolean done = this.channel.finishConnect();
            if (done) {
                this.connected = true;
            }
            return done;
        } catch (IOException e) {
            // Rethrown as is when the message has 'r' at index 11, otherwise reported as interrupted
            String message;
            if ((message = e.getMessage()) != null && message.length() > 11 && message.charAt(11) == 'r')
                throw e;
            throw new InterruptedIOException("" + e.getMessage());
        }
    }

    NioTcpSocket(SocketChannel channel, boolean connected) {
        this.connected = connected;
        this.channel = channel;
    }

    @Override
    public final Address remoteAddress() {
        Address remote = null;
        if (this.channel != null) {
            InetSocketAddress socketAddress;
            // Built from the raw address bytes and port of the peer; stays null while the socket
            // is not connected.
            if ((socketAddress = (InetSocketAddress) this.channel.socket().getRemoteSocketAddress()) == null)
                remote = null;
            else
                remote = new Address(socketAddress.getAddress().getAddress(), socketAddress.getPort());

        }
        return remote;
    }

    @Override
    public final void send(Address address) throws IOException {
        // Binds the socket locally to the address and marks it connected, which lets localAddress
        // report it.
        this.channel.socket().bind(AddressConverter.toSocketAddress(address));
        this.connected = true;
    }

    @Override
    final AbstractSelectableChannel getChannel() {
        return this.channel;
    }

    @Override
    public final void flushOutput() throws IOException {
        // Half-closes the socket: no more output is sent, while input can still be read.
        this.channel.socket().shutdownOutput();
    }

    @Override
    public final void setEnabled(boolean reuseAddress) {
        try {
            this.channel.socket().setReuseAddress(reuseAddress);
        } catch (IOException e) {
            // A failure to change the option is logged, not thrown.
            Log.log("When setting setReuseAddress: " + e, null, 138, "nio");
        }

    }

}
