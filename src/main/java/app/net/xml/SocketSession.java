package app.net.xml;

import app.net.AsyncOperation;
import app.net.ConnectingStream;
import app.net.Executable;
import app.net.Log;
import app.net.Pipeliner;
import app.net.StopReason;
import app.net.SyncTsComponent;
import app.util.BlockSource;
import app.util.OctoBuffer;
import app.xml.AbstractXmlNode;
import app.xml.XmlElement;

/**
 * This class represent an XmlChannel connected over a socket
 */
public class SocketSession extends AsyncOperation implements PacketListener {

	/** data read from the socket, not yet parsed */
	private final OctoBuffer inBuffer = new OctoBuffer();

	/** data waiting to be written to the socket */
	private OctoBuffer outBuffer;

	private final Executable reader = new SocketReader(this);

	protected Pipeliner writer;

	/** callback for incoming packets */
	private PacketListener listener;

	/** used for log */
	private String remoteName;

	public final ConnectingStream socket;

	/**
	 * inBlocks holds data read before this session existed. It is parsed first once reading
	 * starts.
	 */
	public SocketSession(SyncTsComponent component, BlockSource inBlocks, ConnectingStream socket,
			String remoteName) {
		super(component);

		this.socket = socket;
		this.remoteName = remoteName;
		if (inBlocks != null) {
			inBuffer.writeFrom(inBlocks);
		}
		// reading and writing is started in onStart

		// if something is wrong with the connection, we are stopped

		watchChild(socket);
	}

	/**
	 * Sets up the writer and installs the read handler.
	 */
	@Override
	protected final void onStart() {
		// outBuffer and writer exist only from here on. onPacket reaches them only after its
		// isRunning check.
		outBuffer = new OctoBuffer();
		writer = new Pipeliner(socket, outBuffer, (byte) 0);

		writer.markReady();
		watchChild(writer);

		// install read listener
		socket.setReadHandler(reader);

		// packets may be ready for processing
		writer.process();
	}

	@Override
	public final void onResult(StopReason result) {
		writer.readAvailable();
		super.onResult(result);
	}

	/**
	 * called for every packet sent or received on this socket
	 * 
	 * @return true iff the packet should be logged
	 */
	public boolean onOutgoing(String prettyxml, AbstractXmlNode node) {
		return false;
	}

	@Override
	public final void onPacket(XmlElement xml) {
		if (!isRunning())
			return;

		/*
		 * This may be a heavy task, and it blocks other operations (& other connections)
		 */
		String prettyxml = xml.toIndentedString(2);

		if (onOutgoing(prettyxml, xml))
			Log.log("We send on socket:\n" + xml, 15, remoteName);

		outBuffer.writeString(prettyxml);
		writer.retryIfReady();

		// Over 10 * 1024 * 1024 = 10485760 pending bytes, the session stops with the same code as
		// oversized input.
		if (outBuffer.available() > 10 * 1024 * 1024) {
			Log.log("There are " + outBuffer.available()
					+ " bytes in the buffer, we shutdown as the other end is most likely not reading data",
					138, remoteName);
			shutdownWithCode(40029);
		}
	}

	public final void setListener(PacketListener listener) {
		this.listener = listener;
	}

	static boolean closeWith(SocketSession session, int reason) {
		return session.shutdownWithCode(reason);
	}

	static String getRemoteName(SocketSession session) {
		return session.remoteName;
	}

	static OctoBuffer getInBuffer(SocketSession session) {
		return session.inBuffer;
	}

	static PacketListener getListener(SocketSession session) {
		return session.listener;
	}

}
