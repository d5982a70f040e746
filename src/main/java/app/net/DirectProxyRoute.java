/*
 * Proxy route that never uses a proxy. connect climbs to the outermost channel and refuses it when
 * its PNET attribute is set but not in the allowed map. Otherwise it answers DIRECT for TCP
 * addresses and for connection method 1024, and null for anything else. The XML form lists the
 * allowed routes and drives both hashCode and toString, while equality comes from the XML
 * comparison in ProxyRoute.
 */
package app.net;

import app.collect.ChainedHashMap;
import app.collect.ObjectCursor;
import app.xml.XmlElement;

public final class DirectProxyRoute extends ProxyRoute {
    private final int version;
    private final ChainedHashMap allowed;
    private final int hash;
    private final SocketSystem config;

    @Override
    public final ConnectionType connect(AbstractChannel channel) {
        while (true) {
            // Walk up to the outermost channel
            AbstractChannel parent;
            if ((parent = channel.getParent()) != null) {
                channel = parent;
                continue;
            }

            Object proxy;
            ConnectionType type;
            notAllowed:
            {
                // A channel with no PNET attribute skips the allowed check entirely.
                if ((proxy = channel.getAttribute(AddressProperty.PNET)) != null) {
                    if (!this.allowed.contains(proxy)) {
                        break notAllowed;
                    }
                }

                if (channel instanceof TcpAddress)
                    type = ConnectionType.DIRECT;
                else if (channel.getConnectionMethod() == 1024)
                    type = ConnectionType.DIRECT;
                else {
                    Log.log("Don't know how to connect to " + channel, 12, "pe.PxRslt");
                    type = null;
                }

                return type;
            }

            // Reached only through break notAllowed, that is, when the channel's PNET is not in
            // the allowed map.
            type = null;
            return type;
        }
    }

    public DirectProxyRoute(SocketSystem system) {
        this.version = 0;
        this.allowed = system.config.allowedRoutes;
        // asElement reads allowed, so allowed must be assigned first. The hash is fixed here and
        // does not follow later changes to the map.
        this.hash = this.asElement().hashCode() ^ 0x1e739bbb;
        this.config = system;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final XmlElement asElement() {
        XmlElement element = new XmlElement("noProxy");
        element.setAttribute("udp", "" + this.version);

        ObjectCursor cursor;
        String name;
        OctoIp ip;
        // The loop's update step adds a pnet child built from the name and ip read in the body;
        // keys are cast to String and values to OctoIp.
        for (cursor = this.allowed.entrySet(); cursor.hasNext(); element.addChild((new XmlElement("pnet")).setAttribute("name", name).setAttribute("ip", ip.toString()))) {
            name = (String) cursor.next();
            ip = (OctoIp) cursor.value();
        }

        return element;
    }

    @Override
    public final String toString() {
        return this.asElement().toString();
    }

}
