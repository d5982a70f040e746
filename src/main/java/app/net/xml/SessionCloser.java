/*
 * Added by each RemoteSession through addOrRunNow. It sends the peer a close with the session id
 * and a problem taken from the session, then marks the close as requested. If the peer's close
 * already arrived, it unregisters the session; otherwise RemoteSession does so when that close
 * comes in.
 */
package app.net.xml;

import app.problem.Problem;
import app.xml.XmlElement;

final class SessionCloser implements Runnable {

	final RemoteSession session;

	private final String sessionId;

	private final SessionServer sink;

	@Override
	public final void run() {
		XmlElement closeElement = new XmlElement("e").setAttribute("id", "" + sessionId)
				.setAttribute("cmd", "close");
		Problem.write(closeElement, Problem.fromResponse(session, !sink.isShutdown()));
		sink.forward(closeElement);
		RemoteSession.markCloseRequested(session);
		if (RemoteSession.isClosed(session))
			sink.unregister(sessionId);
	}

	SessionCloser(RemoteSession session, String sessionId, SessionServer sink) {
		this.session = session;
		this.sessionId = sessionId;
		this.sink = sink;
	}

}
