package app.net;

/**
 * Closes a channel whose output was flushed.
 */
final class CarefulCloser {
	private CarefulCloser() {
	}

	static void close(final ChannelControl channel) {
		channel.onDone();
	}
}
