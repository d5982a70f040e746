package app.net.xml;

import app.xml.XmlElement;

/**
 * Takes the XML packets of a session or of a socket.
 */
public interface PacketListener {
	void onPacket(XmlElement packet);
}
