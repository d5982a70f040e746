package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;

/**
 * Connecting socket that completes with a connected stream, optionally after
 * reading its first data into a reader.
 */
public class StreamConnector extends ConnectingSocket implements DataHandler
{
	private ConnectingStream current;
	private ChannelReader connectionBd;
	/**
	 * Returns a connector that has already failed with 40027, with no reader attached.
	 */
	public static StreamConnector createFailed(final SocketContext env, final ConnectionPlan target)
	{
		final Keyed sc = Results.lookupResult(40027);
		final StreamConnector bc = new StreamConnector(env, target);
		bc.failWith(sc);
		return bc;
	}
	public StreamConnector(final SocketContext c, final ConnectionPlan target,
			final ChannelReader connectionBd)
	{
		super(c, target);
		this.connectionBd = connectionBd;
	}
	/**
	 * Reads what the stream has into the reader first; if the reader needs
	 * more, completes only once it has been fed.
	 */
	public final void connectTo(final ConnectingStream stream)
	{
		boolean initializing = false;
		if (connectionBd != null)
		{
			// Keep reading until the reader is ready or a read brings no data.
			while (!connectionBd.isReady() && stream.readAvailable(connectionBd) > 0)
			{
			}
			// The reader is still short and the stream is done. Completion moves to
			// ConnectTaskHandler, and current stays unset here.
			if (!connectionBd.isReady() && stream.isRunning())
			{
				final Pipeliner supervis = new Pipeliner(stream, connectionBd, (byte) 0);
				supervis.process();
				supervis.addRunnable(new ConnectTaskHandler(this, supervis, stream));
				initializing = true;
			}
		}
		if (!initializing)
		{
			// Set before completeWith, so it is visible while completion runs.
			current = stream;
			completeWith(stream);
		}
	}
	public final ConnectingStream getCurrent()
	{
		return current;
	}
	@Override
	public final void handle(final OctoBuffer data, final ConnectingStream writer)
	{
		// This handler expects no data, only the stream.
		if (data != null) {
			Check.fail("example.socket3.stream.ConnectingStream.java(ConnectingStream.java:115)");
		}
		if (writer.isRunning()) {
			connectTo(writer);
		} else {
			// A stream that is not done passes its failure on to this connector.
			failWithStream(writer, "created");
		}
	}
	public StreamConnector(final SocketContext c, final ConnectionPlan target)
	{
		super(c, target);
	}
}
