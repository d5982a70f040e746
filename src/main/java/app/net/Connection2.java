package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;
import java.io.IOException;

/**
 * A TCP connection: it connects, reads into and writes from buffers, reports its peer and shuts
 * its output.
 */
public interface Connection2 extends Connection {
	/**
	 * Reads at most length bytes into the buffer; -1 at the end of the stream.
	 */
	int read(OctoBuffer into, int length) throws IOException;


	/**
	 * Writes what it can of the reader's bytes and consumes them.
	 */
	int write(ChannelReader data) throws IOException;


	Address remoteAddress();


	/**
	 * Starts connecting; true if the connection is already made, false while it is pending.
	 */
	boolean connect(Address target) throws IOException;


	/**
	 * Shuts the output, so the peer reads the end of the stream.
	 */
	void flushOutput() throws IOException;


	/**
	 * Completes a pending connect; true once connected.
	 */
	boolean finishConnect() throws IOException;
}
