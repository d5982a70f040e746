/*
 * SocketEndpoint subclass built with no context and no local plan. Its helper reads a channel
 * attribute when the handler is idle and returns the same handler it was given.
 */
package app.net;

public final class DirectHandler extends SocketEndpoint {

    public static SocketHandler applyOption(AbstractChannel channel, SocketHandler handler) {
        if (handler.isIdle()) {
            channel.getAttribute(AddressProperty.IN_SOCKET_CORE);
        }
        return handler;
    }

    protected DirectHandler() {
        super(null, null);
    }
}
