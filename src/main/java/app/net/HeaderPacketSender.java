/*
 * Builds a buffer from the scheduler's current time and the payload, and stores its bytes as the
 * owner's session.
 */
package app.net;

import app.util.ByteArrayHolder;
import app.util.OctoBuffer;

public final class HeaderPacketSender implements RunnableTask {
    final ClientContext owner;
    private final byte[] payload;

    @Override
    public final void run() {
        final ClientContext owner = this.owner;
        final byte[] array = this.payload;
        final long now = ClientContext.getScheduler(this.owner).getNow();
        final OctoBuffer buffer = new OctoBuffer();
        buffer.skip(3);
        // low five bytes of the timestamp, little-endian
        buffer.skip((byte)(now & 0xFFL));
        buffer.skip((byte)(now >> 8 & 0xFFL));
        buffer.skip((byte)(now >> 16 & 0xFFL));
        buffer.skip((byte)(now >> 24 & 0xFFL));
        buffer.skip((byte)(now >> 32 & 0xFFL));
        buffer.readBytes2(array);
        ClientContext.setSession(owner, new ByteArrayHolder(buffer.toByteArray()));
    }

    HeaderPacketSender(final ClientContext owner, final byte[] payload) {
        this.owner = owner;
        this.payload = payload;
    }
}
