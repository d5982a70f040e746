/*
 * Listener for the packets that the local session of a RemoteSession sends. A close from that
 * session stops the RemoteSession with a protocol error, since SessionCloser is what sends closes.
 * Any other packet is stamped with the session id and forwarded through the server to the peer.
 */
package app.net.xml;

import app.problem.ProblemFactory;
import app.xml.XmlElement;

final class SessionPacketHandler implements PacketListener {

	final RemoteSession owner;

	@Override
	public final void onPacket(XmlElement packet) {
		String command = packet.getAttribute("cmd", null);
		if ("close".equals(command)) {
			RemoteSession.stopWith(owner, ProblemFactory.protocolError("User should not send a close node"));
		} else {
			packet.setAttribute("id", "" + RemoteSession.getSessionId(owner));
			RemoteSession.getOwner(owner).forward(packet);
		}
	}

	SessionPacketHandler(RemoteSession owner) {
		this.owner = owner;
	}

}
