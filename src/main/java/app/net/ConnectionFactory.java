package app.net;

import java.io.IOException;

/**
 * Creates streams, channels and connections.
 */
public abstract class ConnectionFactory {
	public static final BufferPool POOL = new BufferPool();


	/**
	 * Only creates the stream and does not configure it.
	 */
	public final SelectorBase openSelector() throws IOException {
		return createStream();
	}


	private StreamSource openInternal(final Address settings,
			final boolean optimize) throws IOException {
		final StreamSource ret = createChannel();
		// On an IOException the channel is closed before rethrowing, so no half-set-up channel is
		// left. Other exceptions leave it open.
		try {
			ret.setEnabled(optimize);
			ret.send(settings);
			return ret;
		}
		catch (final IOException ex) {
			ret.close();
			throw ex;
		}
	}


	/**
	 * Creates a connection and configures it; it is closed again if
	 * configuring fails.
	 */
	public final Connection2 openConnection(final boolean optimise,
			final Address filter) throws IOException {
		final Connection2 ret = createConnection();
		// The connection is closed only when configuring throws an IOException.
		try {
			ret.setEnabled(optimise);
			ret.send(filter);
			return ret;
		}
		catch (final IOException ex) {
			ret.close();
			throw ex;
		}
	}


	/**
	 * Creates a channel and configures it; it is closed again if
	 * configuring fails.
	 */
	public final StreamSource openWith(final Address filter,
			final boolean optimise) throws IOException {
		// The arguments are in the opposite order to openInternal.
		return openInternal(filter, optimise);
	}


	public abstract SelectorBase createStream() throws IOException;


	public abstract StreamSource createChannel() throws IOException;


	public abstract Connection2 createConnection()
													throws IOException;
}
