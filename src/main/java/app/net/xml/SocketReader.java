package app.net.xml;

import app.net.Executable;
import app.net.Log;
import app.util.DecodeException;
import app.util.EndOfBufferException;
import app.xml.XmlElement;
import app.xml.XmlParser;

/** this class reads from the socket into the in buffer, and passes each complete xml document on */
final class SocketReader implements Executable {

	final SocketSession host;

	SocketReader(SocketSession host) {
		this.host = host;
	}

	@Override
	public final void perform() {
		int bytes = host.socket.read(SocketSession.getInBuffer(host));
		// -1 means end of stream. The session is closed.
		if (bytes == -1) {
			Log.log("Got eof when reading from socket", 15, SocketSession.getRemoteName(host));
			SocketSession.closeWith(host, 40103);
			return;
		}
		if (bytes == 0)
			return;
		// Each pass takes one complete string. An incomplete string leaves the loop through
		// EndOfBufferException.
		while (!SocketSession.getInBuffer(host).isReady()) {
			// eat up as much data as possible
			String ns;
			try {
				ns = SocketSession.getInBuffer(host).readString();
			} catch (EndOfBufferException ex) {
				// this happen if we don't have enough bytes for a full string, so we just let some other data come
				if (SocketSession.getInBuffer(host).available() > 1024 * 1024) {
					Log.log("Xml document too large: " + SocketSession.getInBuffer(host).available(), 10,
							SocketSession.getRemoteName(host));
					SocketSession.closeWith(host, 40029);
				}
				return;
			}
			XmlElement element;
			try {
				// Input that cannot be parsed closes the session. Nothing after it is read.
				element = XmlParser.parse(ns);
			} catch (DecodeException ex) {
				Log.log("When parsing " + ns + " from socket: " + ex, 15,
						SocketSession.getRemoteName(host));
				SocketSession.closeWith(host, 40029);
				return;
			}
			// onOutgoing also decides whether received packets are logged.
			if (host.onOutgoing(ns, element))
				Log.log("We received on socket:\n" + ns, 15, SocketSession.getRemoteName(host));
			SocketSession.getListener(host).onPacket(element);
		}
	}
}
