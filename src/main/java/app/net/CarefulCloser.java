package app.net;

import app.util.OctoBuffer;

/**
 * Closes a channel whose output was flushed.
 */
final class CarefulCloser {
	private static final StopReason FIN_ERROR = new StopReason("No FIN from peer");

	private CarefulCloser() {
	}

	static void close(final ChannelControl channel) {
		channel.onDone();
	}

	/**
	 * The result of a socket whose peer did not close its side in time.
	 */
	static StopReason getFinError() {
		return FIN_ERROR;
	}

	/**
	 * Reads and drops what the peer still sends; at the end of its stream the socket is done.
	 */
	static void drain(final ConnectingStream socket, final OctoBuffer buffer) {
		int read;
		while ((read = socket.read(buffer)) > 0)
			buffer.clear();
		if (read < 0)
			socket.onDone();
	}
}
