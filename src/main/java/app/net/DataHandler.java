package app.net;

import app.util.OctoBuffer;

/**
 * Takes the streams that arrive at a bound address, with the bytes already read from each.
 */
public interface DataHandler {
	void handle(OctoBuffer data, ConnectingStream stream);
}
