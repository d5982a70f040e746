package app.net;

import app.collect.ChainedHashMap;
import app.collect.KeyedMap;
import app.util.Appender;
import app.util.OctoBuffer;
import app.xml.XmlElement;

/**
 * The plan of a TCP connection to an address: connecting dials it with the socket system's TCP
 * factory, listening binds a server socket there. reuseAddr is the socket option for binding.
 */
public final class TcpAddress extends ConnectionPlan {
	public final Address address;
	public final boolean reuseAddr;

	public TcpAddress(final Address address) {
		this(address, false);
	}

	public TcpAddress(final Address address, final boolean reuseAddr) {
		this(address, reuseAddr, null);
	}

	private TcpAddress(final Address address, final boolean reuseAddr, final KeyedMap attributes) {
		super(attributes);
		this.address = address;
		this.reuseAddr = reuseAddr;
	}

	/**
	 * The connector completes with the connected stream once the first bytes, if any, are sent.
	 */
	@Override
	public StreamConnector connect(final SocketContext ctx, final ConnectionType type, final OctoBuffer firstBytes) {
		final StreamConnector connector = new StreamConnector(ctx, this, firstBytes);
		ctx.environment.scheduleFromAnyThread(new ConnectTask(ctx, connector, type == null ? ConnectionType.DIRECT : type, this));
		return connector;
	}

	@Override
	public SocketHandler listen(final SocketContext ctx) {
		return ctx.system.clock.openTcp(ctx, this);
	}

	@Override
	public ConnectionPlan withContext(final ConnectOption option) {
		final KeyedMap attributes = option.resolve(this);
		return attributes == attrs ? this : new TcpAddress(address, reuseAddr, attributes);
	}

	@Override
	public AbstractChannel getParent() {
		return null;
	}

	/**
	 * Plain TCP is dialled directly.
	 */
	@Override
	public int getConnectionMethod() {
		return 1024;
	}

	@Override
	public Address getRoot() {
		return address;
	}

	@Override
	protected boolean isSameKey(final Object other) {
		return other instanceof TcpAddress && ((TcpAddress) other).address.equals(address)
				&& ((TcpAddress) other).reuseAddr == reuseAddr;
	}

	@Override
	public int hashCode() {
		return address.hashCode() ^ 0x7c9e3a11;
	}

	@Override
	protected XmlElement buildView(final ChainedHashMap attributes) {
		attributes.put("ipp", address.toString());
		return new XmlElement("tcp", attributes);
	}

	@Override
	public Appender appendTo(final Appender out) {
		return out.appendString("tcp:").appendString(address.toString());
	}
}
