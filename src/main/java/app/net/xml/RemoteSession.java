package app.net.xml;

import app.net.AsyncOperation;
import app.net.Keyed;
import app.net.Log;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.xml.XmlElement;

/**
 * A RemoteSession is a session that created when we meet an open command for which our factory can create a session
 * 
 */
public final class RemoteSession extends AsyncOperation implements Session2 {

	/**
	 * forwards the packets of the local session to the owner; close commands from the local session are rejected
	 */
	private final PacketListener listener = new SessionPacketHandler(this);

	private SessionServer owner;

	private ServerSessionHandle remote;

	private String sessionId;

	private boolean closed = false, closeRequested = false;

	@Override
	public final void onPacket2(XmlElement packet) {
		// Once the peer's close is seen, later packets are only logged.
		if (closed) {
			Log.log("We received a packet from remote after a was closed", 10, "xmlcon");
			return;
		}
		String command = packet.getAttribute("cmd", null);
		if ("close".equals(command)) {
			
			// A close without a reason counts as a normal close.
			Problem reason = Problem.read(packet, false);
			
			shutdownWithReason(reason==null?ProblemFactory.INSTANCE_PROBLEM:reason);
			closed = true;
			// Unregisters only if SessionCloser already ran. Otherwise SessionCloser does it, so
			// the session is unregistered on either order.
			if (closeRequested)
				owner.unregister(sessionId);
		} else if ("open".equals(command)) {
			// The open already arrived in the constructor, so any further open is a protocol
			// violation.
			shutdownWithReason(ProblemFactory.protocolFailure("Remote send a second open packet"));
		} else {
			remote.onPacket(packet);
		}
	}

	
	public RemoteSession(SessionServer owner, String sessionId, ServerSessionHandle remote, XmlElement openPacket) {
		super(owner.getEnvironment());
		this.remote = remote;
		// The listener is set before the open packet is passed on, so replies to the open reach
		// the server.
		remote.setListener(listener);
		this.sessionId = sessionId;
		this.owner = owner;
		watchChild(remote);
		// The close hook is in place before the new session sees any packet.
		addOrRunNow(new SessionCloser(this, sessionId, owner));
		// pass the open packet on to the new session
		this.remote.onPacket(openPacket);
	}

	@Override
	public final void isIdle() {
		// Nothing to do
	}

	static SessionServer getOwner(RemoteSession session) {
		return session.owner;
	}

	static String getSessionId(RemoteSession session) {
		return session.sessionId;
	}

	static void markCloseRequested(RemoteSession session) {
		session.closeRequested = true;
	}

	static boolean stopWith(RemoteSession session, Keyed reason) {
		return session.shutdownWithReason(reason);
	}

	static boolean isClosed(RemoteSession session) {
		return session.closed;
	}

	
}
