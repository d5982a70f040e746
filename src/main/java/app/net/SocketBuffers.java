/*
 * Holds UDP send and receive buffer sizes read from configuration, with defaults that depend on
 * the UDP type. close marks the object closed and closes its queue.
 */
package app.net;

import app.util.AttributeParser;
import app.xml.AbstractXmlNode;

public final class SocketBuffers implements ExtendedType {
    private boolean closed;
    private final CloseOnce queue;
    private int[] sizes;

    public SocketBuffers(AbstractXmlNode config, int udpType) {
        this.queue = new CloseOnce();
        // Index 0 is the send size and index 1 the receive size; -1 marks an attribute that was
        // not set, and an explicit -1 is treated the same way.
        int[] values;
        (values = new int[2])[0] = AttributeParser.getIntAttribute(config, "UdpSendBuffer", -1);
        values[1] = AttributeParser.getIntAttribute(config, "UdpRecvBuffer", -1);
        // Defaults for sizes that are not configured
        if (udpType == 1) {
            // With udpType 1 and only UdpSendBuffer=32768 set, the sizes become 32768 and 131072;
            // any other type defaults both sizes to 5242880.
            if (values[0] == -1) values[0] = 65536;
            if (values[1] == -1) values[1] = 131072;
        } else {
            if (values[0] == -1) values[0] = 5242880;
            if (values[1] == -1) values[1] = 5242880;
        }

        this.sizes = values;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        this.queue.close();
    }
}
