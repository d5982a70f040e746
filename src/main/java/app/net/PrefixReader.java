/*
 * Checks the prefix the peer echoes on a connecting stream. With no data, the channel is ended and
 * the owner fails with the input's error; otherwise a short is read and compared with the owner's
 * index. A match hands the channel to connectTo, and a mismatch logs, ends the channel and fails
 * with 40104.
 */
package app.net;

import app.util.EndOfBufferException;

public final class PrefixReader implements Runnable {
	final PrefixTask owner;
	private final LoggingSink input;
	private final ConnectingStream channel;


	@Override
	public final void run() {
		if (!input.hasData()) {
			channel.onDone();
			owner.failWithStream(input, "readprefix");
		}
		else {
			try {
				final short id = input.result().readShort();
				if (id != owner.index) {
					Log.log("Aborting " + channel + ": sent prefix "
									+ owner.index + ", but received "
									+ id, 15, "socksys");
					channel.onDone();
					owner.failWithCode(40104);
				}
				else
					owner.connectTo(channel);
			}
			catch (final EndOfBufferException ex) {
				// readShort ran out of data although hasData held; the channel is ended and the
				// task fails with 40025.
				Log.log(ex, "This can't happen", 5, "socksys");
				channel.onDone();
				owner.failWithCode(40025);
			}
		}
	}


	PrefixReader(final PrefixTask owner, final LoggingSink input,
			final ConnectingStream channel) {
		this.owner = owner;
		this.input = input;
		this.channel = channel;
	}
}
