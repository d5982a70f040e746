package app.net;

import app.util.EndOfBufferException;

public final class PrefixReader implements Runnable {
	final PrefixTask owner;
	private final LoggingSink input;
	private final ConnectingStream channel;


	@Override
	public final void run() {
		// With no data left, the channel is ended and the bind is handled as "readprefix".
		if (!input.hasData()) {
			channel.onDone();
			PrefixTask.handleBind(owner, input, "readprefix");
		}
		else {
			try {
				final short id = input.getTarget().readShort2();
				// The received prefix must equal the one that was sent. If not, the channel ends
				// with 40104.
				if (id != PrefixTask.indexOf(owner)) {
					Log.record("Aborting " + channel + ": sent prefix "
									+ PrefixTask.indexOf(owner) + ", but received "
									+ id, 15, "socksys");
					channel.onDone();
					PrefixTask.checkIndex(owner, 40104);
				}
				else
					owner.continueWith(channel);
			}
			catch (final EndOfBufferException ex) {
				// hasData was just true, so running out of buffer here is reported as internal
				// error 40025.
				Log.record(ex, "This can't happen", 5, "socksys");
				channel.onDone();
				PrefixTask.checkIndex(owner, 40025);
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
