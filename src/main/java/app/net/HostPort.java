/*
 * Parses host:port text into an immutable pair with value equality. A host may be bracketed so it
 * can contain colons, and the brackets stay in the host. Any malformed text throws
 * DecodeException.
 */
package app.net;

import app.util.Appender;
import app.util.Appender2;
import app.util.AttributeParser;
import app.util.DecodeException;

public final class HostPort implements Appender2 {
    private final int port;
    private final String host;

    private HostPort(final String s, final byte b) throws DecodeException {
        int lastIndex;
        // lastIndex first marks the first ']'. If that bracket ends the text, there is no port,
        // and -1 leads to the no-colon error. Otherwise it must be followed by ':', and lastIndex
        // moves onto that colon. For example, "[::1]:80" gives host "[::1]" and port 80.
        if (s.startsWith("[")) {
            lastIndex = s.indexOf(93);
            if (lastIndex < 0) {
                throw new DecodeException("No matching ] found in hostnamePort: " + s);
            }
            else {
                if (lastIndex == s.length() - 1) {
                    lastIndex = -1;
                }
                else {
                    if (s.charAt(lastIndex + 1) != ':') {
                        throw new DecodeException("Must have : after ] in hostnamePort: " + s);
                    }
                    ++lastIndex;
                }
            }
        }
        else {
            // Without brackets only one colon is allowed. "a:b:1" is rejected, while "host:80"
            // gives host "host" and port 80.
            lastIndex = s.lastIndexOf(58);
            if (lastIndex > 0 && lastIndex != s.indexOf(58)) {
                throw new DecodeException("Hostname without [] must not contain ':': " + s);
            }
        }
        if (lastIndex < 0) {
            throw new DecodeException("No colon found hostnamePort: " + s);
        }
        this.port = AttributeParser.parseInt(s.substring(lastIndex + 1));
        // The char cast keeps the low 16 bits, so any port outside 0 to 65535, negative ports
        // included, fails to match and is rejected.
        if (this.port != (char)this.port) {
            throw new DecodeException("Port " + this.port + " does not fit in 16 bits");
        }
        this.host = s.substring(0, lastIndex);
    }

    public final String getHost() {
        return this.host;
    }

    public HostPort(final String s) throws DecodeException {
        this(s, (byte)0);
    }

    public final int getPort() {
        return this.port;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof HostPort && this.host.equals(((HostPort)o).host) && this.port == ((HostPort)o).port;
    }

    @Override
    public final Appender appendTo(final Appender out) {
        return out.appendString(this.host).appendChar(':').appendInt(this.port);
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode() + this.port;
    }

    @Override
    public final String toString() {
        return new StringBuilder(String.valueOf(this.host)).append(":").append(this.port).toString();
    }
}
