/*
 * Server-side TCP connection. accept takes the next stream from the source and wraps it in a
 * WrappedTcpSocket on the same selector, or returns null when openStream returns null.
 */
package app.net;

import java.io.IOException;

public final class ListeningSocket extends TcpConnection {
    final TcpSelector factory;
    private StreamSource serverSocket;

    ListeningSocket(final TcpSelector factory, final StreamSource serverSocket) throws TransportException {
        super(factory, serverSocket);
        this.factory = factory;
        this.serverSocket = serverSocket;
    }

    @Override
    public final String toString() {
        return "ListeningSocket:" + this.serverSocket;
    }

    public final ConnectingStream accept() throws IOException {
        final Connection2 accept = this.serverSocket.openStream();
        // Passing true makes the wrapper read the local and remote addresses at once.
        return (accept == null) ? null : new WrappedTcpSocket(this.factory, accept, true);
    }

    public final Address getLocalAddress() {
        return this.serverSocket.localAddress();
    }
}
