/*
 * Base of sessions that record each incoming packet's command and pass the packet to the
 * subclass's handle. A DecodeException from handle shuts the whole session down with a local
 * protocol error. forward passes outgoing packets to the listener given to setListener, and drops
 * them once the session is shut down. setListener must run before the first forward.
 */
package app.net.xml;

import app.collect.ChainedHashMap;
import app.net.AsyncOperation;
import app.net.SyncTsComponent;
import app.problem.ProblemFactory;
import app.util.DecodeException;
import app.xml.XmlElement;

/**
 * Base of sessions that pass each packet to {@link #handle(XmlElement)}, stopping when a packet cannot be handled
 * 
 */
public abstract class AbstractSession extends AsyncOperation implements ServerSessionHandle {

	private PacketListener listener;

	/** a logging property only */
	private final ChainedHashMap seenCommands = new ChainedHashMap();

	public AbstractSession(SyncTsComponent component) {
		super(component);
	}

	protected abstract void handle(XmlElement packet) throws DecodeException;

	@Override
	public final void onPacket(XmlElement packet) {
		// After shutdown, packets are neither recorded nor handled.
		if (isShutdown())
			return;
		// A packet without a cmd attribute is recorded under its tag name.
		final String command = packet.getAttribute("cmd", packet.getTagName());
		seenCommands.transform(command);
		try {
			handle(packet);
		} catch (DecodeException ex) {
			shutdownWithReason(ProblemFactory.localProtocolError(ex));
		}
	}

	public final void forward(XmlElement packet) {
		if (!isShutdown()) {
			listener.onPacket(packet);
		}
	}

	@Override
	public final void setListener(PacketListener listener) {
		this.listener = listener;
	}
}
