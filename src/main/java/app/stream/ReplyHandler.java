/*
 * Socket session used while connecting to the native client. It keeps the SocketConnectTask that
 * created it, and logs each outgoing XML message with its source name, always returning true.
 */
package app.stream;

import app.net.ConnectingStream;
import app.net.SyncTsComponent;
import app.net.xml.SocketSession;
import app.util.BlockSource;
import app.xml.AbstractXmlNode;

public final class ReplyHandler extends SocketSession {
	final SocketConnectTask owner;

	ReplyHandler(SocketConnectTask reqBlock, SyncTsComponent component,
			BlockSource source, ConnectingStream target, String sessionId) {
		super(component, source, target, sessionId);
		this.owner = reqBlock;
	}

	@Override
	public final boolean onOutgoing(String sourceName, AbstractXmlNode message) {
		PrironoSystem.log(sourceName + ": " + message.toXmlString(),
				15, "scon");
		return true;
	}
}
