/*
 * Wraps a NIO SelectionKey for the selector layer and attaches itself to the key at construction.
 * It translates between internal flags and NIO bits: interest ops from flags, ready ops back to
 * flags.
 */
package app.net;

import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;

public final class NioSelectionKey extends AdapterSelectionListener {
	private final SelectionKey key;
	/**
	 * Maps the internal flags (1 accept, 2 connect, 4 read, 8 write) to NIO interest ops.
	 */
	@Override
	public final void setInterestOps(final int opsNew) {
		try {
			int ops = 0;
			if ((opsNew & 1) != 0) {
				// Plain assignment is enough here because ops is still 0.
				ops = SelectionKey.OP_ACCEPT;
			}
			if ((opsNew & 4) != 0) {
				ops |= SelectionKey.OP_READ;
			}
			if ((opsNew & 8) != 0) {
				ops |= SelectionKey.OP_WRITE;
			}
			// Example: flags 6 (connect and read) give OP_READ | OP_CONNECT.
			key.interestOps((opsNew & 2) != 0 ? ops | SelectionKey.OP_CONNECT : ops);
		} catch (final NullPointerException e) {
			Log.log("Caught NullPointerException!!! " + e, 15, "NIOSelKey");
		} catch (final CancelledKeyException e) {
		}
	}
	@Override
	public final void cancel() {
		key.cancel();
	}
	public NioSelectionKey(final Connection eventHandler, final SelectorBase theHolder,
			final SelectionKey theKey) {
		super(eventHandler, theHolder);
		this.key = theKey;
		// Attaching lets selector code get this wrapper back from a ready SelectionKey.
		key.attach(this);
	}
	/**
	 * Maps the NIO ready ops back to the internal flags.
	 */
	@Override
	public final int getReadyOps() {
		try {
			final int translatedOps = key.readyOps();
			int readyOps = 0;
			if ((translatedOps & SelectionKey.OP_ACCEPT) != 0) {
				readyOps = 1;
			}
			if ((translatedOps & SelectionKey.OP_READ) != 0) {
				readyOps |= 4;
			}
			if ((translatedOps & SelectionKey.OP_WRITE) != 0) {
				readyOps |= 8;
			}
			if ((translatedOps & SelectionKey.OP_CONNECT) != 0) {
				readyOps |= 2;
			}
			// Example: OP_READ plus OP_WRITE gives 4 | 8 = 12.
			return readyOps;
		} catch (final CancelledKeyException e) {
			// A cancelled key reports 0, meaning nothing is ready.
			return 0;
		}
	}
}
