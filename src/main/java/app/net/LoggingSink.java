package app.net;

import app.util.OctoBuffer;

/**
 * Reads the two-byte stream prefix from a stream into a buffer. It shuts down with 40001 once
 * both bytes are read, and with 40103 when the stream ends first; ChunkReader does the reading.
 */
final class LoggingSink extends ImmediateShutdown {
	private final ConnectingStream stream;
	private final OctoBuffer buffer = new OctoBuffer(2);
	private final ChunkReader reader = new ChunkReader(this);
	/**
	 * Bytes still to read.
	 */
	private int remaining = 2;
	private int recvCount = 2;

	LoggingSink(final ConnectingStream stream) {
		super(stream.getEnvironment());
		this.stream = stream;
	}

	/**
	 * Reads again whenever data arrives.
	 */
	final void init() {
		stream.setReadHandler(reader);
	}

	/**
	 * Reads what has arrived.
	 */
	final void process() {
		reader.perform();
	}

	final OctoBuffer result() {
		return buffer;
	}

	final boolean hasData() {
		return buffer.available() >= 2;
	}

	static ChannelSource getTarget(final LoggingSink sink) {
		return sink.stream;
	}

	static OctoBuffer getBuffer(final LoggingSink sink) {
		return sink.buffer;
	}

	static int getRecvCount(final LoggingSink sink) {
		return sink.recvCount;
	}

	static void setRecvCount(final LoggingSink sink, final int count) {
		sink.recvCount = count;
	}

	static int getSource(final LoggingSink sink) {
		return sink.remaining;
	}

	static void setSource(final LoggingSink sink, final int count) {
		sink.remaining = count;
	}

	static void stop(final LoggingSink sink, final int code) {
		sink.stream.clearReadHandler(sink.reader);
		sink.shutdownWithCode(code);
	}

	static void noop() {
	}
}
