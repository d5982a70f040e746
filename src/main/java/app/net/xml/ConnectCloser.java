/*
 * Added by each ConnectSession through addOrRunNow. It tells the peer the session is closed by
 * sending an "e" packet with cmd "close", the session id and the problem taken from the session,
 * through the SessionServer.
 */
package app.net.xml;

import app.problem.Problem;
import app.xml.XmlElement;

final class ConnectCloser implements Runnable {

	final ConnectSession connect;

	private final String sessionId;

	private final SessionServer sink;

	@Override
	public final void run() {
		// Without a sent open, the peer never learned of this session, so no close is sent.
		if (ConnectSession.isOpenSent(connect)) {
			XmlElement closeElement = new XmlElement("e").setAttribute("id", "" + sessionId)
					.setAttribute("cmd", "close");
			Problem.write(closeElement, Problem.fromResponse(connect, true));
			sink.forward(closeElement);
		}
	}

	ConnectCloser(ConnectSession connect, String sessionId, SessionServer sink) {
		this.connect = connect;
		this.sessionId = sessionId;
		this.sink = sink;
	}

}
