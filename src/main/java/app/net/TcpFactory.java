/*
 * Creates outgoing TCP connections and opens TCP socket handlers for a context.
 */
package app.net;

public interface TcpFactory {

    void connectTo(Address localAddress, boolean reuseAddress, TcpAddress target, StreamConnector connector);

    SocketHandler openTcp(SocketContext context, TcpAddress address);
}
