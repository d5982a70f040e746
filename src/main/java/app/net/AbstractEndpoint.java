/*
 * Abstract base for an endpoint whose subclasses supply its handle, component, timer, address,
 * socket system and settings, while the cached time always comes from the monotonic clock.
 */
package app.net;

import app.util.ByteHolder;
import app.xml.AbstractXmlNode;

public abstract class AbstractEndpoint implements Clock2, ByteHolder {
    public abstract AbstractXmlNode createHandle();

    public abstract SyncTsComponent start();

    public abstract ClosingTask defaultConfig();

    public abstract AddressKey getAddress();

    public abstract SocketSystem getHandler();

    @Override
    public final long getCachedTime() {
        return MonotonicClock.millis();
    }

    public abstract LogConfigProvider getSettings();
}
