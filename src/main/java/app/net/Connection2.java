package app.net;

import app.util.ChannelReader;
import app.util.OctoBuffer;
import java.io.IOException;

/**
 * A Connection that also reads into buffers, reports its peer and flushes output.
 */
public interface Connection2 extends Connection {
	int read(ChannelReader data, int length) throws IOException;


	int read(OctoBuffer into) throws IOException;


	Address getPeer();


	boolean canSend(Address target) throws IOException;


	void flushOutput() throws IOException;


	boolean isFinished() throws IOException;
}
