/*
 * Describes how a connection is made: flags for plain TCP, HTTP/1.0, HTTP/1.1, delay and proxy
 * use, plus an optional proxy address, local address and auth. The shared DIRECT instance is built
 * once in the static block with the TCP, HTTP and delay flags set and no proxy, and toString
 * renders it as "direct".
 */
package app.net;

import app.platform.AuthInfo;
import app.util.TextBuilder;

public final class ConnectionType {
    public static final ConnectionType DIRECT;
    public final boolean pureTcp;
    public final boolean http10;
    public final boolean http11;
    public final boolean allowDelay;
    public final boolean proxyTunnel;
    public final boolean httpProxy;
    public final AuthInfo auth;
    public final Address proxyAddress;
    public final TcpAddress localAddress;
    final ConnectionType[] children;

    private ConnectionType(ConnectionType[] children) {
        this.pureTcp = true;
        this.http10 = true;
        this.http11 = true;
        this.allowDelay = true;
        this.proxyTunnel = false;
        this.httpProxy = false;
        this.auth = null;
        this.proxyAddress = null;
        this.localAddress = null;
        this.children = null;
    }

    @Override
    public final String toString() {
        if (this == DIRECT)
            return "direct";
        TextBuilder text = new TextBuilder();
        if (this.children != null) {
            for (ConnectionType child : this.children) {
                // The first child gets '[' because the text is still empty, and each later child
                // gets ','; the closing ']' is added after the loop, so two children print as
                // [a,b].
                text.appendChar2(text.isEmpty() ? '[' : ',').appendObject(child);
            }

            return text.appendChar2(']').toString();
        } else {
            if (this.pureTcp) {
                text.appendText("/pureTcp");
            }

            if (this.http10) {
                text.appendText("/http10");
            }

            if (this.http11) {
                text.appendText("/http11");
            }

            // Unlike the other flags, "/delay" is written when allowDelay is false.
            if (!this.allowDelay) {
                text.appendText("/delay");
            }

            if (this.auth != null) {
                text.appendText("/auth");
            }

            if (this.proxyTunnel) {
                text.appendText("/proxytunnel:" + this.proxyAddress);
            }

            if (this.httpProxy) {
                text.appendText("/httpproxy:" + this.proxyAddress);
            }

            if (this.localAddress != null) {
                text.appendText("/local:" + this.localAddress);
            }

            // Each part starts with '/', so substring(1) drops the leading one: pureTcp and http11
            // alone give "pureTcp/http11", and no parts at all give "noconnection".
            return text.size() == 0 ? "noconnection" : text.toString().substring(1);
        }
    }

    static {
        DIRECT = new ConnectionType(null);
    }
}
