package app.net;

import app.collect.ChainedHashMap;
import app.collect.Cursor;
import app.util.AttributeParser;
import app.util.DecodeException;
import app.xml.AbstractXmlNode;

/**
 * Settings of a socket system, read from its configuration node: SocketLog="true" logs connects,
 * listens and received streams, and each pnet child (name, ip) is a network reached without a
 * proxy, the form DirectProxyRoute writes.
 */
public final class ClientSettings {
	public final boolean logEnabled;
	public final ChainedHashMap allowedRoutes = new ChainedHashMap();

	ClientSettings(final byte defaults) {
		logEnabled = false;
	}

	ClientSettings(final AbstractXmlNode settings, final boolean hasOverride) throws DecodeException {
		logEnabled = AttributeParser.getBooleanAttribute(settings, "SocketLog", false);
		for (final Cursor all = settings.getChildrenNamed("pnet").iterator(); all.hasNext();) {
			final AbstractXmlNode pnet = (AbstractXmlNode) all.next();
			allowedRoutes.put(pnet.getRequiredAttribute("name"), new OctoIp(pnet.getRequiredAttribute("ip")));
		}
	}
}
