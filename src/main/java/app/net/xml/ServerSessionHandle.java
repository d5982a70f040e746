/*
 * A session that receives packets through onPacket, hands its outgoing packets to the listener
 * given to setListener, and can be terminated.
 */
package app.net.xml;

import app.net.Terminable;
import app.xml.XmlElement;

public interface ServerSessionHandle extends PacketReceiver, PacketListener, Terminable {

	@Override
	public void onPacket(XmlElement packet);

	public void setListener(PacketListener listener);
}
