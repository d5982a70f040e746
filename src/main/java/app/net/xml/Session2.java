package app.net.xml;

import app.net.Terminable;
import app.xml.XmlElement;

public interface Session2 extends PacketReceiver, Terminable {

	/**
	 * Called by SessionNotifier on every registered session.
	 */
	void isIdle();

	/** delivers a packet received from the remote end for this session */
	void onPacket2(XmlElement packet);
}
