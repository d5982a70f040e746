package app.net;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.spi.AbstractSelectableChannel;

/**
 * A connection over a non-blocking NIO channel, registered with NioSelectors.
 */
public abstract class SelectableChannelBase implements Connection {
	abstract AbstractSelectableChannel getChannel();

	@Override
	public SelectionKeyWrapper openChannel(final SelectorBase selectorBase) {
		try {
			final AbstractSelectableChannel channel = getChannel();
			channel.configureBlocking(false);
			final SelectionKey key = channel.register(((NioSelector) selectorBase).selector, 0);
			return new NioSelectionKey(this, selectorBase, key);
		}
		catch (final IOException e) {
			Log.log("When registering " + this + ": " + e, 15, "nio");
			return null;
		}
	}

	@Override
	public void close() {
		try {
			getChannel().close();
		}
		catch (final IOException e) {
			Log.log("When closing " + this + ": " + e, 138, "nio");
		}
	}

	/**
	 * Nothing is buffered here.
	 */
	@Override
	public void flush() {
	}
}
