/*
 * Client side of a session multiplexed over a SessionServer. Outgoing packets pass through handle,
 * which requires an "open" as the first non-status command and only there. handle stamps the open
 * with the session type and every packet with the session id, then forwards it to the owner.
 * Incoming packets reach onPacket2, which requires exactly one "isopen" first and treats "close"
 * as the end of the session. openSent and closed decide whether shutdown must wait for the peer's
 * close.
 */
package app.net.xml;

import app.net.Check;
import app.net.Log;
import app.problem.Problem;
import app.problem.ProblemFactory;
import app.util.DecodeException;
import app.xml.XmlElement;

public final class ConnectSession extends AbstractSession implements Session2 {

	private SessionServer owner;

	private String sessionId, type;

	private boolean openSent = false, closed = false, isopenSeen = false;

	@Override
	public final void onPacket2(XmlElement packet) {
		if (closed) {
			Log.log("We received a packet from remote after a close", 10, "xmlcon");
			return;
		}
		final String cmd = packet.getAttribute("cmd", null);
		// On the peer's close, the session stops with the carried problem. If an open was sent,
		// this also releases the hold that handle took with preventShutdown.
		if ("close".equals(cmd)) {
			closed = true;
			if (!isShutdown())
				shutdownWithReason(Problem.read(packet, true));
			if (openSent)
				allowShutdown(this);
		} else {
			// Packets without cmd, or whose cmd starts with "status", skip the ordering check.
			// Otherwise, an "isopen" when one was already seen fails (true == true), and any other
			// command before it fails (false == false).
			if (cmd != null && !cmd.startsWith("status")) {
				if ("isopen".equals(cmd) == isopenSeen) {
					shutdownWithReason(ProblemFactory.protocolFailure("We expect to receive an isopen message exacly once; we received unexpected message "
							+ cmd + " from peer"));
					return;
				}
				isopenSeen = true;
			}
			forward(packet);
		}
	}

	public ConnectSession(SessionServer owner, String type, String sessionId) {
		super(owner.getEnvironment());
		this.owner = owner;
		this.sessionId = sessionId;
		this.type = type;
		addOrRunNow(new ConnectCloser(this, sessionId, owner));

		addRunnable(new ConnectOpener(this, owner, sessionId));
	}

	@Override
	public final String toString() {
		return sessionId;
	}

	@Override
	protected final void handle(XmlElement packet) throws DecodeException {
		final String cmd = packet.getAttribute("cmd", null);
		if ("close".equals(cmd))
			throw new DecodeException(packet, "User should not send close messages");
		final boolean open = "open".equals(cmd);
		if (cmd != null && !cmd.startsWith("status")) {
			// Example: a first command "data" with openSent false fails (false == false); a second
			// "open" after openSent fails (true == true).
			if (open == openSent)
				throw new DecodeException(packet, "An open message must be"
						+ " sent as the first message only; we were about to send an unexpected "
						+ cmd + " message to peer");
		}
		if (open) {
			packet.setAttribute("type", type);
			openSent = true;
			// Holds the shutdown open until the peer's close, or isIdle, calls allowShutdown; the
			// call is required to succeed.
			Check.require(preventShutdown(this),
					"examplecorp.client.xml.exchange.XmlConnect.java(XmlConnect.java:79)");
		}
		packet.setAttribute("id", "" + sessionId);
		owner.forward(packet);
	}

	static boolean isOpenSent(ConnectSession session) {
		return session.openSent;
	}

	/**
	 * If the open was sent and no close was seen yet, the session is marked closed and signalled.
	 */
	@Override
	public final void isIdle() {
		// isIdle is only expected once the session is shut down; otherwise the failing
		// Check.require is reached.
		if (!isShutdown())
			Check.require(false, "examplecorp.client.xml.exchange.XmlConnect.java(XmlConnect.java:89)");
		// An open was sent but no close will arrive any more. Marking closed releases the hold and
		// makes later peer packets be ignored.
		if (openSent && !closed) {
			closed = true;
			allowShutdown(this);
		}
	}
}
